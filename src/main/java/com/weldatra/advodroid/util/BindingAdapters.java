/*
 * Data binding adapters that turn layout attributes into view behaviour. They cover visibility and
 * fade, rotation and animation, Glide image loading with crop, rounding, tint and overlay, line
 * truncation, spinner items, progress values, and the acknowledge button label of a feed item.
 * Image loads go through GlideLoader with an ErrorLogListener. Where a blank URL is given, the
 * rounded and circle variants clear the view, while the plain variants leave it untouched.
 */
package com.weldatra.advodroid.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.weldatra.advodroid.adapter.recycler.base.BaseDataBoundAdapter;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.imageloading.ErrorLogListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.util.ui.HideableItemSpinnerAdapter;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class BindingAdapters {

    @BindingAdapter({"android:adapter"})
    public static void setRecyclerAdapter(RecyclerView recyclerView, BaseDataBoundAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }


    @BindingAdapter("isGone")
    public static void setVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("visibilityAnim")
    public static void fadeVisibility(final View view, final boolean isVisible) {
        // Fades over 300 ms. A fade-in makes the view visible at the start so the fade can be
        // seen, and a fade-out hides it only at the end so the fade is not cut short.
        view.animate().setDuration(300)
                .alpha(isVisible ? 1.0f : 0.0f)

                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(final Animator animation) {
                        super.onAnimationStart(animation);

                        if (isVisible) {
                            // Make visible if intended to fade in.
                            setVisible(view, isVisible);
                        }
                    }

                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        if (!isVisible) {
                            // Hide only once the fade out has finished
                            setVisible(view, isVisible);
                        }
                    }
                });
    }

    @BindingAdapter("scrollTo")
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
    }

    @BindingAdapter({"app:image2"})
    public static void loadImage2(ImageView imageView, String url) {
        // A blank URL leaves whatever image the view already shows.
        if (StringUtils.isNotBlank(url)) {
            GlideLoader.loadDrawableWithListener(imageView.getContext(), url, new ErrorLogListener())
                    .fitCenter()
                    .into(imageView);
        }
    }

    @BindingAdapter({"app:image_round", "app:cornerRadius", "app:roundCorners"})
    public static void loadRoundedImage(ImageView imageView, String url, float cornerRadius, RoundCornerType roundCornerType) {
        if (StringUtils.isNotBlank(url)) {
            // The radius is truncated to an int, so 12.9f becomes 12. CenterCrop is applied before
            // the rounding so the corners are cut on the cropped bitmap.
            BitmapTransformation transformation = UIUtil.getRoundedCornersTransformation((int) cornerRadius, roundCornerType);

            GlideLoader.loadDrawableWithListener(imageView.getContext(), url, new ErrorLogListener())
                    .transform(new CenterCrop(), transformation).into(imageView);
        } else {

            // Clearing cancels any pending load, so a reused view does not keep a previous image.
            Glide.with(imageView.getContext()).clear(imageView);
        }
    }

    @BindingAdapter({"app:image_circle"})
    public static void setImageUrlRound(ImageView imageView, String url) {
        if (StringUtils.isNotBlank(url)) {
            GlideLoader.loadDrawableWithListener(imageView.getContext(), url, new ErrorLogListener())
                    .transform(new CircleCrop())
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext()).clear(imageView);
        }
    }

    @BindingAdapter("imageTint")
    public static void setImageColorTint(ImageView imageView, Integer tint) {
        // A null tint leaves the current tint unchanged; the same applies to setBackgroundTint.
        if (tint != null) {
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(tint));
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @BindingAdapter("backgroundTint")
    public static void setBackgroundTint(ImageView imageView, Integer tint) {
        if (tint != null) {
            imageView.setBackgroundTintList(ColorStateList.valueOf(tint));
        }
    }

    @BindingAdapter({"app:image"})
    public static void loadImage(ImageView imageView, String url) {
        if (StringUtils.isNotBlank(url)) {
            GlideLoader.loadDrawableWithListener(imageView.getContext(), url, new ErrorLogListener()).into(imageView);
        }
    }

    @BindingAdapter("anim")
    public static void setAnimation(View view, boolean visible, int animationResourceId) {

        // A hidden state clears only an animation that is actually attached; it never starts one.
        if (visible) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), animationResourceId);
            view.startAnimation(animation);
        } else if (view.getAnimation() != null) {
            view.clearAnimation();
        }
    }

    @BindingAdapter({"app:Overlay_image", "app:cornerRadius", "app:roundCorners", "app:overlay_color"})
    public static void loadOverlayImage(ImageView imageView, String url, float cornerRadius, RoundCornerType roundCornerType, String overlayColor) {
        // The overlay colour tints the view's background drawable, which sits under the image. The
        // colour string is passed to UtilColor.parseColor along with the article_card_overlay
        // colour resource.
        Drawable background = imageView.getBackground();
        int overlayColorFinal = UtilColor.parseColor(overlayColor, R.color.article_card_overlay, imageView.getContext());
        UIUtil.tintDrawable(background, overlayColorFinal);

        loadRoundedImage(imageView, url, cornerRadius, roundCornerType);
    }

    @BindingAdapter(value = {"app:max_lines_count", "android:text"}, requireAll = true)
    public static void setTruncatedText(final TextView textView, int exactMaxLines, String text) {
        if (StringUtils.isNotBlank(text)) {
            textView.setText(text);
            // Line counts exist only after layout, so the check waits for the next global layout.
            // The listener removes itself on its first call, so it runs once. For example, with
            // exactMaxLines 2 and the second line ending at character 80, the text becomes the
            // first 75 characters plus " ...". Math.max stops the cut from going below zero.
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (textView.getLineCount() > exactMaxLines) {
                        int truncateLocation = 5;
                        int maxCharsBeforeTruncate = textView.getLayout().getLineEnd(exactMaxLines - 1);
                        String truncateString = textView.getText().subSequence(0, Math.max(0, maxCharsBeforeTruncate - truncateLocation)) + " ...";
                        textView.setText(truncateString);
                    }
                }
            });
        }
    }

    @BindingAdapter({"app:spinner_entries"})
    public static void setSpinnerItems(Spinner view, String[] items) {
        view.setAdapter(new HideableItemSpinnerAdapter(view.getContext(), R.layout.item_spinner, items));
    }

    @BindingAdapter("app:rotated")
    public static void setRotated(View view, boolean rotated) {
        view.animate().rotation(rotated ? 180f : 0f)
                .setDuration(300)
                .start();
    }

    @BindingAdapter({"app:progressPercent", "app:animated"})
    public static void setProgressPercent(ProgressBar progress, String progressPercent, boolean animated) {
        if(StringUtils.isNotBlank(progressPercent)) {
            // The percent sign is stripped and the value floored, so "42.7%" gives 42. A string
            // that is not numeric once % is removed makes parseFloat throw.
            int progressVal = (int) Math.floor(Float.parseFloat(progressPercent.replace("%", "")));
            if(animated) {
                // Animates from the bar's current progress to the new value over 1000 ms.
                ObjectAnimator animation = ObjectAnimator.ofInt(progress, "progress", progressVal);
                animation.setDuration(1000);
                animation.start();
            } else {
                progress.setProgress(progressVal);
            }
        }
    }
    @BindingAdapter(value = {"app:feed"}, requireAll = true)
    public static void setAcknowledgeLabel(AppCompatButton button, Feed feed) {
        if(feed != null && feed.showAcknowledgeButton()) {
            // A label is set only when the button text is blank, so existing text is never
            // replaced.
            if (!StringUtils.isNoneBlank(button.getText())) {
                if (feed.enableAcknowledgeButton()) {
                    button.setTextColor(Color.WHITE);
                    // An enabled button gets white text. An article with a scroll label shows that
                    // scroll label. A note, an image with exactly one shareable URL, or a feed
                    // with no action-required label shows the plain label. Every other case shows
                    // the action-required label.
                    if (!(feed.getAttributes().getContentType() == SubmitContentType.ARTICLE &&
                            StringUtils.isNotBlank(feed.getAttributes().getAcknowledgement().getScrollLabel()))) {
                        if (feed.getAttributes().getContentType() == SubmitContentType.NOTE ||
                                (feed.getAttributes().getContentType() == SubmitContentType.IMAGE &&
                                        feed.getAttributes().getShareableImageUrls().size() == 1) ||
                                    StringUtils.isBlank(feed.getAttributes().getAcknowledgement().getActionRequiredLabel())) {
                            button.setText(feed.getAttributes().getAcknowledgement().getLabel());
                        } else {
                            button.setText(feed.getAttributes().getAcknowledgement().getActionRequiredLabel());
                        }
                    } else {

                        button.setText(feed.getAttributes().getAcknowledgement().getScrollLabel());
                    }
                } else {

                    // A disabled button shows the acknowledged label in black.
                    button.setTextColor(Color.BLACK);
                    button.setText(feed.getAttributes().getAcknowledgement().getAckedLabel());
                }
            }
        }
    }
}
