/*
 * Counts how many grid columns of a given pixel width fit across the display, rounding to the
 * nearest whole number.
 */
package com.weldatra.advodroid.mediaPicker.internal.utils;

import android.content.Context;

public class UIUtils {

    public static int calculateColumnCount(Context context, int columnWidth) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int columnCount = Math.round((float) width / (float) columnWidth);

        // For example, width 300 and columnWidth 800 round 0.375 down to 0, which is raised here
        // to 1.
        if (columnCount == 0) {
            columnCount = 1;
        }

        return columnCount;

    }
}
