/*
 * Binds the filtered feeds layout and relays one variable, an ObservableBoolean loading flag, down
 * to the included feed list binding. setLoadingNewFeeds registers the flag in observable slot 0
 * and sets dirty bit 0x1. A later change of the flag's value reaches onFieldChange and sets the
 * same bit. Bit 0x2 marks a change reported through slot 1, and bit 0x4 comes from invalidateAll.
 * executeBindings snapshots and clears the bits, hands the flag to the list when 0x1 or 0x4 is
 * set, and then executes the list.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.weldatra.dh.android.googleplay.R;

public class FilteredFeedsFragmentViewModelImpl extends FilteredFeedsFragmentViewModel {

    /**
     * Slot 1 inside the root holds the included feed list layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Places the join-now container and its button in slots 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Four slots: the root coordinator, the included list, and the two id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"base_feeds_list_layout"}, new int[]{1}, new int[]{R.layout.base_feeds_list_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.join_now, 2);
        sViewsWithIds.put(R.id.join_now_button, 3);
    }

    public FilteredFeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FilteredFeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        // Two observable slots: 0 for the loading flag and 1 for the list binding, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
                , (CoordinatorLayout) bindings[0]
                , (BaseFeedsFragmentViewModel) bindings[1]
                , (LinearLayout) bindings[2]
                , (Button) bindings[3]
        );
        this.feedCoordinator.setTag(null);
        setRootTag(root);
        // marks binding dirty from next frame asap
        invalidateAll();
    }
    public void setLoadingNewFeeds(ObservableBoolean LoadingNewFeeds) {
        // Moves the observer from any previous flag to the new one, so only the current flag's
        // value changes mark this binding dirty.
        updateRegistration(0, LoadingNewFeeds);
        this.mLoadingNewFeeds = LoadingNewFeeds;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding using 4, the same variable id that
        // setVariable accepts for the flag.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Example: setVariable(4, flag) stores the flag and returns true. Any other id returns
        // false and changes nothing.
        if (4 == variableId) {
            setLoadingNewFeeds((ObservableBoolean) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Clears the dirty flags, passes the loading flag to the included list and executes it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean loadingNewFeeds = mLoadingNewFeeds;
        // Mask 0x5 covers a new or changed flag (0x1) and invalidateAll (0x4). A change reported
        // only by the list (0x2) skips the hand-off.
        if ((dirtyFlags & 0x5L) != 0) {
                    if (loadingNewFeeds != null) {
                        loadingNewFeeds.get();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the observable object itself, possibly null, so the list binding reads the
            // value on its own.
            include.setLoadingNewFeeds(loadingNewFeeds);
        }
        // Runs even when no bit of 0x5 was set, so the list still applies its own pending changes.
        executeBindingsOn(include);
    }

    /**
     * Checks whether this binding or the included list binding has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks everything dirty, including the list binding, and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits with 4, which the 0x5 mask in executeBindings treats as needing
            // the flag handed down again.
            mDirtyFlags = 4;
        }
        // Invalidates the list too, so its next execution rebinds all of its views.
        include.invalidateAll();
        requestRebind();
    }

    /**
     * Field id 0 signals that the flag's value changed. It sets bit 0x1 and returns true so a
     * rebind is scheduled, while other ids return false.
     */
    public final boolean onChangeLoadingNewFeeds(ObservableBoolean LoadingNewFeeds, int mDirtyField) {
        switch (mDirtyField) {
            case 0: {
                synchronized (FilteredFeedsFragmentViewModelImpl.this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 on slot 1 sets bit 0x2 and returns true. That bit alone does not trigger the flag
     * hand-off in executeBindings.
     */
    public final boolean onChangeInclude(BaseFeedsFragmentViewModel Include, int mDirtyField) {
        switch (mDirtyField) {
            case 0: {
                synchronized (FilteredFeedsFragmentViewModelImpl.this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyField) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingNewFeeds((ObservableBoolean) object, mDirtyField);
            case 1 :
                return onChangeInclude((BaseFeedsFragmentViewModel) object, mDirtyField);
        }
        return false;
    }
}
