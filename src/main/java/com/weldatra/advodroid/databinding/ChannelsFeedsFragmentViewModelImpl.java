/*
 * Binds two ObservableBoolean flags onto the feeds screen. feedsRefreshing drives the
 * SwipeRefreshLayout spinner, and loadingNewFeeds is handed to the included feeds list binding.
 * Both flags are observed as local fields 0 and 1 and the include as field 2, so a change in any
 * of them marks a dirty bit. executeBindings applies the dirty groups and then runs the include's
 * own pending work in the same pass.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.dh.android.googleplay.R;

public class ChannelsFeedsFragmentViewModelImpl extends ChannelsFeedsFragmentViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the three mapped views; the view at index 1 hosts base_feeds_list_layout,
        // whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1
            , new String[] {"base_feeds_list_layout"}
            , new int[] {2}
            , new int[] {R.layout.base_feeds_list_layout});
        // There are no views that are mapped only by id.
        sViewsWithIds = null;
    }
    // dirty flags: 0x1 loadingNewFeeds, 0x2 feedsRefreshing, 0x4 include, 0x8 initial bind
    public long mDirtyFlags = -1L;

    public ChannelsFeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: coordinator 0, swipe container 1, include binding 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 sets loadingNewFeeds and 191 sets feedsRefreshing; other ids return false.
        if (4 == variableId) {
            setLoadingNewFeeds((ObservableBoolean) variable);
        } else {
            if (191 != variableId) {
                return false;
            }
            setFeedsRefreshing((ObservableBoolean) variable);
        }
        return true;
    }

    public void setLoadingNewFeeds(ObservableBoolean loadingNewFeeds) {
        // Re-registering field 0 stops observing the previous ObservableBoolean and starts on the
        // new one.
        updateRegistration(0, loadingNewFeeds);
        this.mLoadingNewFeeds = loadingNewFeeds;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work still pending in the include also counts, because executeBindings runs the include
        // as part of this binding.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so a full rebind reaches the nested views.
        include.invalidateAll();
        requestRebind();
    }

    public ChannelsFeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers the two flags plus the include.
        super(bindingComponent, root, 3
            , (CoordinatorLayout) bindings[0]
            , (BaseFeedsFragmentViewModel) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.feedCoordinator.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setFeedsRefreshing(ObservableBoolean feedsRefreshing) {
        updateRegistration(1, feedsRefreshing);
        this.mFeedsRefreshing = feedsRefreshing;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field: 0 loadingNewFeeds, 1 feedsRefreshing, 2 the include.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeInclude((BaseFeedsFragmentViewModel) object, fieldId);
            }
            return onChangeFeedsRefreshing((ObservableBoolean) object, fieldId);
        }
        return onChangeLoadingNewFeeds((ObservableBoolean) object, fieldId);
    }

    public final boolean onChangeFeedsRefreshing(ObservableBoolean feedsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLoadingNewFeeds(ObservableBoolean loadingNewFeeds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x4; no mask in executeBindings tests that bit, but every pass runs
     * executeBindingsOn(include).
     */
    public final boolean onChangeInclude(BaseFeedsFragmentViewModel include, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableBoolean loadingNewFeeds = mLoadingNewFeeds;
        ObservableBoolean feedsRefreshing = mFeedsRefreshing;
        boolean refreshing = false;
        // 0x9 is loadingNewFeeds or full bind and 0xa is feedsRefreshing or full bind.
        long loadingNewFeedsDirty = dirtyFlags & 0x9L;
        if (loadingNewFeedsDirty != 0L && loadingNewFeeds != null) {
            loadingNewFeeds.get();
        }
        long feedsRefreshingDirty = dirtyFlags & 0xaL;
        // A null feedsRefreshing leaves refreshing false, so the spinner is turned off.
        if (feedsRefreshingDirty != 0L && feedsRefreshing != null) {
            refreshing = feedsRefreshing.get();
        }
        if (loadingNewFeedsDirty != 0L) {
            // The observable itself, not its current value, is passed on, so the include can
            // observe later changes.
            this.include.setLoadingNewFeeds(loadingNewFeeds);
        }
        if (feedsRefreshingDirty != 0L) {
            this.swipeContainer.setRefreshing(refreshing);
        }
        // Runs on every pass, whatever the dirty bits, so the include's changes are applied
        // together with this binding's.
        ViewDataBinding.executeBindingsOn(include);
    }
}
