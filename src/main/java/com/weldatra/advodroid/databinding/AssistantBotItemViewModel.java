/*
 * Abstract carousel binding whose view is a HorizontalOptRecyclerView, holding that view and the
 * bound AssistantMessageModel for the concrete subclass. Its constructor passes root and local
 * field count to ViewDataBinding and stores the carousel.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AssistantBotItemViewModel extends ViewDataBinding {
    // views
    @NonNull
    public final com.weldatra.advodroid.customviews.HorizontalOptRecyclerView carousel;
    // variables
    @Nullable
    public com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel mData;

    public AssistantBotItemViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , com.weldatra.advodroid.customviews.HorizontalOptRecyclerView carousel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carousel = carousel;
    }
}
