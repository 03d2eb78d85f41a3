/*
 * An image button that switches between a heart drawable and a liked image. A click calls
 * toggleLike, which reports the new state to the listener and then calls setLike. setLike goes
 * through applyLikeState, which either swaps the image directly or runs a rotation followed by a
 * scale bounce. XML attributes override the defaults set in init, and the view always measures to
 * a fixed 48 dp square.
 */
package com.weldatra.advodroid.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import timber.log.Timber;

/**
 * Simple drop in replacement for an ImageView which changes a custom drawable depending on user interaction (like or unlike).
 */
public class LikeButton extends AppCompatImageView {
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Shared by every instance. A tension of 4 makes the scale bounce well past 1.0 before
     * settling.
     */
    public static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    public int width;
    public int height;
    public int padding;

    public boolean liked;
    /**
     * Defaults: liking animates, unliking swaps the image immediately.
     */
    public boolean animateOnLike;
    public boolean animateOnUnlike;

    public int likeResId;

    public int heartResId;

    /**
     * The image for the unliked state. setLikeResourceColor tints a mutated copy of it.
     */
    public Drawable heartDrawable;

    public int likeDuration;
    public int rotationDegrees;
    public int scaleDuration;

    public int likeColor;

    public LikeButton.OnButtonClickedListener onButtonClickedListener;

    /**
     * animating blocks clicks until the whole animation set ends. updating stops a nested setLike
     * from re-applying visuals.
     */
    public boolean animating;
    public boolean updating;

