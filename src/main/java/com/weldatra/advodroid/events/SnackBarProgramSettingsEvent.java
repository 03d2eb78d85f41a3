/*
 * Empty marker event; subscribers match on the type itself.
 */
package com.weldatra.advodroid.events;

public class SnackBarProgramSettingsEvent {
}
