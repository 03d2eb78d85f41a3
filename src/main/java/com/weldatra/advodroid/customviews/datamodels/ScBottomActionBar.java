/*
 * Holds the state of a feed item's bottom action bar as an observable object, and provides static
 * helpers that style the bar's individual views from a Feed and a tint color. The setters for icon
 * colors, position, reaction count and the translate flag store the value and notify observers.
 * The feed, acknowledge, detail, enabled and background setters only store the value. setFeedLiked
 * changes the like state of the item stored by setFeedItem and then republishes its reaction
 * count. The static helpers each pick a drawable, tint and visibility for one view, and
 * animateVisibility fades a view between visibility states.
 */
package com.weldatra.advodroid.customviews.datamodels;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.LikeButton;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ScBottomActionBar extends BaseObservable {
    public boolean mHideTranslate;
    public int mIconColor;
    public int mIconMuteColor;
    public int mBackgroundColor;
    public int mPosition;
    public int mReactionCounts;
    public Feed mFeedItem;
    public boolean mShowAcknowledgeButton;
    public boolean mDetailMode;
    /**
     * Starts true, so a bar counts as enabled until setEnabled(false) is called.
     */
    public boolean mEnabled = true;

    public void setFeedItem(Feed mFeedItem) {
        this.mFeedItem = mFeedItem;
    }

    public void setIconColor(int iconColor) {
        mIconColor = iconColor;
        // Each notifying setter stores the value before calling notifyPropertyChanged with its own
        // fixed field id, so observers that react read the new value.
        notifyPropertyChanged(188);
    }

    public void setIconMuteColor(int iconMuteColor) {
        mIconMuteColor = iconMuteColor;
        notifyPropertyChanged(75);
    }

    public void setPosition(int position) {
        mPosition = position;
        notifyPropertyChanged(141);
    }

    public void setReactionCounts(int reactionCounts) {
        mReactionCounts = reactionCounts  ;
        notifyPropertyChanged(7);
    }

    public boolean getHideTranslate() {
        return mHideTranslate;
    }

    public int getIconColor() {
        return mIconColor;
    }

    public int getIconMuteColor() {
        return mIconMuteColor;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getReactionCounts() {
        return mReactionCounts;
    }

    public boolean getShowAcknowledgeButton() { return  mShowAcknowledgeButton;}

    public void setHideTranslate(boolean hideTranslate) {
        mHideTranslate = hideTranslate;
        notifyPropertyChanged(135);
    }

    /**
     * Acts on the object stored by setFeedItem: FeedDataUtil first updates its like state, then
     * the count is read back from the same item and handed to setReactionCounts, which notifies
     * observers.
     */
    public void setFeedLiked(boolean likeResponse) {
        Feed feedItem = getFeedItem();
        FeedDataUtil.updateLikeState(feedItem, likeResponse);
        setReactionCounts(FeedDataUtil.getReactionCount(feedItem));
    }

    public void setShowAcknowledgeButton(boolean showAcknowledgeButton) {
        mShowAcknowledgeButton = showAcknowledgeButton;
    }

    public Feed getFeedItem() {
        return mFeedItem;
    }

    // detail mode: the bar sits under a single opened item (web view) rather than on a feed card
    public void setDetailMode(boolean detailMode) {
        mDetailMode = detailMode;
    }

    public boolean isDetailMode() {
        return mDetailMode;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Does nothing when the item or its attributes are null, so the view keeps its current image.
     * A translated item gets the follow_button color and any other item gets fixedTintColor.
     */
    public static void bindTranslateIcon(ImageView imageView, Feed feedItem, int fixedTintColor) {
        if (feedItem != null && feedItem.getAttributes() != null) {
            Drawable translateIcon = ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_translate);
            if (feedItem.getAttributes().isTranslated()) {
                // mutate() gives this drawable its own state, so the tint does not spread to other
                // views that load the same icon resource.
                UIUtil.tintDrawable(translateIcon.mutate()
                        , ContextCompat.getColor(imageView.getContext(), R.color.follow_button));
            } else {
                UIUtil.tintDrawable(translateIcon.mutate(), fixedTintColor);
            }
            imageView.setImageDrawable(translateIcon);
        }
    }

    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
    }

    /**
     * The tint is always applied, but a null item leaves the text as it was. The count string is
     * shown unchanged and is parsed only when non-empty, to pick a plural content description; for
     * example "3" selects the quantity-3 form with 3 filled in. A non-numeric string makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static void bindCommentCount(TextView textView, Feed mFeedItem, int fixedTintColor) {
        textView.setTextColor(fixedTintColor);
        if (null != mFeedItem) {
            textView.setText(mFeedItem.getCommentCount());
            if (StringUtils.isNotEmpty(mFeedItem.getCommentCount())) {
                int count = Integer.parseInt(mFeedItem.getCommentCount());
                textView.setContentDescription(textView.getResources().
                        getQuantityString(R.plurals.comment_count_text, count, count));
            }
        }
    }

    public int getBackgroundColor() {
        // A stored 0 means no color was set, and the getter then returns
        // android.R.color.transparent in its place.
        return (mBackgroundColor == 0) ? android.R.color.transparent : mBackgroundColor;
    }

    public static void bindTextColor(TextView textView, Feed feed, int fixedTintColor) {
        textView.setTextColor(fixedTintColor);
    }

    public static void bindMoreIcon(ImageView imageView, Feed feedItem, int fixedTint) {
        // StringUtils.equals is null-safe, so an item with attributes but a null publication state
        // still shows the icon. INVISIBLE hides the icon but keeps its space in the layout.
        if (feedItem != null && feedItem.getAttributes() != null && !StringUtils.equals("archived", feedItem.getAttributes().getPublicationState())) {
            imageView.setVisibility(View.VISIBLE);
            Drawable icon = ContextCompat.getDrawable(imageView.getContext(), R.drawable.more);
            UIUtil.tintDrawable(icon.mutate(), ContextCompat.getColor(imageView.getContext(), R.color.black));
            UIUtil.tintDrawable(icon, fixedTint);
            imageView.setImageDrawable(icon);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    public static void bindBookmarkIcon(ImageView imageView, Feed feedItem, int fixedTintColor) {
        // Only a published item shows the bookmark. Any other state, or a null item, sets GONE and
        // returns before a drawable is loaded.
        if (feedItem != null && StringUtils.equals("published", feedItem.getAttributes().getPublicationState())) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
            return;
        }
        Drawable bookmarkIcon;
        // The filled bookmark_on icon marks a bookmarked item and the outline icon marks one that
        // is not bookmarked.
        if (feedItem.getAttributes().getIsBookmarked()) {
            bookmarkIcon = ContextCompat.getDrawable(imageView.getContext(), R.drawable.bookmark_on);
        } else {
            bookmarkIcon = ContextCompat.getDrawable(imageView.getContext(), R.drawable.bookmark);
        }
        UIUtil.tintDrawable(bookmarkIcon.mutate(), fixedTintColor);
        imageView.setImageDrawable(bookmarkIcon);

    }


    public static void bindLikeButton(LikeButton likeButton, Feed feedItem) {
        // A null item leaves the button in its previous state.
        if (feedItem != null) {
            likeButton.setLikeWithAnimation(feedItem.getAttributes().getIsLiked(), false);
        }

    }

    /**
     * The icon is visible and enabled only when the item allows sharing. It is tinted
     * follow_button once the item has been shared to social networks, and fixedTint otherwise.
     * When sharing is not allowed, the view is disabled and GONE, yet it still receives the
     * untinted icon.
     */
    public static void bindShareIcon(ImageView imageView, Feed feedItem, int fixedTint, int shouldShare) {
        if (feedItem != null) {
            Drawable shareIcon = ContextCompat.getDrawable(imageView.getContext(), R.drawable.share);
            if (feedItem.getCanShare()) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setEnabled(true);
                if (feedItem.isSharedToSocialNetworks()) {
                    UIUtil.tintDrawable(shareIcon.mutate()
                            , ContextCompat.getColor(imageView.getContext(), R.color.follow_button));
                } else {
                    UIUtil.tintDrawable(shareIcon.mutate(), fixedTint);
                }
            } else {
                imageView.setEnabled(false);
                imageView.setVisibility(View.GONE);
            }
            imageView.setImageDrawable(shareIcon);
        }
    }

    /**
     * Fades a view to the requested visibility and copes with a call that arrives while an earlier
     * fade is still running. The pending target sits in the view's finalVisibility tag, so a new
     * call compares against that target rather than the view's momentary state, and it starts from
     * the current alpha. Example: a VISIBLE view asked for GONE fades alpha 1 to 0. Asked for
     * VISIBLE halfway through, the tag reads GONE, so a new fade runs from about 0.5 back to 1.
     */
    public static void animateVisibility(final View view, final int visibility) {

        Integer finalVisibility = (Integer) view.getTag(R.id.finalVisibility);
        final int currentVisibility = (finalVisibility == null
                ? view.getVisibility()
                : finalVisibility);

        // nothing to do
        if (currentVisibility == visibility) {
            return;
        }

        final boolean isVisible = (currentVisibility == View.VISIBLE);
        final boolean shouldBeVisible = (visibility == View.VISIBLE);

        // make sure the view is visible for the animation
        view.setVisibility(View.VISIBLE);

        float startAlpha = (isVisible ? 1f : 0f);
        // While a fade is pending, this continues from the alpha it reached instead of jumping to
        // 0 or 1.
        if (finalVisibility != null) startAlpha = view.getAlpha();
        float endAlpha = (shouldBeVisible ? 1f : 0f);

        ArrayList<Animator> animList = new ArrayList<>();

        // fade between the two alpha values
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, View.ALPHA, startAlpha, endAlpha);
        // Auto-cancel stops any running ObjectAnimator on this view's alpha when this one starts,
        // so two fades never drive the same property at once.
        fadeAnim.setAutoCancel(true);
        fadeAnim.addListener(new AnimatorListenerAdapter() {
            // Each listener has its own flag, so a cancelled fade can tell in onAnimationEnd that
            // a newer fade now owns the view.
            boolean cancelled = false;

            @Override
            public void onAnimationCancel(Animator animator) {
                this.cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Clearing the pending target lets the next call read the view's real visibility.
                view.setTag(R.id.finalVisibility, null);

                // if we were cancelled then the calling onAnimationStart will have set new values
                if (!cancelled) {
                    // Alpha goes back to 1 whatever the target, so a view hidden here is opaque
                    // again if it is later made visible without a fade.
                    view.setAlpha(1.0f);
                    view.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                // The target is recorded first, so an overlapping call sees it as the current
                // visibility.
                view.setTag(R.id.finalVisibility, visibility);
                view.setVisibility(visibility);
            }
        });

        animList.add(fadeAnim);

        Animator[] anims = new Animator[animList.size()];
        anims = animList.toArray(anims);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anims);
        animSet.start();
    }

    public static void bindPublicationState(TextView textView, Feed feedItem) {
        // The label is set only for a non-null state other than "published". For published items
        // or missing data, the text is left unchanged.
        if (feedItem != null && feedItem.getAttributes() != null && feedItem.getAttributes().getPublicationState() != null && !StringUtils.equals("published", feedItem.getAttributes().getPublicationState())) {
            textView.setText(feedItem.getAttributes().getPublicationStateString());
        }
    }

    public static void bindRippleForeground(View view, ColorDrawable color) {
        // Only a FrameLayout accepts a foreground here, so any other view is ignored. The ripple
        // has no content or mask drawable and takes its color from the ColorDrawable.
        if (view instanceof FrameLayout) {

            RippleDrawable ripple = new RippleDrawable(
                    ColorStateList.valueOf(color.getColor()),
                    null,
                    null);
            ((FrameLayout) view).setForeground(ripple);
        }
    }

    public static void bindCommentsIcon(ImageView view, int fixedCommentTint) {
        Drawable commnetsIcon = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_comments);
        UIUtil.tintDrawable(commnetsIcon.mutate(), ContextCompat.getColor(view.getContext(), R.color.black));
        UIUtil.tintDrawable(commnetsIcon, fixedCommentTint);
        view.setImageDrawable(commnetsIcon);
    }

    /**
     * Colors the text and every non-null compound drawable, so the icons next to the text match
     * it.
     */
    public static void bindTextTint(TextView textView, int fixedColor) {
        textView.setTextColor(fixedColor);

        // setCompoundDrawableTintList exists only from API 23, so older devices rely on the
        // per-drawable tinting below.
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setCompoundDrawableTintList(ColorStateList.valueOf(fixedColor));
        }

        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                UIUtil.tintDrawable(drawable, fixedColor);
            }
        }
    }
}
