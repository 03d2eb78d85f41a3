/*
 * Draws a rounded rectangle in a solid background colour, then the wrapped drawable over it at the
 * same bounds. Alpha and colour filter changes go to both layers so they stay in step.
 */
package com.weldatra.advodroid.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AssistantAvatarDrawable extends Drawable {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Drawable innerDrawable;
    public RectF bounds;
    /**
     * Used as both the x and y radius of the background corners.
     */
    public int cornerRadius;

    public AssistantAvatarDrawable(Drawable innerDrawable, int bgColor, int cornerRadius) {
        paint.setColor(bgColor);
        this.innerDrawable = innerDrawable;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // bounds is only set in onBoundsChange, so setBounds must be called before the first draw.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        innerDrawable.draw(canvas);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        this.bounds = new RectF(bounds);
        innerDrawable.setBounds(bounds);
    }

    @Override
    public void setAlpha(int i) {
        paint.setAlpha(i);
        innerDrawable.setAlpha(i);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        innerDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
