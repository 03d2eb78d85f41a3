/*
 * Declares the binding for a channel card: final references to its six views plus a
 * ChannelsClickListener for clicks and the ExploreChannelCardModel being shown. The constructor
 * passes the binding component, root and local field count to ViewDataBinding and stores the views
 * ChannelCardViewModelImpl supplies.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.FollowButton;
import com.weldatra.advodroid.explore.ChannelsClickListener;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

public abstract class ChannelCardViewModel extends ViewDataBinding {
    public final ImageView backgroundImageOverlay;
    public final ImageView channelBackground;
    public final TextView channelName;
    public final FollowButton followButton;
    public final TextView followerCount;
    public final TextView newContent;
    /**
     * Both variables are written by the subclass setters and read during binding and clicks;
     * either may be null.
     */
    public ChannelsClickListener mButtonHandler;
    public ExploreChannelCardModel mData;

    public ChannelCardViewModel(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backgroundImageOverlay, ImageView channelBackground, TextView channelName,
        FollowButton followButton, TextView followerCount, TextView newContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImageOverlay = backgroundImageOverlay;
        this.channelBackground = channelBackground;
        this.channelName = channelName;
        this.followButton = followButton;
        this.followerCount = followerCount;
        this.newContent = newContent;
    }
}
