/*
 * View model for the onboarding video card: it loads the feed item's background image into the
 * card and, on dismiss, queues a membership update marking the welcome video as watched. The
 * dependency is injected from the application graph in the constructor. The card's title, subtitle
 * and error text are kept in this class's own fields, and setting them notifies bound views.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.model.ProgramMembership;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.JsonUtil;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class OnboardingVideoCardDataModel extends ArticleCardModel {
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    public String titleText;
    public String subtitleText2;

    public String mButton1Text;

    public String mErrorText;

    public Feed mFeedItem;

    public OnboardingVideoCardDataModel() {
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectOnboardingVideoCardDataModel(this);
    }

    /**
     * viewModel.mFeedItem must already be set, because its background URL is read here.
     */
    public static void bindBackground(ImageView view, ImageView blackOverlay, ProgressBar progressBar
            , OnboardingVideoCardDataModel viewModel, ImageView playIcon) {
        final Context context = view.getContext();
        final ProgressBar progressBarF = progressBar;
        // Clears any earlier Glide request on this view first, so a reused view does not show an
        // old image.
        Glide.with(view).clear(view);
        progressBar.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        blackOverlay.setVisibility(View.VISIBLE);
        // The image is loaded only for a URL that is both non-blank and valid; otherwise the
        // spinner is hidden and the play icon shown at once.
        if (StringUtils.isNotBlank(viewModel.mFeedItem.getBackgroundImageUrl()) && Util.isValidUrl(viewModel.mFeedItem.getBackgroundImageUrl())) {
            GlideLoader.loadInto(context, viewModel.mFeedItem.getBackgroundImageUrl(), view, new BaseRequestListener<Drawable>() {
                @Override
                public void onRequestFinished() {
                    progressBarF.setVisibility(View.GONE);
                }

                @Override
                public void onResourceLoaded() {
                    // In the loading branch, the play icon is made visible only when the image
                    // resource has loaded.
                    playIcon.setVisibility(View.VISIBLE);
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            playIcon.setVisibility(View.VISIBLE);
        }
    }

    public void onDismissClick(View view) {
        Context context = view.getContext();
        // Without a network connection no job is queued; a NoNetworkEvent is posted instead.
        if (Util.isNetworkAvailable(context)) {
            // The request carries one membership with only the welcome-video-watched flag set.
            ProgramMembership membership = new ProgramMembership();
            membership.setWelcomeVideoWatched(true);
            ProgramMembershipRequestResponse requestResponse = new ProgramMembershipRequestResponse();
            requestResponse.getProgramMemberships().add(membership);
            mApiJobManagerHandler.getJobManager().addJobInBackground(new UpdateProgramMemberShipJob(StateManager.getSessionId(),
                    getFeedItemId2(), "dismiss",
                    JsonUtil.toJson(requestResponse),
                    StateManager.getProgramMembershipId(WeldaTraApplication.getInstance())
            ));
        } else {
            EventBus.getDefault().post(new NoNetworkEvent());
        }
    }

    @Override
    public String getSubtitleText() {
        return subtitleText2;
    }

    /**
     * Getter and setter pairs override the parent's, so title and subtitle read and write this
     * class's fields and notify their own property ids.
     */
    @Override
    public void setSubtitleText(String subtitleText) {
        this.subtitleText2 = subtitleText;
        notifyPropertyChanged(151);
    }

    @Override
    public String getTitleText() {
        return titleText;
    }

    @Override
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        notifyPropertyChanged(19);
    }

    public String getErrorText() {
        return mErrorText;
    }

    public void setErrorText(String errorText) {
        mErrorText = errorText;
        // notifyChange refreshes every bound property, not just the error text.
        notifyChange();
    }

    public String getButton1Text() {
        return mButton1Text;
    }

    @Override
    public String getFeedItemId2() {
        // Needs mFeedItem set through setFeedItem first.
        return mFeedItem.getId();
    }


    @Override
    public Feed getFeedItem() {
        return mFeedItem;
    }

    @Override
    public void setFeedItem(Feed feedItem) {
        mFeedItem = feedItem;
    }
}
