package com.weldatra.advodroid.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow placed relative to an anchor view.
 */
public class RelativePopupWindow extends PopupWindow {

    public RelativePopupWindow(Context context) {
        super(context);
    }

    /**
     * Shows the popup at the anchor. vertPos: 0 centered on it, 1 above, 2 below, 3 top edges aligned,
     * 4 bottom edges aligned; horizPos: 0 centered, 1 left of it, 2 right of it, 3 left edges aligned,
     * 4 right edges aligned; x and y shift the result.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y) {
        View contentView = getContentView();
        contentView.measure(measureSpec(getWidth()), measureSpec(getHeight()));
        int measuredWidth = contentView.getMeasuredWidth();
        int measuredHeight = contentView.getMeasuredHeight();

        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        x += anchorLocation[0];
        y += anchorLocation[1];

        switch (vertPos) {
            case 0:
                y += (anchor.getHeight() - measuredHeight) / 2;
                break;
            case 1:
                y -= measuredHeight;
                break;
            case 2:
                y += anchor.getHeight();
                break;
            case 4:
                y += anchor.getHeight() - measuredHeight;
                break;
            default:
                break;
        }
        switch (horizPos) {
            case 0:
                x += (anchor.getWidth() - measuredWidth) / 2;
                break;
            case 1:
                x -= measuredWidth;
                break;
            case 2:
                x += anchor.getWidth();
                break;
            case 4:
                x += anchor.getWidth() - measuredWidth;
                break;
            default:
                break;
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    private static int measureSpec(int size) {
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), View.MeasureSpec.EXACTLY);
    }
}
