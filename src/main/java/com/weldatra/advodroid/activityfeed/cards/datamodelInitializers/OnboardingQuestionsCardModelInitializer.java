/*
 * Creates the onboarding questions card model from a feed item's question list and a
 * caller-supplied FragmentManager, then attaches the item to it.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import androidx.fragment.app.FragmentManager;

import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class OnboardingQuestionsCardModelInitializer {

    public static OnboardingQuestionsCardDataModel createOnboardingQuestionsCard(Feed mFeedItem, FragmentManager fm) {
        if (mFeedItem == null) {
            return null;
        }

        // The attributes are read without a check, so a non-null item must also carry them.
        OnboardingQuestionsCardDataModel mOnboardingQuestionsCardModel = new OnboardingQuestionsCardDataModel(mFeedItem.getAttributes().getQuestions(), fm);
        mOnboardingQuestionsCardModel.mFeedItem = mFeedItem;

        return mOnboardingQuestionsCardModel;
    }
}
