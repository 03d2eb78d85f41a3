/*
 * Declares the binding for the channel detail screen: final references to its views plus two
 * settable variables, a ChannelFeedActivity that handles button presses and the
 * ChannelFeedDataModel being shown. The constructor hands the binding component, root view and
 * local field count to ViewDataBinding and stores the view references it is given.
 * ChannelActivityViewModelImpl looks the views up and supplies them. Callers change the two
 * variables only through the abstract setters, and the subclass turns those calls into scheduled
 * view updates.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.channeldetails.datamodels.ChannelFeedDataModel;

public abstract class ChannelActivityViewModel extends ViewDataBinding {
    public final AppBarLayout appbar;
    public final AppCompatTextView channelDescription;
    public final AppCompatImageView channelFollowCheck;
    public final ImageView channelImage;
    public final AppCompatTextView channelTitle;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AppCompatButton joinButton;
    public final TextView joinedCount;
    public final Toolbar toolbarActivityChannel;
    public final Toolbar toolbarDeeplink;
    public final ConstraintLayout toolbarTintView;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvTitle2;
    /**
     * Read at click time by the join button's callback in the subclass; while it is null a click
     * does nothing.
     */
    public ChannelFeedActivity mButtonHandler;
    /**
     * The model whose values fill the views; the subclass registers it for change notifications
     * when it is set, and it may be null.
     */
    public ChannelFeedDataModel mData;

    public ChannelActivityViewModel(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbar, FrameLayout body, AppCompatTextView channelDescription,
        AppCompatImageView channelFollowCheck, ImageView channelImage,
        AppCompatTextView channelTitle, CollapsingToolbarLayout collapsingToolbar,
        Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight,
        Guideline guidelineTop, AppCompatButton joinButton, TextView joinedCount,
        Toolbar toolbarActivityChannel, Toolbar toolbarDeeplink, ConstraintLayout toolbarTintView,
        AppCompatTextView tvTitle, AppCompatTextView tvTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.channelDescription = channelDescription;
        this.channelFollowCheck = channelFollowCheck;
        this.channelImage = channelImage;
        this.channelTitle = channelTitle;
        this.collapsingToolbar = collapsingToolbar;
        this.joinButton = joinButton;
        this.joinedCount = joinedCount;
        this.toolbarActivityChannel = toolbarActivityChannel;
        this.toolbarDeeplink = toolbarDeeplink;
        this.toolbarTintView = toolbarTintView;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    /**
     * Implementations store the value and schedule a rebind rather than touching views directly.
     */
    public abstract void setButtonHandler(ChannelFeedActivity buttonHandler);

    /**
     * Setting a new model also moves change observation to it, so later property changes on the
     * old model no longer reach this binding.
     */
    public abstract void setData(ChannelFeedDataModel data);
}
