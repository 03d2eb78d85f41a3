/*
 * Base binding for an assistant landing layout. Its constructor accepts eight views but keeps only
 * the MotionLayout as the public container field, passing the component, root and observable count
 * on to ViewDataBinding. The other seven views are not stored.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantFragmentViewModelRedux extends ViewDataBinding {
    public final MotionLayout container;

    public AssistantFragmentViewModelRedux(Object _bindingComponent, View _root, int _localFieldCount, View appbarStub, TextView appbarTitle, RecyclerView assistantFeed, MotionLayout container, SCMultiStateView multiState, CardView searchCard, SwipeRefreshLayout swipeContainer, Toolbar toolbarLandingRedux) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
