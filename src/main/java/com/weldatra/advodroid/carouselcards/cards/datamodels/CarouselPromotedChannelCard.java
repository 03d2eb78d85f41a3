/*
 * Promoted channel card model that adds view helpers for its follow icon and follower label on top
 * of CtaPromotedChannelCardModel. The static methods set the label text and pick the icon
 * immediately. animateFollowImage fades the icon out, then swaps in one of the same two drawables
 * getFollowDrawable picks, and blocks clicks until the fade ends.
 */
package com.weldatra.advodroid.carouselcards.cards.datamodels;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.dh.android.googleplay.R;

public class CarouselPromotedChannelCard extends CtaPromotedChannelCardModel {

    public static void setFollowerCountText(TextView view, int count) {
        Resources res = view.getContext().getResources();
        // The count both selects the plural form and fills the format argument, so counts of 1 and
        // 5 can render different wordings from R.plurals.follower.
        String numMembersText = res.getQuantityString(R.plurals.follower, count, count);
        view.setText(numMembersText);
    }

    public static void setFollowImage(ImageView followImage, boolean isFollowing) {
        Drawable toDrawable = getFollowDrawable(followImage.getContext(), isFollowing);
        followImage.setImageDrawable(toDrawable);
    }

    /**
     * Only these two drawables are used for the follow icon: follow_on_color when following,
     * follow_off_white otherwise.
     */
    public static Drawable getFollowDrawable(Context context, boolean isFollowing) {
        Drawable returnDrawable;
        if (isFollowing) {
            returnDrawable = ContextCompat.getDrawable(context, R.drawable.follow_on_color);
        } else {
            returnDrawable = ContextCompat.getDrawable(context, R.drawable.follow_off_white);
        }
        return returnDrawable;
    }

    /**
     * isFollowing is the state the icon shows after the fade, since its drawable is applied only
     * when the animation ends.
     */
    public void animateFollowImage(ImageView followImage, boolean isFollowing) {
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(followImage.getContext(), R.anim.fade_out);
        // Clicks are disabled here and re-enabled in onAnimationEnd, so repeated taps cannot start
        // overlapping fades while the icon is changing.
        followImage.setClickable(false);
        followImage.startAnimation(fadeOutAnimation);
        // The target drawable is resolved before the listener is attached, so the end callback
        // only applies it.
        final Drawable toDrawable=(isFollowing)?ContextCompat.getDrawable(followImage.getContext(), R.drawable.follow_on_color):
                ContextCompat.getDrawable(followImage.getContext(), R.drawable.follow_off_white);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                followImage.setClickable(true);
                followImage.setImageDrawable(toDrawable);
            }
        });
    }
}
