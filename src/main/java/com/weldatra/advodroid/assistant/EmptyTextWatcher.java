package com.weldatra.advodroid.assistant;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tells its listener whether the text is empty, each time that changes.
 */
public class EmptyTextWatcher implements TextWatcher {

    /**
     * Receives {@code true} when the text became empty and {@code false} when it stopped being empty.
     */
    public interface OnEmptyChangedListener {
        void onEmptyChanged(boolean isEmpty);
    }

    public final OnEmptyChangedListener listener;
    public boolean isEmpty = true;

    public EmptyTextWatcher(OnEmptyChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean empty = s == null || s.toString().trim().isEmpty();
        if (empty != isEmpty) {
            isEmpty = empty;
            if (listener != null) {
                listener.onEmptyChanged(empty);
            }
        }
    }
}
