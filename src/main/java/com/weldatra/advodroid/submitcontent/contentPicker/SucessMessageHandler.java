package com.weldatra.advodroid.submitcontent.contentPicker;

/**
 * Handles success messages for display in the UI.
 */
public interface SucessMessageHandler {
}
