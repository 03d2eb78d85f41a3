package com.weldatra.advodroid.chips;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's chip container, laying its chips out in rows (a Material chip group).
 */
public class ChipGroup extends com.google.android.material.chip.ChipGroup {

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
