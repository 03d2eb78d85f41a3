/*
 * Declares the views and variables of a promoted-channel card: a background image with an overlay
 * and loading bar, the channel name, a follow button and a follower count. It also holds the card
 * data and the click handler used for the follow button, and the implementation class binds them.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class PromotedChannelCardViewModel extends ViewDataBinding {

    /**
     * In the implementation this is read only when the follow button is tapped, not during
     * binding.
     */
    public BaseArticleCardClickHandler mButtonHandler;
    public CarouselPromotedChannelCard mData;
    public final ImageView background;
    public final TextView channelName;
    public final ImageView followbutton;
    public final TextView followerCount;
    public final ImageView imageoverlay;
    public final ProgressBar loading;

    public PromotedChannelCardViewModel(Object _bindingComponent, View _root, int localFieldCount
        , ImageView background
        , TextView channelName
        , ImageView followbutton
        , TextView followerCount
        , ImageView imageoverlay
        , ProgressBar loading
        ) {
        super(_bindingComponent, _root, localFieldCount);
        this.background = background;
        this.channelName = channelName;
        this.followbutton = followbutton;
        this.followerCount = followerCount;
        this.imageoverlay = imageoverlay;
        this.loading = loading;
    }
}
