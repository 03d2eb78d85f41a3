/*
 * Holds the views of a command list row (its attribution text, icon and title), together with the
 * action handler and button model that the concrete binding binds into them.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;

public abstract class AssistantCommandsItemLayoutBinding extends ViewDataBinding {
    public final TextView attribution;
    public final ImageView icon;
    public final TextView title;
    /**
     * The subclass reads this when a click happens; it is not bound to any view.
     */
    public AssistantUserActionsHandler mActionHandler;
    public ButtonItemModel mData;
    public AssistantCommandsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView attribution
        , ImageView icon
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attribution = attribution;
        this.icon = icon;
        this.title = title;
    }
}
