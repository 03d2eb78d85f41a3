/*
 * Abstract binding for a resource list item. It keeps the action handler and the model that the
 * implementing class binds, along with final references to the attributes text, icon and title
 * views passed in by that class's constructor.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;

public abstract class AssistantResourceItemViewBinding extends ViewDataBinding {
    public AssistantUserActionsHandler mActionHandler;
    public ResourcesCardItemModel mData;
    public final TextView attributes;
    public final ImageView icon;
    public final TextView title;

    public AssistantResourceItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView attributes
        , ImageView icon
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attributes = attributes;
        this.icon = icon;
        this.title = title;
    }
}
