/*
 * Abstract view-all binding that keeps the arrow image view and the two bound variables, click
 * handler and item model, for the concrete subclass to set and read. Its constructor passes root
 * and local field count up to ViewDataBinding and stores the image view.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AssistantBotItemViewAllViewModel extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView viewAllImage;
    // variables
    @Nullable
    public com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler mClickHandler;
    @Nullable
    public com.weldatra.advodroid.assistant.datamodel.AssistantItemModel mData;

    public AssistantBotItemViewAllViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView viewAllImage, android.widget.TextView viewAllLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewAllImage = viewAllImage;
    }
}
