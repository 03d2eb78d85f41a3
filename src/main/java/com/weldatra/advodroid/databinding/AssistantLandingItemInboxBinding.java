/*
 * Declares the base binding for an inbox landing item. It holds the description, icon and title
 * views, the action handler and inbox item variables, and static helpers that inflate the inbox
 * item layout into a concrete binding. The setters are abstract, so the concrete class decides how
 * a new value refreshes the views.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.dh.android.googleplay.R;

public abstract class AssistantLandingItemInboxBinding extends ViewDataBinding {

    public AssistantUserActionsHandler mActionHandler;

    public AssistantInboxItem mData;

    public final TextView description;

    public final ImageView icon;

    public final TextView title;


    // setters

    public abstract void setData(com.weldatra.advodroid.api.model.assistant.AssistantInboxItem data);

    public abstract void setActionHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler);

        public AssistantLandingItemInboxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView description
        , ImageView icon
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

            /**
             * Uses the default binding component, so a caller needs only an inflater.
             */
            public static AssistantLandingItemInboxBinding inflate(LayoutInflater inflater) {
                return inflate(inflater, DataBindingUtil.getDefaultComponent());
            }

            @Deprecated
            public static AssistantLandingItemInboxBinding inflate(LayoutInflater inflater, Object component) {
                // Inflates with no parent and without attaching, so the caller must add the root
                // to a view group. The cast depends on the layout being bound to this class.
                return (AssistantLandingItemInboxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.assistant_landing_item_inbox, null, false, component);
            }

}
