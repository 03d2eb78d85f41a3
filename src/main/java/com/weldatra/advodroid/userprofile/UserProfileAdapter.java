/*
 * Builds and tracks the card list behind the profile screens on top of MultiTypeDataBoundAdapter.
 * Each load method creates a card model, keeps it in a field and appends it with addItem. Later
 * setters push fetched data or loading and empty-state flags into those same instances, so fields
 * and the item list stay in step. Getters return a card only while mItems still holds it.
 * showPrivateProfile swaps the following carousel and recent-activity cards for one
 * private-profile card. Every bound row also receives its position and both click handlers.
 */
package com.weldatra.advodroid.userprofile;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.dh.android.googleplay.R;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/*
    This is the adapter that adds and removes the cards to power the profile activities.
 */

public class UserProfileAdapter extends MultiTypeDataBoundAdapter {

    @Inject
    public CacheManager mCacheManager;
    @Inject
    public EventQueue mEventQueue;

    public String userId;
    public BaseArticleCardClickHandler articleClickHandler;
    public UserProfileClickHandler profileClickHandler;

    @Nullable
    public ShortListCardModel recentActivityCard = null;
    @Nullable
    public UserProfileCarouselCardModel followingCarousel;
    @Nullable
    public ShortListCardModel privateProfileCard = null;
    @Nullable
    public UserProfileCardModel userDetailsCard;

    public UserProfileAdapter(String userId, BaseArticleCardClickHandler articleClickHandler, Activity activity) {
        super();
        // Injection must run before profileClickHandler is built, because that constructor reads
        // mCacheManager and mEventQueue, which would otherwise still be null.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectUserProfileAdapter(this);
        this.userId = userId;
        this.articleClickHandler = articleClickHandler;
        this.profileClickHandler = new UserProfileClickHandler(activity, mCacheManager, mEventQueue, BehaviorAnalytics.getProfileLocation(userId));
    }

    @Override
    public int getItemLayoutId(int position) {
        // Both the recent-activity and the private-profile cards are ShortListCardModel, so they
        // share one layout; any other item type yields 0.
        Object item = getItem(position);
        int layoutResId = 0;
        if (item instanceof ShortListCardModel) {
            layoutResId = R.layout.user_profile_shortlist_card;
        } else if (item instanceof UserProfileCarouselCardModel) {
            layoutResId = R.layout.user_profile_carousel_card;
        }
        return layoutResId;
    }

    public void updateUserDetails(ProfileData profileData) {
        if (userDetailsCard != null && profileData != null) {
            userDetailsCard.setStopLoadingAnimation(true);
            userDetailsCard.bindProfileData(profileData);
        }
    }

    public final boolean isInAdapter(Object object) {
        // contains compares with equals, so this checks that the card is still listed after
        // removeItem calls, not just that the field is set.
        return mItems != null && mItems.contains(object);
    }

    public void setRecentFeedItems(List<Feed> items) {
        // Requires loadRecentActivity to have run first. The empty state is cleared before the
        // items arrive so the list, not the placeholder, is shown.
        recentActivityCard.setShowEmptyState(false);
        recentActivityCard.setFeedItems(items);
    }

    public void loadFollowingCarousel() {
        followingCarousel = new UserProfileCarouselCardModel(ApplicationConstants.ShortListType.FOLLOWING);
        followingCarousel.setIsCurrentUser(UserUtils.isCurrentUser(userId, WeldaTraApplication.getInstance()));
        addItem(followingCarousel);
    }


    public void loadRecentActivity() {
        // The card gets its own BaseArticleCardClickHandler built from the shared handler and
        // tagged RECENT, so clicks from this list can be told apart.
        recentActivityCard = new ShortListCardModel(ApplicationConstants.ShortListType.RECENT, new BaseArticleCardClickHandler(articleClickHandler, ApplicationConstants.ShortListType.RECENT), userId, "recent_activity");
        recentActivityCard.setIsCurrentUser(UserUtils.isCurrentUser(userId, WeldaTraApplication.getInstance()));
        addItem(recentActivityCard);
    }

