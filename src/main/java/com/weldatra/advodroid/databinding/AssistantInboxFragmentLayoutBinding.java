/*
 * Base binding for an inbox layout of assistant cards. It keeps the cards container, the
 * multi-state view and the SwipeRefreshLayout as public fields, and declares abstract setters
 * taking an AssistantUserActionsHandler and a BaseAssistantCardModel, the same types as the
 * mActionHandler and mData fields. The NestedScrollView passed to the constructor is not stored.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantInboxFragmentLayoutBinding extends ViewDataBinding {
    public final LinearLayout cardsList;
    public final SCMultiStateView multiState;
    public final SwipeRefreshLayout swipeContainer;
    public AssistantUserActionsHandler mActionHandler;
    public BaseAssistantCardModel mData;

    public AssistantInboxFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout cardsList
        , SCMultiStateView multiState
        , NestedScrollView scrollView
        , SwipeRefreshLayout swipeContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardsList = cardsList;
        this.multiState = multiState;
        this.swipeContainer = swipeContainer;
    }
    public abstract void setActionHandler(AssistantUserActionsHandler ActionHandler);
    public abstract void setData(BaseAssistantCardModel Data);
}
