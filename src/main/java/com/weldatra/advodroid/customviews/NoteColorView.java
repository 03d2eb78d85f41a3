/*
 * Draws a round color swatch. The background is a ShapeDrawable whose paint fills a centered
 * circle with a drop shadow, and the image is an oval gradient from a darker shade of the color to
 * translucent white. Each constructor calls setupShadow, which creates shadowPaint and the
 * background, so setColor works once the view exists. setSelected rebuilds the gradient and then
 * animates, over 300 ms, the gradient alpha between 0 and 255 and the shadow between transparent
 * and alpha 204 of the swatch color.
 */
package com.weldatra.advodroid.customviews;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.weldatra.advodroid.util.ui.UIUtil;

/**
 * Round color swatch with a shadow; selection fades in a gradient and the shadow color.
 */
public class NoteColorView extends AppCompatImageView {
    /**
     * Lower end of the selection gradient.
     */
    public static final int TRANSLUCENT_WHITE = Color.parseColor("#65ffffff");

    public int color = Color.BLACK;
    public boolean selected;

    /**
     * Null until setColor or setSelected runs updateBackground; animateSelection depends on it
     * being set.
     */
    public GradientDrawable gradientDrawable;
    public int shadowRadius;
    public float density;

    public Paint shadowPaint;
    public int shadowDy;
    public int shadowDx;

    public NoteColorView(Context context) {
        super(context);
        setupShadow();
    }

    public NoteColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupShadow();
    }

    public NoteColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupShadow();
    }

    public final void animateSelection() {
        // 204 is 80% of 255. normalColor keeps the same RGB at alpha 0, so the shadow fades
        // without changing hue.
        int selectedColor = Color.argb(204,
                Color.red(color),
                Color.green(color),
                Color.blue(color));

        int normalColor = Color.argb(0,
                Color.red(color),
                Color.green(color),
                Color.blue(color));

        PropertyValuesHolder shadowValues;
        PropertyValuesHolder gradientAlphaValues;
        // The direction follows the new state: fade in when selected, fade out when deselected.
        if (selected) {
            shadowValues = PropertyValuesHolder.ofObject("shadow_color", new ArgbEvaluator(),
                    normalColor, selectedColor);
            gradientAlphaValues = PropertyValuesHolder.ofObject("gradient_alpha", new IntEvaluator(),
                    0, 255);
        } else {
            shadowValues = PropertyValuesHolder.ofObject("shadow_color", new ArgbEvaluator(),
                    selectedColor, normalColor);
            gradientAlphaValues = PropertyValuesHolder.ofObject("gradient_alpha", new IntEvaluator(),
                    255, 0);
        }

        ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(shadowValues, gradientAlphaValues);
        valueAnimator.setDuration(300);
        // The property names only key the values read back here; each frame resets the shadow
        // layer and the gradient alpha, then redraws.
        valueAnimator.addUpdateListener(animatedValue -> {
            int shadowColor = (int) animatedValue.getAnimatedValue("shadow_color");
            int gradientAlpha = (int) animatedValue.getAnimatedValue("gradient_alpha");

            shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            gradientDrawable.setAlpha(gradientAlpha);
            invalidate();
        });

        valueAnimator.start();
    }

    public final void setupShadow() {
        density = getContext().getResources().getDisplayMetrics().density;

        shadowRadius = UIUtil.dpToPx(4f, getContext());
        // Truncated to whole pixels; at density 3 both offsets are 3, since (int) 3.9 is 3.
        shadowDy = (int) (1.3f * density);
        shadowDx = (int) (1f * density);

        OvalShadow ovalShadow = new OvalShadow();
        final ShapeDrawable mPaintDrawable = new ShapeDrawable(ovalShadow);

        shadowPaint = mPaintDrawable.getPaint();
        shadowPaint.setAntiAlias(true);

        // Leaves room for the shadow around the image; a 12 px radius gives (int) 38.4 = 38 px on
        // each side.
        final int padding = (int) (shadowRadius * 3.2f);
        setLayerType(View.LAYER_TYPE_SOFTWARE, shadowPaint);
        setPadding(padding, padding, padding, padding);
        ViewCompat.setBackground(this, mPaintDrawable);
    }

    public final void updateBackground() {
        int darkerVersion = UIUtil.darkenColor(color, 0.9f);

        // A new drawable is built on each call, with its alpha at the end state of the current
        // selection; the animation overwrites that alpha from its first frame.
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{darkerVersion, TRANSLUCENT_WHITE});
        gradientDrawable.setShape(GradientDrawable.OVAL);
        if (selected) {
            gradientDrawable.setAlpha(255);
        } else {
            gradientDrawable.setAlpha(0);
        }

        setImageDrawable(gradientDrawable);
    }

    @Override
    public void setSelected(boolean selected) {
        // Returning on an unchanged value keeps repeated calls from rebuilding the gradient and
        // replaying the animation.
        if (this.selected == selected) {
            return;
        }
        this.selected = selected;

        // Must run first so animateSelection works on the new gradient.
        updateBackground();

        animateSelection();
    }

    public void setColor(int color) {
        this.color = color;

        // Sets the fill of the shadowed circle, with no animation.
        shadowPaint.setColor(color);

        updateBackground();
    }

    /**
     * Custom oval shadow
     */
    public class OvalShadow extends OvalShape {
        /**
         * Ignores the shape bounds and centers a circle on the whole view, shrunk by 1.3 shadow
         * radii plus one density unit. With width 120, radius 12 and density 3, the radius is 60 -
         * 15.6 - 3 = 41.4. viewWidth / 2 is integer division, so a width of 121 also gives 60.
         */
        @Override
        public void draw(Canvas canvas, Paint paint) {
            paint.setAntiAlias(true);
            final int viewWidth = NoteColorView.this.getWidth();
            final int viewHeight = NoteColorView.this.getHeight();

            float halfWidth = viewWidth / 2;
            float bound = halfWidth - shadowRadius * 1.3f - density;
            canvas.drawCircle(halfWidth, viewHeight / 2, bound, paint);
        }
    }
}
