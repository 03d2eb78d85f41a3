/*
 * Declares the view references and the one bindable variable of a feed screen: a RecyclerView, a
 * multi-state container and an ObservableBoolean for new-feed loading. Subclasses decide how the
 * variable reaches the views.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class BaseFeedsFragmentViewModel extends ViewDataBinding {
    public final RecyclerView feed;
    public final SCMultiStateView multiState;
    // variables
    public ObservableBoolean mLoadingNewFeeds;

    public BaseFeedsFragmentViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView feed
        , LinearLayout feedEmptyView
        , ProgressBar loading
        , SCMultiStateView multiState
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feed = feed;
        this.multiState = multiState;
    }
    /**
     * Implementations must store the value, watch it for changes and schedule a rebind.
     */
    public abstract void setLoadingNewFeeds(ObservableBoolean loadingNewFeeds);
}
