/*
 * Calls setChecked only when the new checked state differs from the view's current one.
 */
package com.weldatra.advodroid.ui;

import android.widget.CheckedTextView;

public class CheckedTextViewBindingAdapter {
    public static void setCheckedIfChanged(CheckedTextView view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
