/*
 * Shifts text by a fraction of the font ascent, in both measure and draw so layout and drawing
 * agree. Ascent is negative: with ascent -40 and ratio 0.5 the baseline shift grows by 20, raising
 * glyphs.
 */
package com.weldatra.advodroid.util.text;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class RatioCharacterSpan extends MetricAffectingSpan {

    public double ratio = 0.0D;

    public RatioCharacterSpan() {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.baselineShift -= (int) (ds.ascent() * ratio);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.baselineShift -= (int) (paint.ascent() * ratio);
    }

    public RatioCharacterSpan(double ratio) {
        this.ratio = ratio;
    }

}
