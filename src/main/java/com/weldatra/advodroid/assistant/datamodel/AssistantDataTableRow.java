/*
 * Turns a list of strings into a two-column row, with the first entry as the left text and the
 * second as the right text.
 */
package com.weldatra.advodroid.assistant.datamodel;

import androidx.databinding.BaseObservable;

import java.util.List;

public class AssistantDataTableRow extends BaseObservable {
    public String mTextLeft;
    public String mTextRight;
    /**
     * The list needs at least two entries, because get(1) throws on a shorter list. A null entry
     * leaves its field null.
     */
    public AssistantDataTableRow(List<String> textList) {
        if (textList.get(0) != null) {
            mTextLeft = textList.get(0);
        }

        if (textList.get(1) != null) {
            mTextRight = textList.get(1);
        }
    }
}
