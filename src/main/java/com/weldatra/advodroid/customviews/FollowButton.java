/*
 * A toggle button that takes over its own click handling. A tap starts a 600 ms circular reveal
 * centred on the last touch-up point. When the reveal ends, checked is inverted and only then is
 * the listener given to setOnClickListener called. Each draw paints a rounded border, then the
 * reveal layer while animating, then either the label or a tinted unjoin icon. The reveal is
 * composed in cached offscreen bitmaps that onLayout discards when the size changes. The fields
 * animating, checked, revealRadius and touchX/touchY are shared between the touch, animation and
 * draw paths.
 */
package com.weldatra.advodroid.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

public class FollowButton extends AppCompatButton {
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int uncheckedColor;
    public int checkedColor;
    public float cornerRadius;
    public int iconColor;   // color for the unjoin icon
    public int textColor;  // color for drawing text
    public float revealRadius;

    public boolean animating = false;
    public boolean checked = false;

    /**
     * Receives the click only after the reveal has finished and checked has flipped, not at tap
     * time.
     */
    public OnClickListener clickListener;
    public String label;
    /**
     * Stays at -1 until the first touch-up. A click with no prior touch therefore starts the
     * reveal circle at (-1, -1).
     */
    public float touchX = -1;
    public float touchY = -1;
    /**
     * The offscreen layer, its canvas and the corner mask are sized to the view. They are created
     * lazily on the first animated draw and nulled by onLayout.
     */
    public Bitmap layerBitmap;
    public Canvas layerCanvas;
    public Bitmap maskBitmap;

    public RectF bounds;

    public FollowButton(Context context) {
        super(context);
        initPaints();
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public FollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The caller's listener is only stored, not registered, because the view-level listener is
        // clickHandler. The stored one is invoked from the animation end handler.
        clickListener = l;
    }