    public LikeButton(Context context) {
        super(context);
        init(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        width = UIUtil.dpToPx(48, context);
        height = UIUtil.dpToPx(48, context);
        padding = UIUtil.dpToPx(14, context);

        liked = false;

        animateOnLike = true;
        animateOnUnlike = false;

        likeResId = R.drawable.like_black;
        heartResId = R.drawable.heart;

        likeDuration = 400;
        rotationDegrees = 360;
        scaleDuration = 300;

        likeColor = R.color.black;

        heartDrawable = ContextCompat.getDrawable(context, heartResId);

        // In the layout editor, XML attributes and the click handler are skipped and the defaults
        // are used.
        if (!this.isInEditMode()) {
            if (attrs != null) {
                applyAttributes(context, attrs);
            }

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!animating) {
                        toggleLike();
                    }
                }
            });
        }


        if (liked) {
            setImageResource(likeResId);
        } else {
            setImageDrawable(heartDrawable);
        }

        setPadding(padding, padding, padding, padding);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The specs are ignored: the size is always the fixed width and height.
        setMeasuredDimension(width, height);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLike(boolean like) {
        // Setting the current state is a no-op, so it neither animates nor swaps the image.
        if (this.liked == like) {
            return;
        }

        // The flag is stored before the updating check, so a nested call still records the state
        // without restarting the visuals.
        this.liked = like;

        if (updating) {
            return;
        }

        updating = true;

        applyLikeState(like);

        updating = false;
    }

    public void setLikeResourceColor(int color) {
        likeColor = color;
        // mutate() gives this drawable its own state, so the tint does not spread to other users
        // of the same resource.
        Drawable heartDrawable = this.heartDrawable.mutate();
        UIUtil.tintDrawable(heartDrawable, likeColor);
    }

    public void toggleLike() {
        if (onButtonClickedListener != null) {
            // The listener receives the state about to be set, before any visual change.
            onButtonClickedListener.onButtonClicked(this, !liked);
        }

        setLike(!liked);
    }

    public final void applyLikeState(boolean isLiked) {
        if (isLiked) {
            if (animateOnLike) {
                animateLike(isLiked);
            } else {
                super.setImageResource(likeResId);
            }
        } else {
            if (animateOnUnlike) {
                animateLike(isLiked);
            } else {
                super.setImageDrawable(heartDrawable);
            }
        }
    }

    /**
     * Liking rotates 0→360 degrees over 400 ms and then scales from 0.2 to 1 over 300 ms. Unliking
     * rotates the other way and shrinks from 1.3 to 1.
     */
    public final void animateLike(final boolean isLiked) {
        final int rotation;
        final float scaleStartVal;

        animating = true;

        if (isLiked) {
            rotation = rotationDegrees;
            scaleStartVal = 0.2f;
        } else {
            rotation = -rotationDegrees;
            scaleStartVal = 1.3f;
        }

        AnimatorSet likeAnimation = new AnimatorSet();

        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(this, "rotation", 0f, rotation);
        rotationAnim.setDuration(likeDuration);
        rotationAnim.setInterpolator(accelerateInterpolator);

        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(this, "scaleY", scaleStartVal, 1f);
        bounceAnimY.setDuration(scaleDuration);
        bounceAnimY.setInterpolator(overshootInterpolator);

        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(this, "scaleX", scaleStartVal, 1f);
        bounceAnimX.setDuration(scaleDuration);
        bounceAnimX.setInterpolator(overshootInterpolator);

        //Handle color change (must be in like color at the end of animation)
        bounceAnimY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                // This reads the field, not the parameter, because it runs when scaling starts,
                // after the rotation. The image therefore swaps at the end of the spin.
                if (liked) {
                    setImageResource(likeResId);
                } else {
                    setImageDrawable(heartDrawable);
                }
            }
        });

        likeAnimation.play(rotationAnim);
        // X and Y scaling start together once the rotation finishes, giving about 700 ms in total
        // with the defaults.
        likeAnimation.play(bounceAnimX).with(bounceAnimY).after(rotationAnim);
        likeAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clicks stay blocked until both phases finish.
                animating = false;
            }
        });

        likeAnimation.start();
    }
    public final TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] styleable) {
        return context.obtainStyledAttributes(attrs, styleable, 0, 0);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = obtainAttributes(context, attrs, R.styleable.LikeButton);
        if(a != null)
        try {

            // Width and height are reset to 48 dp whatever the attributes say.
            width = UIUtil.dpToPx(48, context);
            height = UIUtil.dpToPx(48, context);

            animateOnLike = a.getBoolean(0, animateOnLike);
            animateOnUnlike = a.getBoolean(1, animateOnUnlike);

            // The padding attribute is read as a plain integer and treated as dp. It defaults to
            // 14.
            padding = UIUtil.dpToPx(a.getInt(5, 14), context);

            // Both image ids must be set. Otherwise both defaults are kept and an error is logged.
            if(a.getResourceId(4, 0) != 0 &&
                    a.getResourceId(6, 0) != 0) {

                likeResId = a.getResourceId(4, likeResId);
                heartResId = a.getResourceId(6, heartResId);

                heartDrawable = ContextCompat.getDrawable(context, heartResId);
            } else {
                Timber.e( "No styleable resource specified");
            }

            likeDuration = a.getInt(9, likeDuration);
            rotationDegrees = a.getInt(8, rotationDegrees);
            scaleDuration = a.getInt(2, scaleDuration);

        } finally {
            a.recycle();
        }
    }

    /**
     * Overrides the animate flag for the target state for this one call, then restores it. If the
     * state is already equal, setLike returns early and nothing animates.
     */
    public void setLikeWithAnimation(boolean isLiked, boolean withAnimation) {
        if (isLiked) {
            final boolean isAnim = animateOnLike;
            animateOnLike = withAnimation;
            setLike(isLiked);
            animateOnLike = isAnim;
        } else {
            final boolean isAnim = animateOnUnlike;
            animateOnUnlike = withAnimation;
            setLike(isLiked);
            animateOnUnlike = isAnim;
        }
    }

    public void setOnButtonClickedListener(LikeButton.OnButtonClickedListener listener) {
        this.onButtonClickedListener = listener;
    }

    public interface OnButtonClickedListener {
        void onButtonClicked(LikeButton likeButton, boolean isLikeBtn);
    }
}
