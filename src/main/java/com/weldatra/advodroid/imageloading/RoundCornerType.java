/*
 * Three constant choices, ALL, LEFT and TOP, for picking a corner-rounding style.
 */
package com.weldatra.advodroid.imageloading;

public enum RoundCornerType {
    ALL, LEFT, TOP
}