    public final void initPaints() {
        // clickHandler is a field initialiser, which Java runs after super() returns and before
        // the constructor body, so it is already non-null here. The super call bypasses the
        // override, which would only store the listener.
        super.setOnClickListener(clickHandler);

        setBackground(null);

        Resources res = getResources();
        label = res.getString(R.string.channel_detail_join_toggle).toUpperCase();
        uncheckedColor = res.getColor(R.color.white);
        checkedColor = res.getColor(R.color.button_follow_checked);
        iconColor = res.getColor(R.color.white_75_fade);
        textColor = AssetManager.getProgramTintColor(getContext());

        fillPaint.setColor(checkedColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setFilterBitmap(true);
        fillPaint.setDither(true);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(res.getDimensionPixelSize(R.dimen.button_follow_text_size));

        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        borderPaint.setDither(true);
        borderPaint.setStrokeWidth(res.getDimension(R.dimen.button_follow_stroke_width));

        cornerRadius = res.getDimensionPixelSize(R.dimen.button_follow_corner_radius);
    }

    public OnClickListener clickHandler = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps during a running reveal are ignored, so overlapping animations cannot flip
            // checked twice.
            if (animating) {
                return;
            }
            startRevealAnimation();
        }
    };

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Clearing the cached bitmaps and bounds makes initLayer, initMask and drawBackground
        // rebuild them at the new size on the next draw.
        if (changed) {
            layerBitmap = null;
            maskBitmap = null;
            bounds = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // capture touch before touch triggers click event
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The point is recorded before super handles ACTION_UP and dispatches the click, so
            // the reveal starts from this tap.
            touchX = event.getX();
            touchY = event.getY();
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The drawing order matters: background first, the reveal over it, then the label or icon
        // on top.
        super.onDraw(canvas);
        drawBackground(canvas);
        drawReveal(canvas);
        drawContent(canvas);
    }

    public final void drawContent(Canvas canvas) {
        if (checked) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_unjoin_channel);
            UIUtil.tintDrawable(drawable, iconColor);
            // The icon side is 1.5 times the text size. For example, with 20 px text on a 100×40
            // view: size 30, left 50-15=35, top 20-10=10. The icon therefore extends one third
            // above centre and two thirds below.
            int size = (int)(textPaint.getTextSize() * 1.5f);
            int left = (int) ((getWidth()/2.0f) - (size / 2.0f));
            int top = (int) ((getHeight()/2.0f) - (size / 3.0f));
            drawable.setBounds(left, top, left + size, top + size);
            drawable.draw(canvas);
        } else {
            textPaint.setColor(textColor);
            int x = getWidth() / 2;
            // The baseline is the centre minus the mean of descent and ascent. For example, with
            // ascent -15 and descent 5 on a 40 px height: 20-(-10/2)=25, which centres the glyphs
            // vertically.
            int y = (int) ((getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
            canvas.drawText(label, x, y, textPaint);
        }
    }

    public final void drawBackground(Canvas canvas) {
        if (bounds == null) {
            bounds = new RectF(0, 0, getWidth(), getHeight());
        }
        // While animating, the unchecked border is drawn whatever checked is. The checked colour
        // appears only after the animation ends and checked has flipped.
        if (!checked || animating) {
            borderPaint.setColor(uncheckedColor);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
        }
        if (checked && !animating) {
            borderPaint.setColor(checkedColor);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
        }
    }

    public final void drawReveal(Canvas canvas) {
        if (!animating) {
            return;
        }

        initLayer();
        // initMask also replaces maskPaint with a DST_OUT paint, which the circle drawn in the
        // checked branch relies on.
        initMask();  // rounded corner mask must be created before drawing reveal

        // checked still holds the old state here. Leaving checked fills the layer and erases a
        // growing hole. Entering checked draws a growing filled circle. In both cases the mask
        // then erases the four corners.
        if (checked) {
            layerCanvas.drawColor(checkedColor);
            layerCanvas.drawCircle(touchX, touchY, revealRadius, maskPaint);
            layerCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        } else {
            layerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            layerCanvas.drawCircle(touchX, touchY, revealRadius, fillPaint);
            layerCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        }

        // fillPaint has no xfermode, so the finished layer composites normally over the
        // background.
        canvas.drawBitmap(layerBitmap, 0, 0, fillPaint);
    }

    /* Overlay for drawing rounded corners */
    public final void initMask() {
        if (maskBitmap != null) {
            return;
        }
        maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // DST_OUT erases destination pixels wherever the source is opaque. The source colour
        // itself does not matter.
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setFilterBitmap(true);
        maskPaint.setDither(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        Canvas maskCanvas = new Canvas(maskBitmap);
        // The whole bitmap is first made opaque. Erasing the rounded rectangle then leaves opaque
        // pixels only in the corners.
        maskCanvas.drawColor(Color.RED);
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        maskCanvas.drawRoundRect(bounds, cornerRadius, cornerRadius, maskPaint);
    }

    public final void initLayer() {
        if (layerBitmap != null) {
            return;
        }
        layerBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        layerCanvas = new Canvas(layerBitmap);
    }

    // reveal animation
    public final void startRevealAnimation() {
        int duration = 600;
        // The radius grows from 0 to 1.3 × width, e.g. 0 to 260 px for a 200 px-wide button.
        float endRadius= getWidth() * 1.3f;
        ValueAnimator animator = ValueAnimator.ofFloat(0, endRadius);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            revealRadius = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The state flips and the view redraws before the listener runs, so the listener
                // sees the new checked value.
                animating = false;
                checked = !checked;
                invalidate();
                if (clickListener != null) {
                    clickListener.onClick(FollowButton.this);
                }
            }
        });
        // animating is set before start, so the first update's invalidate draws the reveal and
        // further taps are blocked.
        animating = true;
        animator.start();
    }

    // enter state without animating
    public void setChecked(boolean checked) {
        // No animation runs and no listener is called. If a reveal is running, its end handler
        // still inverts this value.
        this.checked = checked;
        invalidate();
    }
}
