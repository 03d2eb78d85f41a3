/*
 * Builds the onboarding video card from a feed item, copying title and description unchanged and
 * taking the first button's text.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class OnboardingVideoCardModelInitializer {

    public static OnboardingVideoCardDataModel createOnboardingVideoCard(Feed feedItem) {
        if (feedItem == null) {
            return null;
        }

        OnboardingVideoCardDataModel mOnboardingVideoCardModel = new OnboardingVideoCardDataModel();

        mOnboardingVideoCardModel.setFeedItem(feedItem);
        mOnboardingVideoCardModel.setSubtitleText(feedItem.getDescription());
        mOnboardingVideoCardModel.setTitleText(feedItem.getTitle());

        // Requires a non-null button list with at least one entry; with an empty list, get(0)
        // throws IndexOutOfBoundsException.
        mOnboardingVideoCardModel.mButton1Text = feedItem.getAttributes().getButtons().get(0).getButtonText();

        ApiButtonModel button2 = feedItem.getAttributes().getButtons().get(0);

        return mOnboardingVideoCardModel;
    }
}
