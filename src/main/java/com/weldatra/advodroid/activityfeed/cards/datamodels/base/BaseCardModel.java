/*
 * Abstract data-binding model shared by feed cards. It carries the card's position, location,
 * channel id and profile id as plain strings with getters and setters, plus a helper that hides
 * the soft keyboard for a view. Subclasses must supply the feed item behind the card and that
 * item's id, which question cards use when they submit answers.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.base;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.util.ui.UIUtil;

public abstract class BaseCardModel extends BaseObservable{
    public String mCardPosition;
    public String mCardLocation;
    public String mChannelId;
    public String mProfileId;

    public void hideKeyboard(View view) {
        UIUtil.hideKeyboardFromView(view);
    }

    public void setCardPosition(String cardPosition) {
        mCardPosition = cardPosition;
    }

    public void setChannelId(String channelId) {
        mChannelId = channelId;
    }

    public String getCardLocation() {
        return mCardLocation;
    }

    public String getProfileId() {
        return mProfileId;
    }

    public String getCardPosition() {
        return mCardPosition;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public void setProfileId(String profileId) {
        this.mProfileId = profileId;
    }

    public void setCardLocation(String cardLocation) {
        mCardLocation = cardLocation;
    }

    public abstract Feed getFeedItem();

    public abstract String getFeedItemId2();
}
