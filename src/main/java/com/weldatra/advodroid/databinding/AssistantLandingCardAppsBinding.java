/*
 * Holds the title text view and the list container of a landing card that groups apps. It also
 * holds the card model and action handler that the subclass binds into those views.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

public abstract class AssistantLandingCardAppsBinding extends ViewDataBinding {
    public final android.widget.LinearLayout dataList;
    public final TextView title;
    public BaseAssistantCardModel mData;
    public AssistantUserActionsHandler mActionHandler;

    /**
     * The subclass passes 1 as _localFieldCount, for the observed title field.
     */
    public AssistantLandingCardAppsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout dataList
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataList = dataList;
        this.title = title;
    }
}
