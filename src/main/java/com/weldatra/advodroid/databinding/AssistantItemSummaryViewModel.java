/*
 * Holds the summary card's text and image views and the two variables its binding reads. mData
 * supplies the title, description, image and table content, and mSearchDelegate receives card
 * clicks. The subclass resolves the views and fills these fields.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.search.SearchDelegate;

public abstract class AssistantItemSummaryViewModel extends ViewDataBinding {
    public final TextView cardDescription;
    public final ImageView cardImage;
    public final TextView cardText;
    public AssistantMessageModel mData;
    public SearchDelegate mSearchDelegate;

    /**
     * _localFieldCount sizes the base class's table of observed objects. The subclass passes 3,
     * for its model, subject and data slots.
     */
    public AssistantItemSummaryViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cardDescription
        , ImageView cardImage
        , TextView cardText
        , androidx.constraintlayout.widget.Guideline guideLineLeft
        , androidx.constraintlayout.widget.Guideline guideLineRight
        , androidx.constraintlayout.widget.Guideline guideLineTop
        , androidx.constraintlayout.widget.Guideline imageGuideLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDescription = cardDescription;
        this.cardImage = cardImage;
        this.cardText = cardText;
    }
}
