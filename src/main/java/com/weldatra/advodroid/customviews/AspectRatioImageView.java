package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.weldatra.advodroid.R;

/**
 * Image view whose measured size keeps a fixed ratio between width and height. Either attribute
 * left at -1 leaves the normal measurement untouched.
 */
public class AspectRatioImageView extends AppCompatImageView {

    /**
     * Ratio applied to the primary dimension. Example: ratioDimension 0, height 300, ratio 1.5
     * gives width 450. The product is truncated to int.
     */
    public float aspectRatio = -1;
    /**
     * Set this to either 0 or 1. This is the dimension that will be considered as primary to calculate the other dimension based on aspect ratio.
     * Ex: if ratioDimension is 0, and aspectRatio is 2, width will be set to be double of height.
     * Ex: if ratioDimension is 1, and aspectRatio is 2, height will be set to be double of the width
     */
    public int ratioDimension = -1;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Indices 0 and 1 are positions in the AspectRatioView styleable, so they must follow
            // the attribute order there.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioView);
            aspectRatio = a.getFloat(1, -1);
            ratioDimension = a.getInt(0, -1);
            a.recycle();
        }
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Ratio is applied after super measures, so it overrides the size chosen from the parent's
        // specs. Any ratioDimension other than 0 or 1 also changes nothing.
        if(ratioDimension == -1 || aspectRatio == -1)
            return;

        int measuredHeight = getMeasuredHeight();
        int measuredWidth = getMeasuredWidth();

        // A primary dimension of 0 is skipped so the view keeps its normal size instead of
        // collapsing.
        if(ratioDimension == 0 && measuredHeight != 0) {
            setMeasuredDimension((int) (measuredHeight * aspectRatio), measuredHeight);
        } else if(ratioDimension == 1 && measuredWidth != 0) {
            setMeasuredDimension(measuredWidth, (int) (measuredWidth * aspectRatio));
        }
    }
}
