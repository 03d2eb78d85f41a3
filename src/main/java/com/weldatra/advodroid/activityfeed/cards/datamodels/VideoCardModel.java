/*
 * Video card model that keeps a duration label and loads the feed item's background image as the
 * thumbnail, showing a progress bar until loading ends. It uses the mFeedItem it inherits, which
 * must be set before its id or image URL is read.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.Util;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Data model for the video card view
 */
public class VideoCardModel extends ArticleCardModel {

    public String mVideoDurationText;

    /**
     * Stores the label and notifies bound views with a fixed property id.
     */
    public void setVideoDurationText(String durationText) {
        mVideoDurationText = durationText;
        notifyPropertyChanged(74);
    }

    public String getVideoDurationText() {
        return mVideoDurationText;
    }

    @Override
    public String getFeedItemId2() {
        return mFeedItem.getId();
    }


    public static void bindThumbnail(ProgressBar progressBar, ImageView view, ImageView playIcon, VideoCardModel viewModel,
                                     boolean disableOverlay) {
        final Context context = progressBar.getContext();

        final ProgressBar progressBarF = progressBar;
        // Cancels any earlier Glide load on this view, so a reused view does not show a stale
        // thumbnail.
        Glide.with(view).clear(view);
        progressBar.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);

        // Loads only a non-blank, valid URL and also passes the article_card_overlay color
        // resource to GlideLoader; otherwise the spinner is hidden and the play icon shown right
        // away.
        if (StringUtils.isNotBlank(viewModel.mFeedItem.getBackgroundImageUrl()) && Util.isValidUrl(viewModel.mFeedItem.getBackgroundImageUrl())) {
            GlideLoader.loadInto(context, viewModel.mFeedItem.getBackgroundImageUrl(), R.color.article_card_overlay, view, new BaseRequestListener<Drawable>() {

                @Override
                public void onRequestFinished() {
                    progressBarF.setVisibility(View.GONE);
                }

                @Override
                public void onResourceLoaded() {
                    // In the loading branch, the play icon appears only after the image resource
                    // has loaded.
                    playIcon.setVisibility(View.VISIBLE);
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            playIcon.setVisibility(View.VISIBLE);
        }
    }

}
