/*
 * Declares the view and variable fields for a discover list item. The constructor stores the
 * description and title TextViews, and mData and mInteractor hold the button model and click
 * handler used during binding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AssistantDiscoverItemViewBinding extends ViewDataBinding {
    public final android.widget.TextView description;
    public final android.widget.TextView title;
    public com.weldatra.advodroid.api.model.ApiButtonModel mData;
    public com.weldatra.advodroid.assistant.UserActionInteractor mInteractor;

    public AssistantDiscoverItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView description
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.title = title;
    }
}
