package com.weldatra.advodroid.submitcontent.contentPicker;

import androidx.annotation.StringRes;

/**
 * Handles Success and Error messages for display or other purposes.
 */
public abstract class MessageHandler implements ErrorMessageHandler, SucessMessageHandler {
    /**
     * Both methods do nothing by default, so subclasses override only the messages they need.
     */
    public void showError(@StringRes int message) {
    }

    public void showSuccess(@StringRes int message) {
    }
}
