/*
 * Holds the explore layout's three views as public final fields (a multi-state container, the item
 * RecyclerView and the SwipeRefreshLayout), assigned once after ViewDataBinding is set up with the
 * given component, root and observable slot count.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AssistantExploreFragmentBinding extends ViewDataBinding {
    public final com.weldatra.advodroid.customviews.SCMultiStateView multiState;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;

    public AssistantExploreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weldatra.advodroid.customviews.SCMultiStateView multiState
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multiState = multiState;
        this.recyclerView = recyclerView;
        this.swipeContainer = swipeContainer;
    }
}
