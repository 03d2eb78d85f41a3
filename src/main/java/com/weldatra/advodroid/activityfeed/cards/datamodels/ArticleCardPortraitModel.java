/*
 * Portrait variant of the article card that adds a static binder for the card's background image.
 * The binder clears any earlier Glide request on the view and shows the progress bar. If the URL
 * is non-blank and valid, it loads the image through GlideLoader with the overlay color resource
 * and hides the progress bar when the request finishes. Otherwise it hides the progress bar and
 * leaves the image view invisible.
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

public class ArticleCardPortraitModel extends ArticleCardModel {

    /**
     * Loads the background image if a valid URL is available. Otherwise
     * the progress bar is hidden and the image view made invisible.
     *
     * @param backGroundImageView
     * @param progressBar
     * @param cardData
     */
    public static void loadPortraitImage(ImageView backGroundImageView, ProgressBar progressBar, ArticleCardModel cardData ,boolean dummy
    ) {

        Context origContext = backGroundImageView.getContext();
        // Clearing first cancels any request still aimed at this recycled view, so an older image
        // cannot land on the new card.
        Glide.with(backGroundImageView).clear(backGroundImageView);
        progressBar.setVisibility(View.VISIBLE);
        backGroundImageView.setVisibility(View.VISIBLE);
        String imagePath = cardData.mFeedItem.getBackgroundImageUrl();
        if(StringUtils.isNotBlank(imagePath) && Util.isValidUrl(imagePath)){
            GlideLoader.loadInto(origContext, imagePath,
                    R.color.article_card_overlay, backGroundImageView, new BaseRequestListener<Drawable>() {
                        @Override
                        public void onRequestFinished() {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        } else {
            // With no usable URL the view becomes INVISIBLE and keeps its layout space, while the
            // progress bar becomes GONE.
            progressBar.setVisibility(View.GONE);
            backGroundImageView.setVisibility(View.INVISIBLE);
        }
    }



}
