package com.weldatra.advodroid.assistantredux;

import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;

/**
 * Told by {@link AssistantDataFetcherHelper} when a landing card's items have loaded or failed, and of the inbox count.
 */
public interface LandingCardInitListener {
    void onCardLoaded(BaseAssistantLandingCardModel model);

    void onCardLoadFailed(BaseAssistantLandingCardModel model);

    void onInboxCountLoaded(int count);
}
