/*
 * Draws a plain separator line whose size comes from its layout.
 */
package com.weldatra.advodroid.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.weldatra.dh.android.googleplay.R;

/**
 * A thin separator line; the layout gives its size.
 */
public class DividerView extends View {

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background set in XML wins; the faded black default applies only when none was given.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.black_10_fade));
        }
    }
}
