/*
 * Whether the picker lets the user choose one item or several.
 */
package com.weldatra.advodroid.mediaPicker.internal.utils;

public enum ContentSelectionMode {
    SINGLE, MULTI
}
