/*
 * Base binding for a services landing item that keeps the description, icon, expand icon, services
 * buttons container and title views, plus the action handler and services card model variables.
 * The constructor only stores the views it is given. It has no setters, inflate helpers or binding
 * logic of its own.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel;

public abstract class AssistantLandingItemServicesBinding extends ViewDataBinding {

    public AssistantUserActionsHandler mActionHandler;

    public ServicesCardItemModel mData;

    public final TextView description;

    public final ImageView icon;

    public final ImageView expandIcon;

    public final LinearLayout servicesButtonsContainer;

    public final TextView title;


        public AssistantLandingItemServicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView description
        , ImageView icon
        , ImageView expandIcon
        , LinearLayout servicesButtonsContainer
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.icon = icon;
        this.expandIcon = expandIcon;
        this.servicesButtonsContainer = servicesButtonsContainer;
        this.title = title;
    }

}
