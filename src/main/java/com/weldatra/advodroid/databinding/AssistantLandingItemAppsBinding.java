/*
 * Abstract binding for a services item in the assistant landing list: it stores six views
 * (description, details container, expand icon, icon, main container and title) and has fields for
 * a ServicesCardItemModel and an AssistantUserActionsHandler. No setters are declared in this
 * class.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel;

public abstract class AssistantLandingItemAppsBinding extends ViewDataBinding {
    public final TextView description;
    public final LinearLayout detailsData;
    public final ImageView expandIcon;
    public final ImageView icon;
    public final ConstraintLayout mainDataContainer;
    public final TextView title;
    /**
     * Public, non-final and null until assigned; the constructor leaves both variable fields
     * unset.
     */
    public AssistantUserActionsHandler mActionHandler;
    public ServicesCardItemModel mData;
    public AssistantLandingItemAppsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, LinearLayout detailsData, ImageView expandIcon, ImageView icon, ConstraintLayout mainDataContainer, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.detailsData = detailsData;
        this.expandIcon = expandIcon;
        this.icon = icon;
        this.mainDataContainer = mainDataContainer;
        this.title = title;
    }

}
