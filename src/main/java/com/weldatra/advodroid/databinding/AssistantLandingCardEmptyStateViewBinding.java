/*
 * Holds the icon, see-all icon and title views of a landing card's empty state. It also holds the
 * card model, the see-all flag and the action handler as fields for a concrete binding to fill.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;

public abstract class AssistantLandingCardEmptyStateViewBinding extends ViewDataBinding {
    public final ImageView icon;
    public final ImageView iconSeeAll;
    public final TextView title;
    public BaseAssistantLandingCardModel mData;
    /**
     * This is a plain boolean with no setter here, so it reads false until it is assigned.
     */
    public boolean mShowSeeAll;
    public AssistantUserActionsHandler mActionHandler;

    public AssistantLandingCardEmptyStateViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView description
        , ImageView icon
        , ImageView iconSeeAll
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.iconSeeAll = iconSeeAll;
        this.title = title;
    }
}
