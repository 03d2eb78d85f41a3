/*
 * Carousel article card that pages through a feed item's background images in a ViewPager with a
 * TabLayout indicator. currentPage holds a one-based page number. bindCarouselPager resets it to 1
 * on each bind and updates it on every page change, while the feed item records each viewed image
 * position. The pager adapter is created once per view; on later binds it is either rebuilt when
 * the images differ or given the new feed. loadCarouselImage binds the image for one page.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.api.model.feed.ImageUrl;
import com.weldatra.advodroid.carouselcards.CarouselCardPagerAdapter;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

/**
 * Model representing a carousel card feed item
 */
public class CarouselArticleCardModel extends ArticleCardSquareModel {
    /**
     * One-based page number: after position 2 is selected it holds 3, which a view can show next
     * to getImageCount.
     */
    public ObservableInt currentPage;

    public CarouselArticleCardModel() {
        currentPage = new ObservableInt(1);
    }


    public static void bindCarouselPager(ViewPager topicPager,
    final CarouselArticleCardModel multicardsData, BaseArticleCardClickHandler handler, TabLayout pageIndicator, ScBottomActionBar actionBar) {
        // With no displayable images, the pager and indicator are both GONE and neither the
        // adapter nor the listener is touched.
        if (!multicardsData.mFeedItem.hasImagesForDisplay()) {
            topicPager.setVisibility(View.GONE);
            pageIndicator.setVisibility(View.GONE);
        } else {
            multicardsData.currentPage.set(1);
            // A null adapter means this pager is new. Position 0 is recorded as viewed here
            // because ViewPager does not call onPageSelected for the initial page.
            if (topicPager.getAdapter() == null) {
                multicardsData.mFeedItem.addViewedImagesPosition(0);
                topicPager.setVisibility(View.VISIBLE);
                pageIndicator.setupWithViewPager(topicPager, true);
                topicPager.setAdapter(new CarouselCardPagerAdapter(actionBar.mFeedItem, R.layout.carousel_article_card_item, handler));
            } else {
                // On a recycled pager the adapter is replaced only when hasImageChanged reports
                // different images. Otherwise setFeed reuses the existing adapter.
                if (((CarouselCardPagerAdapter)topicPager.getAdapter()).hasImageChanged(actionBar.mFeedItem)) {
                    topicPager.setAdapter(new CarouselCardPagerAdapter(actionBar.mFeedItem, R.layout.carousel_article_card_item, handler));
                } else {
                    ((CarouselCardPagerAdapter) topicPager.getAdapter()).setFeed(actionBar.mFeedItem);
                }
            }
            // The previous listener is stored in the view tag so a rebind can remove it. Without
            // this, every bind would add another listener and record each page view several times.
            Object previousListener = topicPager.getTag();
            if (previousListener instanceof ViewPager.OnPageChangeListener) {
                topicPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) previousListener);
            }
            ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Converts ViewPager's zero-based position to the one-based page number, so
                    // position 0 becomes page 1.
                    multicardsData.currentPage.set(position + 1);
                    multicardsData.mFeedItem.addViewedImagesPosition(position);
                }
            };
            topicPager.setTag(pageChangeListener);
            topicPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * Returns 0 when the feed item, its attributes or the URL list is null; otherwise returns the
     * list size.
     */
    public int getImageCount() {
        if (mFeedItem != null
                && mFeedItem.getAttributes() != null
                && mFeedItem.getAttributes().getBackgroundImageUrls() != null) {
            return mFeedItem.getAttributes().getBackgroundImageUrls().size();
        } else {
            return 0;
        }
    }

    /**
     * Loads the image at the given position. The image view is hidden
     * when the image fails to load.
     * @param cardData
     */
    public static void loadCarouselImage(ImageView backGroundImageView, ProgressBar progressBar, List<ImageUrl> cardData, int position) {
        Context origContext = backGroundImageView.getContext();
        Glide.with(backGroundImageView).clear(backGroundImageView);
        progressBar.setVisibility(View.VISIBLE);
        backGroundImageView.setVisibility(View.VISIBLE);
        // position must be a valid index into cardData or List.get throws. The carousel background
        // color is the placeholder and the overlay color is the error image.
        GlideLoader.loadInto(origContext, new RequestOptions()
                        .placeholder(R.color.carousel_article_card_bg)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.color.article_card_overlay),
                cardData.get(position).getUrl(),
                backGroundImageView,
                new BaseRequestListener<Drawable>() {
                    @Override
                    public void onRequestFinished() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed() {
                        // A failed load sets the image view to GONE, and the progress bar is
                        // hidden separately in onRequestFinished.
                        backGroundImageView.setVisibility(View.GONE);
                    }
                });
    }
}
