/*
 * Shows a full-screen image taken either from an explicit image URL extra or from a feed item held
 * in the shared LRU cache, with a bottom action bar set up through data binding. onCreate reads
 * the intent extras and picks one of two display paths; if neither applies, it shows a toast and
 * finishes. The feed path postpones the enter transition and loads the background image first. The
 * shareable image then replaces it once the background loads or the shared-element transition
 * ends. The activity is registered on the default EventBus from onCreate until onDestroy, and
 * update events rebuild the bottom bar.
 */
package com.weldatra.advodroid.customviews;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.SwipeDismissActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.ReactionCounts;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.customviews.datamodels.ScImageModel;
import com.weldatra.advodroid.databinding.ScImageViewModel;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SCImageViewer extends SwipeDismissActivity {
    public ScImageViewModel binding;
    /**
     * Holds the first feed found in the cache, so later lookups return it without reading the
     * cache again.
     */
    public Feed feed = null;

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Reads the cache only while no feed is held. With a blank "feed_id", or a cache miss, it
     * returns the current field, which may still be null.
     */
    public final Feed getFeedFromIntent(Intent intent) {
        String feedId = intent.getStringExtra("feed_id");
        if (StringUtils.isNotBlank(feedId) && null == feed) {
            feed = (Feed) Cache.getInstance()
                    .getLruCache()
                    .get(feedId);
        }
        return feed;
    }

    public final String getLocationFromIntent(Intent intent) {
        // This default survives only when the intent itself is null; a non-null intent without the
        // "location" extra yields null.
        String location = "personalized_feed";

        if (intent != null) {
            location = intent.getStringExtra("location");
        }

        return location;
    }

    public final String getProfileIdFromIntent(Intent intent) {

        // The stored profile id is used only for a null intent; otherwise the "profile_id" extra
        // wins, even when it is absent and therefore null.
        String profileId = StateManager.getProfileId(WeldaTraApplication.getInstance());

        if (intent != null) {
            profileId = intent.getStringExtra("profile_id");
        }


        return profileId;
    }

    public final String getImageUrlFromIntent(Intent intent) {

        // Empty only for a null intent; a missing "image_url" extra returns null, which the
        // isNotBlank check in onCreate rejects.
        String scImageUrl = "";

        if (intent != null) {
            scImageUrl = intent.getStringExtra("image_url");
        }


        return scImageUrl;
    }

    @Override
    public void onBackPressed() {
        // Both bars are hidden before the default back handling runs. closeWithTransition then
        // sets the slide-down exit animation and launches the main activity.
        binding.divider.setVisibility(View.GONE);
        binding.bottomactionbar.bottom.setVisibility(View.GONE);
        super.onBackPressed();
        closeWithTransition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Feed feedItem = getFeedFromIntent(intent);
        String imageUrl = getImageUrlFromIntent(getIntent());
        String profileId = getProfileIdFromIntent(intent);
        String location = getLocationFromIntent(intent);
        EventBus.getDefault().register(this);

        // binding must be assigned before either branch, because the load listeners, onBackPressed
        // and the event handler all dereference it.
        binding = DataBindingUtil.setContentView(this, R.layout.sc_image_view);
        final ScImageModel scImageViewer = new ScImageModel();
        // An explicit URL takes precedence over the feed item. This branch gets a bottom bar with
        // no feed item and no click handler, and the divider appears once the image has loaded.
        if (StringUtils.isNotBlank(imageUrl) && Util.isValidUrl(imageUrl)) {
            GlideLoader.loadDrawableWithListener(this, imageUrl, new BaseRequestListener<Drawable>() {
                @Override
                public void onResourceLoaded() {
                    binding.divider.setVisibility(View.VISIBLE);
                }

                @Override
                public void onRequestFinished() {
                    startPostponedEnterTransition();
                }
            }).centerInside().into(binding.background);
            ScBottomActionBar bottomActionBarParams = new ScBottomActionBar();
            bottomActionBarParams.setHideTranslate(true);
            bottomActionBarParams.setIconColor(R.color.white);
            bottomActionBarParams.setIconMuteColor(R.color.white_30_fade);
            binding.setBottomBarData(bottomActionBarParams);
        } else if (feedItem != null && StringUtils.isNotBlank(feedItem.getShareableImageUrl())
                && Util.isValidUrl(feedItem.getShareableImageUrl())) {
            scImageViewer.setFeedItem(feedItem);

            ScBottomActionBar bottomActionBarParams = new ScBottomActionBar();
            bottomActionBarParams.setFeedItem(getFeedFromIntent(getIntent()));
            bottomActionBarParams.setPosition(-1);
            ReactionCounts reactionCounts = getFeedFromIntent(getIntent()).getReactionCounts();
            // The like count falls back to 0 when the feed carries no reaction counts.
            bottomActionBarParams.setReactionCounts(reactionCounts != null ? reactionCounts.getLikes() : 0);
            bottomActionBarParams.setIconColor(R.color.white);
            bottomActionBarParams.setIconMuteColor(R.color.white_30_fade);
            bottomActionBarParams.setHideTranslate(true);
            // The handler gets this activity's CompositeDisposable, so its subscriptions are
            // disposed in onDestroy.
            SCActionClickHandler actionClickHandler = new SCActionClickHandler(getIntent().getStringExtra("channel_id"), location, profileId, true, mCompositeDisposable);

            binding.setData(scImageViewer);
            binding.setBottomBarData(bottomActionBarParams);
            binding.setBottomBarButtonHandler(actionClickHandler);

            final boolean isAnimatedImage = Util.isAnimatedImage(feedItem.getShareableImageUrl());

            // The listener in loadBackgroundWithTransition resumes the transition once the
            // background request loads or finishes.
            postponeEnterTransition();

            // Animated images go into the separate animation view, and the static background view
            // is hidden.
            if (isAnimatedImage) {
                binding.background.setVisibility(View.GONE);
                binding.backgroundAnimation.setVisibility(View.VISIBLE);
            }

            ImageView imageTarget = isAnimatedImage ? binding.backgroundAnimation : binding.background;

            loadBackgroundWithTransition(imageTarget, feedItem);
        } else {
            ToastUtil.showToast(this, getString(R.string.login_error_screen), Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Registration in onCreate happens on every path, including the toast-and-finish one, so
        // unregistering here is always balanced.
        EventBus.getDefault().unregister(SCImageViewer.this);
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    public final void closeWithTransition() {
        overridePendingTransition(0, R.anim.slide_down);
        UIUtil.launchMainActivity(this);
    }

    @Override
    public boolean isSwipeDismissEnabled() {
        return true;
    }

    /**
     * Loads the feed's background URL into the target view. On success it shows the divider and
     * the bar, then swaps in the shareable image. The same swap is requested again when the
     * shared-element enter transition ends, so the shareable image can be loaded twice.
     */
    public final void loadBackgroundWithTransition(final ImageView imageTarget, final Feed feedItem) {
        GlideLoader.loadDrawableWithListener(this, feedItem.getBackgroundImageUrl(), new BaseRequestListener<Drawable>() {
            @Override
            public void onResourceLoaded() {
                startPostponedEnterTransition();
                binding.divider.setVisibility(View.VISIBLE);
                binding.bottomactionbar.bottom.setVisibility(View.VISIBLE);
                loadImage(imageTarget, feedItem.getShareableImageUrl());
            }

            @Override
            public void onRequestFinished() {
                startPostponedEnterTransition();
            }
        }).fitCenter().into(imageTarget);

        getWindow().getSharedElementEnterTransition().addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {

            }

            @Override
            public void onTransitionEnd(Transition transition) {
                loadImage(imageTarget, feedItem.getShareableImageUrl());
            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });
    }

    /**
     * Posting to the main-looper handler makes the Glide request start on the main thread,
     * whichever callback calls this.
     */
    public final void loadImage(final ImageView imageTarget, final String imageUrl) {
        mainHandler.post(() -> GlideLoader.loadDrawable(this, imageUrl)
                .fitCenter()
                .into(imageTarget));
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateFeedItemEvent event) {
        // The event's feed item id field is parsed as the JSON of a whole Feed, not used as an id.
        Feed get = JsonUtil.fromJson(event.getFeedItemId(), Feed.class);
        ScBottomActionBar bottomActionBarParams = new ScBottomActionBar();
        bottomActionBarParams.setIconColor(R.color.white);
        bottomActionBarParams.setIconMuteColor(R.color.white_30_fade);
        bottomActionBarParams.setFeedItem(get);
        bottomActionBarParams.setPosition(-1);
        bottomActionBarParams.setReactionCounts(FeedDataUtil.getLikeCount(get));

        // The new bar data goes to the nested bottom bar binding, and requestLayout remeasures the
        // bar for the changed content.
        binding.bottomactionbar.setBottomBarData(bottomActionBarParams);
        binding.bottomactionbar.bottom.requestLayout();
    }
}
