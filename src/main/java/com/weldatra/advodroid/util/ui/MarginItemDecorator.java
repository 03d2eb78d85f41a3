/*
 * Gives every RecyclerView item the same margin on all four sides. Neighbouring offsets add up, so
 * with margin 8 two items sit 16px apart while the list edges get 8px.
 */
package com.weldatra.advodroid.util.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 *
 * Add margin to recyclerview items
 */
public class MarginItemDecorator extends RecyclerView.ItemDecoration {

    public final int margin;

    public MarginItemDecorator(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view,
                               final RecyclerView parent, final RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
