/*
 * Abstract base for the to-do landing card binding, holding the item list container, the included
 * header binding, the multi-state view and the three variables that the subclass binds: the
 * fetcher, the action handler and the to-do card model.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ToDoCardModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantLandingCardTodosBinding extends ViewDataBinding {

    public final LinearLayout dataList;

    public final AssistantLandingHeaderBinding header;

    public final SCMultiStateView multiState;

    public AssistantDataFetcherHelper mFetcher;

    public AssistantUserActionsHandler mActionHandler;

    public ToDoCardModel mData;

    public AssistantLandingCardTodosBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout dataList, AssistantLandingHeaderBinding header, SCMultiStateView multiState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataList = dataList;
        this.header = header;
        // Registers the included header as a contained binding, so rebind requests from the header
        // are forwarded to this binding rather than scheduled on their own.
        setContainedBinding(this.header);
        this.multiState = multiState;
    }
}
