/*
 * Glide bitmap transformation that rounds only some corners of an image. transform has drawCorners
 * paint a black mask into a pooled ARGB_8888 bitmap the size of the source. It then paints the
 * source over that mask with SRC_IN, so only pixels inside the mask survive. updateDiskCacheKey
 * folds the class name, corner type and radius into the cache key, so each shape is cached
 * separately.
 */
package com.weldatra.advodroid.imageloading;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class SCRoundedCorners extends BitmapTransformation {

    public enum Type {
        LEFT, TOP
    }

    public final int cornerRadius;
    public final Type cornerType;

    public SCRoundedCorners(int cornerRadius, Type cornerType) {
        this.cornerRadius = cornerRadius;
        this.cornerType = cornerType;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's own size; outWidth and outHeight are ignored, so no
        // scaling happens here.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);

        drawCorners(canvas, paint, width, height);

        // SRC_IN keeps a source pixel only where the mask already has coverage, so everything
        // outside the shape stays transparent; setHasAlpha above lets the result keep that
        // transparency.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(toTransform, 0f, 0f, paint);

        return result;
    }

    public final void drawCorners(Canvas canvas, Paint paint, int width, int height) {
        float w = width;
        float h = height;
        RectF rect = new RectF(0, 0, w, h);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        // Square off the corners that should stay sharp
        switch (cornerType) {
            // With width 200 the filled rect spans x 100 to 200 at full height, covering both
            // right-hand corners, so only the left corners stay round.
            case LEFT:
                canvas.drawRect(w/2f, 0, w, h, paint);
                break;
            // With height 80 the rect spans y 40 to 80, squaring the bottom corners, so only the
            // top corners stay round.
            case TOP:
                canvas.drawRect(0, h/2f, w, h, paint);
                break;
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        String id = SCRoundedCorners.class.getSimpleName() +
                cornerType.toString() + cornerRadius;
        // The id changes with type or radius, for example SCRoundedCornersTOP12 versus
        // SCRoundedCornersLEFT12, so each variant gets its own disk cache entry.
        messageDigest.update(id.getBytes(Key.CHARSET));
    }
}
