/*
 * Rewrites the measure specs before ViewPager measures. Either one dimension is fixed to the other
 * times aspectRatio, or the height is pinned to the first child's natural height. The ratio
 * attributes are read only by the two-argument constructor, so the one-argument constructor always
 * uses child-height mode.
 */
package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.weldatra.advodroid.R;

/**
 * A view pager that sizes itself by an aspect ratio or, when none is set, by the
 * measured height of its first child
 */
public class MeasuredViewPager extends ViewPager {

    public int ratioDimension = -1;
    public float aspectRatio = -1.0f;

    public MeasuredViewPager(Context context) {
        super(context);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioView);
            aspectRatio = a.getFloat(1, -1);
            ratioDimension = a.getInt(0, -1);
            a.recycle();
        }
    }

    public MeasuredViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // If either attribute is unset, the pager sizes itself by its first child.
        if (ratioDimension == -1 || aspectRatio == -1) {
            int height = 0;
            if (getChildCount() > 0) {
                View firstChild = getChildAt(0);
                // Only child 0 is measured, using the pager's width spec and an unbounded height,
                // so it reports its natural height whatever page is shown.
                firstChild.measure(widthMeasureSpec,
                                   MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = firstChild.getMeasuredHeight();
                if (height <= 0) {
                    height = 0;
                }
            }
            // A zero height, e.g. with no children, leaves the incoming height spec unchanged.
            if (height != 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        } else {
            // The sizes come from the specs, not from measuring. For example, a width spec of 300
            // with ratioDimension 1 and ratio 0.5 gives an exact height of 150.
            int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

            if(ratioDimension == 0 && measuredHeight != 0) {
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (measuredHeight * aspectRatio), View.MeasureSpec.EXACTLY);
            } else if(ratioDimension == 1 && measuredWidth != 0) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (measuredWidth * aspectRatio), View.MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
