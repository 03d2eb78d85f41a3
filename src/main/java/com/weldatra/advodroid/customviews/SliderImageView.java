/*
 * Starts from an intent holding only the item id and list position, looks the item up in the
 * shared cache, and closes with a toast if the item is missing or has no shareable images.
 * Otherwise it binds the item to the layout, fills the pager with the item's images, and builds
 * bottom bar data. Each newer copy the repository reports refreshes the bar's item and like count.
 * The bar's click handler adds to one disposable container that is cleared when the activity is
 * destroyed.
 */
package com.weldatra.advodroid.customviews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.SwipeDismissActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.carouselcards.CarouselCardPagerAdapter;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.databinding.SliderImageViewBinding;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Full screen viewer of the images of a multi-image ("content_image") feed item: swipe between the images,
 * read the caption, and like, bookmark or share the item from the bottom bar.
 */
public class SliderImageView extends SwipeDismissActivity {

    /**
     * Null until the injection call in onCreate.
     */
    @Inject
    public FeedDataRepository feedRepository;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Intent for the item, which the caller has put in the {@link Cache} under its id; position is the item's
     * position in the list it was opened from.
     */
    public static Intent createIntent(Activity activity, Feed feed, int position) {
        Intent intent = new Intent(activity, SliderImageView.class);
        intent.putExtra("feed_id", feed.getAttributes().getId());
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before feedRepository is used at the end of this method.
        WeldaTraApplication.getInstance().getGraph().injectSliderImageView(this);

        String feedId = getIntent().getStringExtra("feed_id");
        Feed feed = feedId != null ? (Feed) Cache.getInstance().getLruCache().get(feedId) : null;
        // Returns before setContentView, so a missing item or a null or empty image list never
        // reaches the pager.
        if (feed == null || feed.getAttributes().getShareableImageUrls() == null
                || feed.getAttributes().getShareableImageUrls().isEmpty()) {
            ToastUtil.showToast(this, R.string.error_loading_image, Toast.LENGTH_SHORT);
            finish();
            return;
        }

        SliderImageViewBinding binding = DataBindingUtil.setContentView(this, R.layout.slider_image_view);

        ScBottomActionBar bottomBarData = new ScBottomActionBar();
        bottomBarData.setFeedItem(feed);
        // Falls back to -1 when the intent has no position extra; missing reaction counts show as
        // 0 likes.
        bottomBarData.setPosition(getIntent().getIntExtra("position", -1));
        bottomBarData.setReactionCounts(feed.getReactionCounts() != null ? feed.getReactionCounts().getLikes() : 0);
        bottomBarData.setIconColor(R.color.white);
        bottomBarData.setIconMuteColor(R.color.white_30_fade);
        bottomBarData.setHideTranslate(true);

        binding.setData(feed);
        binding.setBottomBarData(bottomBarData);
        // The handler receives this activity's disposable container, so whatever it adds there is
        // disposed in onDestroy.
        binding.setBottomBarButtonHandler(new SCActionClickHandler(null, null,
                StateManager.getProfileId(this), true, compositeDisposable));

        binding.viewPager.setAdapter(new CarouselCardPagerAdapter(feed, R.layout.carousel_full_screen_item,
                (BaseArticleCardClickHandler) null));
        binding.sliderIndicator.setupWithViewPager(binding.viewPager, true);
        binding.backButton.setImageResource(R.drawable.close);
        binding.backButton.setOnClickListener(v -> finish());

        // Observed with the activity as lifecycle owner. Each non-null update replaces the item
        // and like count on the same bar object, which is set on the binding again so the bar
        // reads the new values; null updates keep the last ones.
        feedRepository.observeFeed(feed.getFeedItemId()).observe(this, updatedFeed -> {
            if (updatedFeed != null) {
                bottomBarData.setFeedItem(updatedFeed);
                bottomBarData.setReactionCounts(updatedFeed.getReactionCounts() != null
                        ? updatedFeed.getReactionCounts().getLikes() : 0);
                binding.setBottomBarData(bottomBarData);
            }
        });
    }

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public boolean isSwipeDismissEnabled() {
        return true;
    }
}
