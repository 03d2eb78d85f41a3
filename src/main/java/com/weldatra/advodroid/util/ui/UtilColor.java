/*
 * Turns colour strings from the server into colour ints, falling back to a resource colour, and
 * derives shades, alpha changes and light/dark tests from them. The aliases getColorOrDefault,
 * resolveColor, randomColor, adjustColor and isLightColor only forward to parseColor,
 * getRandomColor, adjustAlpha and isColorLight. getRandomColor picks a string from the palette
 * StateManager gives and parses it the same way. The bitmap helpers draw any drawable into a
 * bitmap and judge a bitmap's brightness from a scaled-down sample.
 */
package com.weldatra.advodroid.util.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.weldatra.advodroid.StateManager;

import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

/**
 * Colour helpers: parsing server colours with a resource fallback, alpha and shade adjustments, lightness checks
 * and random colours from the program's note card palette.
 */
public class UtilColor {

    /**
     * A null, blank or unparseable string gives the resource colour. Whitespace is deleted first,
     * so " #FF 0000 " parses as "#FF0000"; Color.parseColor throws IllegalArgumentException on an
     * unknown format, which is swallowed here.
     */
    public static int parseColor(String color, int defaultColorRes, Context context) {
        if (StringUtils.isNotBlank(color)) {
            try {
                return Color.parseColor(StringUtils.deleteWhitespace(color));
            } catch (IllegalArgumentException ignored) {
            }
        }
        return ContextCompat.getColor(context, defaultColorRes);
    }

    public static int getColorOrDefault(String color, int defaultColorRes, Context context) {
        return parseColor(color, defaultColorRes, context);
    }

    public static int resolveColor(String color, int defaultColorRes, Context context) {
        return parseColor(color, defaultColorRes, context);
    }

    public static int getRandomColor(Random random, Context context) {
        List<String> colors = StateManager.getNoteCardColors();
        // An empty palette gives null, which parseColor turns into android's darker_gray.
        String color = colors.isEmpty() ? null : colors.get(random.nextInt(colors.size()));
        return parseColor(color, android.R.color.darker_gray, context);
    }

    public static int randomColor(Random random, Context context) {
        return getRandomColor(random, context);
    }

    public static int adjustAlpha(int color, float factor) {
        // Only alpha is scaled: alpha 200 with factor 0.5 becomes 100, and RGB is kept.
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int adjustColor(int color, float factor) {
        return adjustAlpha(color, factor);
    }

    public static int shadeColor(int color, float factor) {
        // Factor 0 keeps the colour, 1 gives black, and 0.3 mixes 30% black in.
        return ColorUtils.blendARGB(color, Color.BLACK, factor);
    }

    public static int lighten(int color, float factor) {
        return ColorUtils.blendARGB(color, Color.WHITE, factor);
    }

    public static boolean isColorLight(int color) {
        // Relative luminance runs from 0 for black to 1 for white, so mid-grey sits near the 0.5
        // cut.
        return ColorUtils.calculateLuminance(color) > 0.5;
    }

    public static boolean isLightColor(int color) {
        return isColorLight(color);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable's own bitmap is returned, not a copy, so the caller shares it with the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below 1,
        // so each side is floored at 1.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static boolean isBrightBitmap(Bitmap bitmap, int sampleWidth, int sampleHeight) {
        // The sample sizes must be positive. Nearest-neighbour scaling (no filtering) keeps this
        // cheap, and a 4x4 sample sums 16 pixel luminances and divides by 16.
        Bitmap sample = Bitmap.createScaledBitmap(bitmap, sampleWidth, sampleHeight, false);
        double luminance = 0;
        for (int x = 0; x < sampleWidth; x++) {
            for (int y = 0; y < sampleHeight; y++) {
                luminance += ColorUtils.calculateLuminance(sample.getPixel(x, y));
            }
        }
        return luminance / (sampleWidth * sampleHeight) > 0.5;
    }
}
