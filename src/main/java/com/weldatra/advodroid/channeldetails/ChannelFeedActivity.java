/*
 * Shows one channel's detail screen. onCreate reads the channel id from the Intent and fills a
 * ChannelFeedDataModel from the cached channel or the repository, then binds the layout, the
 * toolbar and a ChannelFeedFragment. When the app bar collapses past 71%, a follow button and the
 * title slide in, and they slide out below that point. Tapping the button flips the follow state
 * locally, writes it through the repository and queues a FollowChannelJob. Binding must come
 * before any scroll or follow handling, because the callbacks share dataModel, viewModel and
 * views.
 */
package com.weldatra.advodroid.channeldetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.SuperActivity;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.channeldetails.datamodels.ChannelFeedDataModel;
import com.weldatra.advodroid.channeldetails.fragments.ChannelFeedFragment;
import com.weldatra.advodroid.databinding.ChannelActivityViewModel;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.NoSuchElementException;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ChannelFeedActivity extends SuperActivity implements AppBarLayout.OnOffsetChangedListener {
    public ImageView followButton;
    public MenuItem followMenuItem;
    public ChannelFeedDataModel dataModel;
    public String channelId;
    public String channelName;
    public String profileId;
    /**
     * False at start and after the collapsed branch, true after the expanded branch, so each
     * branch in onOffsetChanged runs once per threshold crossing rather than on every offset.
     */
    public boolean isJoinButtonShown = false;
    public ChannelActivityViewModel viewModel;
    public TextView titleView;
    public boolean isDeepLink;
    /**
     * Program tint color, used as the join icon's color filter and whenever a channel has no
     * background color.
     */
    public int defaultColor;
    @Inject
    public ChannelRepository mChannelRepository;
    @Inject
    public ErrorHandler mErrorHandler;
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    public ChannelCacheManager mChannelCacheManager;
    public Animation showAnimation;
    public Animation hideAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before mChannelCacheManager is used a few lines below; without it
        // that field is null.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectChannelFeedActivity(this);
        isJoinButtonShown = false;
        dataModel = new ChannelFeedDataModel();
        viewModel = DataBindingUtil.setContentView(this, R.layout.activity_channel_feeds);
        defaultColor = AssetManager.getProgramTintColor(this);
        Intent intent = getIntent();
        if (intent != null) {
            channelId = intent.getStringExtra("id");
            // A deep-linked launch leaves profileId null, and that null is passed on to the
            // fragment arguments and the tracking event.
            isDeepLink = intent.getBooleanExtra("is_deep_link_flag", false);
            if (!isDeepLink) {
                profileId = intent.getStringExtra("profile_id");
            }
            // A cache hit binds synchronously; a miss fetches asynchronously, and the layout stays
            // without channel data until the result arrives.
            ContentChannel channel = mChannelCacheManager.getChannel(channelId);
            if (channel != null) {
                bindChannel(channel);
                bindChannelViews();
            } else {
                loadChannel();
            }
        } else {
            handleChannelNotFound();
        }

    }

    public final void loadChannel() {
        // Results are observed on the main thread because the callbacks touch views; the
        // subscription is added to mCompositeDisposable.
        mCompositeDisposable.add(mChannelRepository.fetchChannel(channelId).observeOn(AndroidSchedulers.mainThread())
                .subscribe((ContentChannel cc) -> {
                    bindChannel(cc);
                    bindChannelViews();
                }, throwable -> {
                    // After the toast and finish(), the same throwable is still passed on to
                    // mErrorHandler below.
                    if(throwable instanceof NoSuchElementException)
                    {
                        ToastUtil.showShortToast(R.string.channel_not_found);
                        ChannelFeedActivity.this.finish();
                    }
                    mErrorHandler.handleError(throwable,
                            (errorResponse) -> {
                                Timber.e("Update channels error");
                                // Code 1000 posts a NoNetworkEvent and leaves the screen, and 1001
                                // takes the not-found path; every error code is logged before the
                                // switch.
                                switch (errorResponse.errorCode) {
                                    case 1000:
                                        EventBus.getDefault().post(new NoNetworkEvent());
                                        onBackPressed();
                                        break;
                                    case 1001:
                                        handleChannelNotFound();
                                }
                            });

                }));
    }

    public final void handleChannelNotFound() {
        // The toast appears only in a logged-in session, but the screen is left either way.
        if (SessionManager.isLoggedIn(getApplication())) {
            ToastUtil.showToast(getApplication(), getString(R.string.channel_not_found), Toast.LENGTH_LONG);
        }
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When this activity is the root of its task, navigateUpWithTab with "menu" runs before
        // the default back handling.
        if (isTaskRoot()) {
            DeeplinkBackstackManagment.navigateUpWithTab(this, "menu");
        }
        super.onBackPressed();
    }

    public final void hideFollowButton() {
        // followMenuItem is set only in onPrepareOptionsMenu, so this does nothing before the menu
        // exists; titleView must also be bound by then.
        if (followMenuItem != null) {
            followButton.clearAnimation();
            followButton.startAnimation(hideAnimation);
            titleView.clearAnimation();
            titleView.startAnimation(hideAnimation);
        }
    }

    public final void initAnimations() {
        showAnimation = AnimationUtils.loadAnimation(this, com.google.android.material.R.anim.abc_slide_in_bottom);
        showAnimation.setDuration(getResources().getInteger(R.integer.animation_duration_medium));
        showAnimation.setInterpolator(this, android.R.anim.overshoot_interpolator);

        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        hideAnimation.setDuration(getResources().getInteger(R.integer.animation_duration_medium));
        hideAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
    }

    /**
     * Runs after bindChannel, so the binding receives a complete data model. It also creates the
     * animations that showFollowButton and hideFollowButton use.
     */
    public final void bindChannelViews() {
        viewModel.setData(dataModel);
        viewModel.setButtonHandler(this);
        Toolbar toolbar = viewModel.collapsingToolbar.findViewById(R.id.toolbar_activity_channel);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        viewModel.appbar.addOnOffsetChangedListener(this);
        titleView = toolbar.findViewById(R.id.tv_title);
        Bundle args = new Bundle();
        args.putString("profile_id", profileId);
        args.putString("channel_id", channelId);

        Fragment fragment = new ChannelFeedFragment();
        fragment.setArguments(args);
        // replace() on R.id.body leaves a single feed fragment in that container, even if binding
        // runs again.
        getSupportFragmentManager().beginTransaction().replace(R.id.body, fragment).commit();
        initAnimations();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.follow_channel_menu, menu);
        return true;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // Collapse fraction: an offset of -160 with a scroll range of 200 gives 0.8, which takes
        // the show branch, while a fully expanded bar gives 0.0. A zero range gives NaN here, and
        // neither branch runs.
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        if (percentage >= 0.71f && isJoinButtonShown) {
            setTitleAlpha(1.0f);
            showFollowButton();
            isJoinButtonShown = !isJoinButtonShown;
        } else if (percentage < 0.71f && !isJoinButtonShown) {
            hideFollowButton();
            setTitleAlpha(0.0f);
            if (followButton != null) {
                // INVISIBLE rather than GONE keeps the view's layout space while it is hidden.
                followButton.setVisibility(View.INVISIBLE);
            }
            isJoinButtonShown = !isJoinButtonShown;
        }
        updateToolbarTint(percentage);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    public final void updateToolbarTint(float percentage) {
        // Above 0.02 and below 0.29 gives alpha 0.07, above 0.3 and below 0.7 gives 0.05, above
        // 0.71 up to 1 gives 0, and below 0.02 gives 1. Values in the gaps, such as exactly 0.3 or
        // 0.705, leave the previous alpha unchanged.
        if (percentage > 0.02f && percentage < 0.29f) {
            viewModel.toolbarTintView.setAlpha(0.07f);
        } else if (percentage > 0.3f && percentage < 0.7f) {
            viewModel.toolbarTintView.setAlpha(0.05f);
        } else if (percentage > 0.71f && percentage <= 1.0) {
            viewModel.toolbarTintView.setAlpha(0.0f);
        } else if (percentage < 0.02) {
            viewModel.toolbarTintView.setAlpha(1.0f);
        }

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        followMenuItem = menu.findItem(R.id.follow_channel_menu_item);
        // The action view is set again each time the menu is prepared, so the click listener below
        // is attached to the ImageView of that call.
        followMenuItem.setActionView(R.layout.layout_follow_channel_menu);
        followButton = (ImageView) followMenuItem.getActionView();
        followButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {

                        Animation fadeOutAnimation =
                                AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out);
                        // toggleFollow flips isFollowing first, so the count follows the new
                        // state: becoming a follower adds one, and unfollowing subtracts one.
                        toggleFollow(dataModel);
                        dataModel.setFollowerCount(dataModel.isFollowing() ? dataModel.getFollowerCount() + 1 : dataModel.getFollowerCount() - 1);
                        followButton.startAnimation(fadeOutAnimation);
                        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener(){
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                 // The icon swap waits for the fade to end and reads the already
                                 // toggled state, so it shows the unjoin icon once the user
                                 // follows.
                                 if (!dataModel.isFollowing()) {
                                     followButton.setImageResource(R.drawable.ic_join_channel);
                                     followButton.setColorFilter(defaultColor);
                                 } else {
                                     followButton.setImageResource(R.drawable.ic_unjoin_channel);
                                     followButton.setColorFilter(null);
                                 }
                            }

                        });

                    }

                });
        // The item starts hidden; showFollowButton makes it visible only after the bar collapses
        // past the threshold.
        followMenuItem.setVisible(false);
        return true;
    }

    @Override
    public int getLayoutResId() {
        return 1100;
    }

    @Override
    public boolean isSwipeDismissEnabled() {
        return false;
    }

    @Override
    public String getToolbarTitle() {
        return channelName;
    }

    public final void showFollowButton() {
        if (followMenuItem != null) {
            if (!dataModel.isFollowing()) {
                followButton.setImageResource(R.drawable.ic_join_channel);
                followButton.setColorFilter(defaultColor);
            } else {
                followButton.setImageResource(R.drawable.ic_unjoin_channel);
                followButton.setColorFilter(null);
            }
            followMenuItem.setVisible(true);
            followButton.setVisibility(View.VISIBLE);
            followButton.clearAnimation();
            followButton.startAnimation(showAnimation);
            titleView.clearAnimation();
            titleView.startAnimation(showAnimation);
        }
    }

    public static Intent createIntent(final Context context,
                                      final String id, final String profileId) {
        Intent intent = new Intent(context, ChannelFeedActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("profile_id", profileId);
        return intent;
    }

    public final void bindChannel(final ContentChannel channel) {
        channelName = channel.getName();
        dataModel.setName(channel.getName());
        dataModel.setDescription(channel.getDescription());
        dataModel.setFollowing(channel.getIsFollowingChannel());
        dataModel.setFollowerCount(channel.getFollowerCount());
        dataModel.setImageUrl(channel.getCroppedBackgroundImageUrl());
        dataModel.setBackgroundColor(getChannelColor(channel));
        // The id comes from the Intent's channelId, not from the channel object.
        dataModel.setId(channelId);
    }

    public final int getChannelColor(final ContentChannel channel) {
        // A blank color falls back to defaultColor, which onCreate assigns before any bind runs. A
        // non-blank but unparsable color makes Color.parseColor throw IllegalArgumentException.
        return StringUtils.isNotBlank(channel.getBackgroundColor())
                ? Color.parseColor(channel.getBackgroundColor()) : defaultColor;
    }

    public final void setTitleAlpha(final float alpha) {
        titleView.setAlpha(alpha);
    }

    public void toggleFollow(ChannelFeedDataModel dataModel) {
        boolean follow = dataModel.isFollowing();
        // The new count comes from the displayed joined-count text, so text "12" while not
        // following becomes "13". Integer.valueOf throws NumberFormatException if that text is not
        // a plain integer.
        int followCountValue = Integer.valueOf(viewModel.joinedCount.getText().toString());
        viewModel.joinedCount.setText(String.valueOf(!follow ? ++followCountValue : --followCountValue));
        // The event name reflects the action being taken, so tapping a followed channel records an
        // unfollow.
        FeedTrackEvent trackEvent = new FeedTrackEvent(
                "channel", follow ?
                "ADV:Channel:unfollow"
                : "ADV:Channel:follow", profileId);
        trackEvent.setContentChannelId(channelId);
        trackEvent.setUnusedFlag(true);
        trackEvent.setChannelName(channelName);
        trackEvent.setIndex("0");
        // The state flips before the repository write and the job below, and both use the new
        // value, !follow.
        dataModel.setFollowing(!follow);
        // The local repository write runs on the io scheduler, and its failures are only logged
        // through Timber.
        mCompositeDisposable.add(Completable.fromAction(() -> mChannelRepository.setFollowing(dataModel.getChannelId(), !follow))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Timber::e));
        // The job carries the new follow state and the tracking event. It is queued in the
        // background alongside the local write, with no ordering between the two.
        mApiJobManagerHandler.getJobManager().addJobInBackground(new FollowChannelJob(dataModel.getChannelId(),
                StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance()),
                StateManager.getProgramMembershipId(WeldaTraApplication.getInstance()),
                dataModel.isFollowing(), true, trackEvent));
    }
}
