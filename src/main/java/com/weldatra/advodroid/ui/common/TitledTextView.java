/*
 * Builds a vertical two-line text block. The constructor reads the styled attributes once and
 * creates a title TextView and a body TextView. It applies colors, sizes, fonts, text and margins
 * from those attributes, then adds the title above the body. Later setters change the two child
 * views directly, and the letter-spacing fields are shared state that setTitleText and setBodyText
 * read each time text is set. Background tinting goes through the overridden setBackgroundColor,
 * which only tints a background drawable that already exists.
 */
package com.weldatra.advodroid.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.R;

import org.apache.commons.lang3.StringUtils;

public class TitledTextView extends LinearLayout {
    public TextView titleView;
    public TextView bodyView;

    /**
     * Applied by setTitleText and setBodyText when text is set; zero means the view's current
     * spacing is left unchanged.
     */
    public float titleLetterSpacing;
    public float bodyLetterSpacing;

    public TitledTextView(Context context) {
        // Delegates with null attrs, so every attribute read in the main constructor falls back to
        // its default value.
        this(context, null);
    }

    public TitledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        bodyView = new TextView(context);

        // Each value below is fetched by its position in the TitledTextView styleable array, so
        // every index must match that array's order.
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.TitledTextView, 0, 0);
        try {
            boolean isAllCaps = typedArray.getBoolean(19,false);
            titleView.setAllCaps(isAllCaps);
            bodyView.setAllCaps(isAllCaps);

            // Transparent doubles as "not set": an absent color and an explicit transparent one
            // both take the else branch. Either way the call goes to the override below, which
            // does nothing while the layout has no background drawable.
            int backgroundColor = typedArray.getColor(0,Color.TRANSPARENT);
            if(backgroundColor!=Color.TRANSPARENT) setBackgroundColor(backgroundColor);
            else{
                setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            }


            int titleColor = typedArray.getColor(11, Color.TRANSPARENT);
            int titleDimen = typedArray.getDimensionPixelSize(13, 0);
            String titleFontFamily = typedArray.getString(12);
            String titleText = typedArray.getString(18);
            // A color of 0 (transparent) counts as unset and becomes dark gray, so a transparent
            // title color cannot be chosen through this attribute.
            titleView.setTextColor(titleColor!=Color.TRANSPARENT?titleColor:Color.DKGRAY);
            // getDimensionPixelSize already returns pixels, hence COMPLEX_UNIT_PX; a size of 0
            // keeps the TextView's default size.
            if(titleDimen>0) titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleDimen);
            if(titleFontFamily!=null) titleView.setTypeface(Typeface.create(titleFontFamily, Typeface.NORMAL));
            setTitleText(titleText);

            int bodyColor = typedArray.getColor(1, Color.TRANSPARENT);
            int bodyDimen = typedArray.getDimensionPixelSize(3, 0);
            String bodyFontFamily = typedArray.getString(2);
            String bodyText = typedArray.getString(8);
            bodyView.setTextColor(bodyColor!=Color.TRANSPARENT?bodyColor:Color.DKGRAY);
            if(bodyDimen>0) bodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyDimen);
            if(bodyFontFamily!=null) bodyView.setTypeface(Typeface.create(bodyFontFamily, Typeface.NORMAL));
            setBodyText(bodyText);

            titleView.setAllCaps(true);

            // Stored for later setTitleText and setBodyText calls; spacing reaches a view only
            // when text is set through those methods.
            titleLetterSpacing = typedArray.getFloat(10,0);
            bodyLetterSpacing = typedArray.getFloat(9, 0);

            int bodyTopMargin = typedArray.getDimensionPixelSize(7, 0);
            int bodyBottomMargin = typedArray.getDimensionPixelSize(4, 0);
            int bodyLeftMargin = typedArray.getDimensionPixelSize(6, 0);
            int bodyRightMargin = typedArray.getDimensionPixelSize(5, 0);

            int titleTopMargin = typedArray.getDimensionPixelSize(17, 0);
            int titleBottomMargin = typedArray.getDimensionPixelSize(14, 0);
            int titleLeftMargin = typedArray.getDimensionPixelSize(16, 0);
            int titleRightMargin = typedArray.getDimensionPixelSize(15, 0);


            LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // setMargins takes left, top, right, bottom, hence the reordering of the values read
            // above.
            bodyParams.setMargins(bodyLeftMargin, bodyTopMargin, bodyRightMargin, bodyBottomMargin);

            bodyView.setLayoutParams(bodyParams);

            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.setMargins(titleLeftMargin, titleTopMargin, titleRightMargin, titleBottomMargin);

            titleView.setLayoutParams(titleParams);

        } finally {
            // Recycled in finally so the TypedArray is returned even if one of the reads throws.
            typedArray.recycle();
        }

        // The title is added first, so in this vertical layout it sits above the body.
        addView(titleView);
        addView(bodyView);
    }

    /**
     * Blank text (null, empty or whitespace only) returns before anything changes, so the view
     * keeps its previous text and these calls cannot clear it. A spacing of 0 skips
     * setLetterSpacing, leaving whatever spacing the view already had. Before Lollipop, spacing is
     * skipped because setLetterSpacing does not exist there.
     */
    public final void setTextWithSpacing(TextView textView, String text, float spacing){
        if(StringUtils.isBlank(text)){
            return;
        }
        if(spacing!=0){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                textView.setLetterSpacing(spacing);
        }
        textView.setText(text);
    }

    public String getBodyText(){
        return bodyView.getText().toString();
    }

    public String getTitleText(){
        return titleView.getText().toString();
    }

    /**
     * Tints the existing background with a MULTIPLY color filter rather than replacing it, and
     * returns early when there is no background drawable. Multiplying by opaque white 0xFFFFFFFF
     * leaves the drawable's colors as they are, while a color with alpha 0 makes it fully
     * transparent.
     */
    @Override
    public void setBackgroundColor(int color) {

        Drawable wrappedDrawable = this.getBackground();

        if(wrappedDrawable==null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wrappedDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        } else {
            wrappedDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        }
        this.setBackground(wrappedDrawable);

    }

    public void setBodyText(String body) {
        setTextWithSpacing(bodyView,body,bodyLetterSpacing);
    }

    public void setBodyTextColor(int bodyTextColor) {
        // Same rule as the constructor: transparent falls back to dark gray, here and in
        // setTitleTextColor.
        bodyView.setTextColor(bodyTextColor!=Color.TRANSPARENT?bodyTextColor:Color.DKGRAY);
    }

    public void setTitleText(String titletext) {
        setTextWithSpacing(titleView,titletext,titleLetterSpacing);
    }

    public void setTitleTextColor(int titleTextColor) {
        titleView.setTextColor(titleTextColor!=Color.TRANSPARENT?titleTextColor:Color.DKGRAY);
    }

    public void setTitleTextSize(float titletextSize) {
        // The size is in raw pixels, not scaled sp: 42f gives 42 px whatever the user's font
        // scale.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titletextSize);
    }
}
