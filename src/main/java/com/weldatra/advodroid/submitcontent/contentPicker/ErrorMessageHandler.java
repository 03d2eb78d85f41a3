package com.weldatra.advodroid.submitcontent.contentPicker;

/**
 * Handles error messages for displaying in the UI
 */
public interface ErrorMessageHandler {
}
