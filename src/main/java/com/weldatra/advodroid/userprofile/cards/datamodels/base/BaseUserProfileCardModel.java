/*
 * Common observable state for user profile cards: the loading and empty-state flags, whether the
 * card belongs to the current user, the profile id and the short-list type. Subclasses supply
 * getCardType. Every setter except setProfileId raises a property-change notification with its own
 * id, so bound layouts re-read the value.
 */
package com.weldatra.advodroid.userprofile.cards.datamodels.base;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.databinding.CommonEmptyViewBinding;

public abstract class BaseUserProfileCardModel extends BaseObservable {
    public boolean mStopLoadingAnimation;
    public boolean mShowEmptyState;
    public boolean mIsCurrentUser;
    public String mProfileId;
    public CommonEmptyViewBinding mCommonEmptyViewBinder;
    public ApplicationConstants.ShortListType mShortLisType;

    /**
     * Each subclass returns its card type; UserProfileCardModel returns null.
     */
    public abstract String getCardType();

    @Bindable
    public boolean getStopLoadingAnimation() {
        return mStopLoadingAnimation;
    }

    @Bindable
    public boolean getShowEmptyState() {
        return mShowEmptyState;
    }

    @Bindable
    public boolean getIsCurrentUser() {
        return mIsCurrentUser;
    }

    @Bindable
    public String getProfileId() {
        return mProfileId;
    }

    @Bindable
    public ApplicationConstants.ShortListType getShortListType() {
        return mShortLisType;
    }

    public void setStopLoadingAnimation(boolean stopLoadingAnimation) {
        mStopLoadingAnimation = stopLoadingAnimation;
        notifyPropertyChanged(30);
    }

    public void setShowEmptyState(boolean showEmptyState) {
        mShowEmptyState = showEmptyState;
        notifyPropertyChanged(21);
    }


    public void setIsCurrentUser(boolean isCurrentUser) {
        mIsCurrentUser = isCurrentUser;
        // Turning the flag on replaces the profile id with the one StateManager stores for the
        // application; turning it off keeps whatever id was set before.
        if (mIsCurrentUser) {
            mProfileId = StateManager.getProfileId(WeldaTraApplication.getInstance());
        }
        notifyPropertyChanged(101);
    }

    public void setProfileId(String profileId) {
        mProfileId = profileId;
    }

    public void setShortListType(ApplicationConstants.ShortListType shortLisType) {
        mShortLisType = shortLisType;
        notifyPropertyChanged(147);
    }
}
