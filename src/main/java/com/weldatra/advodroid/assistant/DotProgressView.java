/*
 * The view sizes itself from its height and draws three circles on each frame. A repeating 900 ms
 * animator runs from 0 to 1 and picks which dot is fully opaque. Attaching to a window starts the
 * animator and detaching cancels it.
 */
package com.weldatra.advodroid.assistant;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.weldatra.dh.android.googleplay.R;

/**
 * "The assistant is typing" indicator: three dots that light up one after the other while the view is shown.
 */
public class DotProgressView extends View {

    public static final int DOT_COUNT = 3;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;
    public float phase;

    public DotProgressView(Context context) {
        this(context, null);
    }

    public DotProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.user_profile_see_all));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            // With no height constraint the view takes 24dp, for example 72 px at density 3.
            height = (int) (24 * getResources().getDisplayMetrics().density);
        }
        int dot = height / 2;
        // The desired width is seven times half the height: a 72 px height gives dot 36 and a
        // width of 252 px, which resolveSize may cut down to the parent's limit.
        int width = resolveSize(dot * (DOT_COUNT * 2 + 1), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 4f;
        float step = radius * 3;
        float cy = getHeight() / 2f;
        // Splits each cycle into thirds: phase 0.5 gives index 1, the middle dot, and the modulo
        // keeps phase 1.0 at dot 0 instead of 3.
        int active = (int) (phase * DOT_COUNT) % DOT_COUNT;
        for (int i = 0; i < DOT_COUNT; i++) {
            paint.setAlpha(i == active ? 255 : 90);
            // Circles of radius height/4 are spaced three radii apart; at a 72 px height their
            // centres are at 27, 81 and 135.
            canvas.drawCircle(radius + i * step + radius / 2, cy, radius, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    public void start() {
        // Cancels any running animator first, so repeated starts never leave two animators
        // invalidating the view.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
