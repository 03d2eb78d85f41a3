/*
 * Holds the title and description text views of one app item on a landing card. It also holds the
 * item model and action handler that the subclass binds into those views and uses for clicks.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel;

public abstract class AssistantLandingCardAppBinding extends ViewDataBinding {
    public final TextView description;
    public final TextView title;
    public BaseAssistantLandingCardItemModel mData;
    public AssistantUserActionsHandler mActionHandler;

    /**
     * The subclass passes 1 as _localFieldCount, for the observed item model.
     */
    public AssistantLandingCardAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView description
        , ImageView icon
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.title = title;
    }
}
