package com.weldatra.advodroid.chips;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's chip view (a Material chip).
 */
public class Chip extends com.google.android.material.chip.Chip {

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
