/*
 * Abstract poll-card binding that holds the two text views and the two bound variables, click
 * handler and item model, which the concrete subclass reads and writes. Its constructor passes the
 * root and local field count to ViewDataBinding, then stores the views.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AssistantBotItemPollViewModel extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView carouselPollResult;
    @NonNull
    public final android.widget.TextView carouselPollTitle;
    // variables
    @Nullable
    public com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler mClickHandler;
    @Nullable
    public com.weldatra.advodroid.assistant.datamodel.AssistantItemModel mData;

    public AssistantBotItemPollViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView carouselPollResult, android.widget.TextView carouselPollTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselPollResult = carouselPollResult;
        this.carouselPollTitle = carouselPollTitle;
    }
}
