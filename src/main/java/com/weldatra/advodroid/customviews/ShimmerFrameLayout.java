/*
 * Draws children into an offscreen layer and, while an endlessly repeating 1200 ms animator runs,
 * paints a moving white gradient band over them that lands only on pixels the children drew. Each
 * animator update stores the 0 to 1 progress and invalidates, and dispatchDraw turns that progress
 * into the band position. Stopping, or detaching from the window, drops the animator so drawing
 * falls back to the plain children.
 */
package com.weldatra.advodroid.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that, while its shimmer animation runs, sweeps a light band across its children
 * (the placeholder look of loading states).
 */
public class ShimmerFrameLayout extends FrameLayout {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // SRC_ATOP keeps the destination alpha, so the band tints only where children painted and
        // transparent gaps stay clear.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    public void startShimmerAnimation() {
        // A start while already running is ignored, so a single animator drives progress.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (animator == null || width == 0 || height == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The layer isolates the children so SRC_ATOP blends against them, not against what lies
        // behind this view.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.dispatchDraw(canvas);
        float bandWidth = width / 2f;
        // The band is half the width and slides from just off the left edge to just off the right;
        // for width 400, band 200, progress 0.5 gives left = -200 + 0.5 × 600 = 100, covering x
        // 100 to 300. CLAMP repeats the transparent end colors, so nothing is drawn outside the
        // band.
        float left = -bandWidth + progress * (width + bandWidth);
        maskPaint.setShader(new LinearGradient(left, 0, left + bandWidth, 0,
                new int[]{Color.TRANSPARENT, Color.argb(140, 255, 255, 255), Color.TRANSPARENT},
                null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, maskPaint);
        canvas.restoreToCount(layer);
    }
}
