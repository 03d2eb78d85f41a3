/*
 * Immutable description of one submission choice: its label text, an icon resource id and the
 * SubmitContentType it starts, exposed through public final fields and matching getters.
 */
package com.weldatra.advodroid.submitcontent.cards;

import com.weldatra.advodroid.submitcontent.SubmitContentType;

public class SubmissionTypeButton {
    public final String text;
    public final int iconRes;
    public final SubmitContentType type;

    public SubmissionTypeButton(String text, int iconRes, SubmitContentType type) {
        this.text = text;
        this.iconRes = iconRes;
        this.type = type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getText() {
        return text;
    }

    public SubmitContentType getType() {
        return type;
    }
}
