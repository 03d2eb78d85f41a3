/*
 * Callbacks from the search UI, implemented by AssistantSearchViewModel: they run a search against
 * a given endpoint, handle card taps and return the mode string.
 */
package com.weldatra.advodroid.assistantredux.search;

import android.view.View;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public interface SearchDelegate {
    void fetchResults(String query, String automatedQueryFromIntentEndPoint, String automatedQueryFromIntentMethod, String automatedQueryFromIntentPayloadString);
    void onCardClick(View view, AssistantMessageModel assistantMessageModel);

    String getSearchText();

}
