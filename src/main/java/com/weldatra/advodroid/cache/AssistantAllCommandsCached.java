/*
 * Row for the command cache holding one API button, with its id and text copied out at
 * construction beside the full model; the button must not be null.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.api.model.ApiButtonModel;

public class AssistantAllCommandsCached {
    public String commandId;

    public String getCommandId() {
        return commandId;
    }

    public String buttonText;

    public String getButtonText() {
        return buttonText;
    }

    public ApiButtonModel button;

    public ApiButtonModel getButton() {
        return button;
    }

    public AssistantAllCommandsCached(ApiButtonModel button) {
        this.commandId = button.getId();
        this.buttonText = button.getButtonText();
        this.button = button;
    }
}