    public List<ShortListCardModel> getRecentActivityCards() {
        // Always a one-element fixed-size list; the element is null until loadRecentActivity runs.
        ShortListCardModel[] recentCards = {recentActivityCard};
        return Arrays.asList(recentCards);
    }

    public ShortListCardModel getRecentActivityCard() {
        if (recentActivityCard != null && isInAdapter((recentActivityCard))) {
            return recentActivityCard;
        } else {
            return null;
        }
    }

    @Override
    public DataBoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(DataBoundViewHolder holder, int position, final List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // generated data binding variable ids: position, profile click handler, feed click handler
        holder.binding.setVariable(141, position);
        holder.binding.setVariable(62, profileClickHandler);
        holder.binding.setVariable(98, articleClickHandler);
    }


    public void loadUserDetails(ProfileData profileData) {
        // The card is kept only in userDetailsCard: unlike the other load methods, it is not
        // passed to addItem. Later data reaches it through updateUserDetails.
        userDetailsCard = new UserProfileCardModel(ApplicationConstants.ShortListType.USER_DETAILS);
        userDetailsCard.setIsCurrentUser(UserUtils.isCurrentUser(userId, WeldaTraApplication.getInstance()));
        userDetailsCard.bindProfileData(profileData);
    }

    public UserProfileCardModel getUserDetailsCard() {
        return this.userDetailsCard;
    }

    public UserProfileClickHandler getClickHandler() {
        return this.profileClickHandler;
    }

    @Nullable
    public UserProfileCarouselCardModel getFollowingCarousel() {
        if (followingCarousel != null && isInAdapter((followingCarousel))) {
            return followingCarousel;
        } else {
            return null;
        }
    }

    public void setFollowingFeed(Feed feed, String currentProfileId) {
        // A null feed leaves the carousel in its loading state; finishProfileFeedLoading later
        // turns that into the empty state.
        if (followingCarousel != null && feed != null) {
            followingCarousel.setShowEmptyState(false);
            followingCarousel.setStopLoadingAnimation(true);
            followingCarousel.bindFeed(feed);
            followingCarousel.setProfileId(currentProfileId);
        }
    }

    public void removePrivateProfileCard() {
        // The field is kept after removal, so a later showPrivateProfile re-adds this same
        // instance instead of building a new one.
        if (privateProfileCard != null) {
            removeItem(privateProfileCard);
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void finishProfileFeedLoading() {
        if (followingCarousel != null) {
            followingCarousel.setStopLoadingAnimation(true);
            // No feed bound by the time loading ends means nothing came back, so the empty state
            // replaces the spinner.
            if (followingCarousel.getFeed() == null) {
                showFollowingEmptyState();
            }
        }
    }

    public void showFollowingEmptyState() {
        // Requires loadFollowingCarousel to have run; the field is dereferenced without a check.
        followingCarousel.setShowEmptyState(true);
    }

    public void showPrivateProfile() {
        if (followingCarousel != null) {
            removeItem(followingCarousel);
            // Removed cards also drop their data, so a card that is shown again cannot show the
            // hidden profile's content.
            followingCarousel.bindFeed(null);
        }
        if (recentActivityCard != null) {
            removeItem(recentActivityCard);
            recentActivityCard.setFeedItems(null);
        }
        if (privateProfileCard == null) {
            privateProfileCard = new ShortListCardModel(ApplicationConstants.ShortListType.PRIVATE_PROFILE, null, userId, null);
            addItem(privateProfileCard);
            // Flags are set after addItem; the card shows no spinner and only its empty-state
            // content.
            privateProfileCard.setStopLoadingAnimation(true);
            privateProfileCard.setShowEmptyState(true);
        } else if (!isInAdapter(privateProfileCard)) {
            addItem(privateProfileCard);
        }
    }

    public void showRecentEmptyState() {
        // Clears the items as well, so a card that had data falls back to the placeholder alone.
        recentActivityCard.setShowEmptyState(true);
        recentActivityCard.setFeedItems(null);
    }
}
