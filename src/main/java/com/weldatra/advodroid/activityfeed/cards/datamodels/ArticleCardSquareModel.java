/*
 * Square article card variant with three static image binders. loadAvatar shows the source avatar
 * as a round image and passes a null URL when the feed, its attributes or the avatar is missing.
 * loadSquareImage loads the main feed image with center-crop and rounded corners, or falls back to
 * FeedImagesUtil's default image. loadSquareBackground loads a validated background URL, using the
 * overlay color as placeholder and error image, and hides the view when no usable URL exists.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.util.BindingAdapters;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.feed.FeedImagesUtil;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ArticleCardSquareModel extends ArticleCardModel {

    /**
     * Loads the main content image if available. Otherwise a default resource.
     *
     * @param ImageView
     * @param feed
     */
    /** The submitter's avatar of a card, round. */
    public static void loadAvatar(ImageView imageView, Feed feed) {
        AvatarInfo avatar = feed != null && feed.attributes != null ? feed.attributes.getSourceAvatarInfo() : null;
        BindingAdapters.setImageUrlRound(imageView, avatar != null ? avatar.getUrl() : null);
    }

    public static void loadSquareImage(ImageView ImageView, Feed feed) {
        // Clears the pending request and the current drawable so a recycled view shows nothing
        // until the new image or the default image arrives.
        Glide.with(ImageView).clear(ImageView);
        ImageView.setImageDrawable(null);
        final String imagePath = FeedImagesUtil.getImageUrl(feed);
        if (StringUtils.isNotBlank(imagePath)) {

            // RoundedCorners(10) uses a 10-pixel radius after CenterCrop. The order matters,
            // because cropping after rounding would cut the rounded corners away.
            GlideLoader.loadDrawable(ImageView.getContext(), imagePath)
                    .transform(new CenterCrop(), new RoundedCorners(10))
                    .into(ImageView);
        } else {
            FeedImagesUtil.loadDefaultImage(feed, ImageView);
        }
    }

    public static void loadSquareBackground(ImageView backGroundImageView, ProgressBar progressBar, ArticleCardModel cardData

    ) {

        Context origContext = backGroundImageView.getContext();
        Glide.with(backGroundImageView).clear(backGroundImageView);
        progressBar.setVisibility(View.VISIBLE);
        backGroundImageView.setVisibility(View.VISIBLE);

        String imagePath = cardData.mFeedItem.getBackgroundImageUrl();
        if(StringUtils.isNotBlank(imagePath) && Util.isValidUrl(imagePath)){
            // DiskCacheStrategy.RESOURCE stores only the decoded, transformed result on disk, not
            // the original download.
            GlideLoader.loadInto(origContext, new RequestOptions()
                            .placeholder(R.color.article_card_overlay)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.color.article_card_overlay),
                    cardData.mFeedItem.getBackgroundImageUrl(),
                    backGroundImageView,
                    new BaseRequestListener<Drawable>() {
                        @Override
                        public void onRequestFinished() {
                           progressBar.setVisibility(View.GONE);
                           backGroundImageView.setImageResource(R.color.white);
                        }
                    });
        } else {
            // Unlike the portrait variant, a missing URL sets the background to GONE, so it takes
            // no layout space.
            progressBar.setVisibility(View.GONE);
            backGroundImageView.setVisibility(View.GONE);
        }
    }
}
