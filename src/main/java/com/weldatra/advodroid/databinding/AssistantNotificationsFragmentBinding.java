/*
 * Abstract binding that exposes four views of a fragment layout, a multi-state container, a swipe
 * refresh wrapper, a recycler list and a progress bar, plus an observable loading flag that the
 * generated subclass binds.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantNotificationsFragmentBinding extends ViewDataBinding {
    public final RecyclerView contentList;
    public final SCMultiStateView contentListMultistate;
    public final ProgressBar loading;
    public final SwipeRefreshLayout swipeContainer;

    /**
     * Null until set; the subclass reads it to drive the progress bar's visibility.
     */
    public ObservableBoolean mLoadingNewData;

    public AssistantNotificationsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView contentList, SCMultiStateView contentListMultistate, ProgressBar loading,
        SwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentList = contentList;
        this.contentListMultistate = contentListMultistate;
        this.loading = loading;
        this.swipeContainer = swipeContainer;
    }
}
