/*
 * Drives the feed layout's one binding: the ObservableBoolean mLoadingNewFeeds controls whether
 * the inner LinearLayout mboundView1 is visible. Setting the variable or a change inside the
 * observable sets bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings takes
 * and clears those bits, reads the boolean and passes it to BindingAdapters.setVisible.
 * setLoadingNewFeeds registers the observable at local field 0, which is how later value changes
 * come back through onFieldChange.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.dh.android.googleplay.R;

public class BaseFeedsFragmentViewModelImpl extends BaseFeedsFragmentViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 2 to 5 of the bindings array; slots 0 and 1 go to the two untagged
     * layouts held as mboundView0 and mboundView1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multi_state, 2);
        sViewsWithIds.put(R.id.feed, 3);
        sViewsWithIds.put(R.id.feed_empty_view, 4);
        sViewsWithIds.put(R.id.loading, 5);
    }
    /**
     * Bit 0x1 means the loading variable or its value changed; bit 0x2 means rebind everything.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;

    public BaseFeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the two linear layouts plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BaseFeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is reserved for the observed ObservableBoolean.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[5]
            , (SCMultiStateView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made while binding runs
            // sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean loadingNewFeeds = mLoadingNewFeeds;
        boolean androidDatabindingViewDataBindingSafeUnboxLoadingNewFeedsB = false;
        // Mask 0x3 covers both bits; for example, after setLoadingNewFeeds the flags are 0x1, 0x1
        // & 0x3 is nonzero and the value is read. A null observable leaves the default false.
        if ((dirtyFlags & 0x3L) != 0 && loadingNewFeeds != null) {
            androidDatabindingViewDataBindingSafeUnboxLoadingNewFeedsB = loadingNewFeeds.get();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null observable therefore reaches the adapter as false.
            BindingAdapters.setVisible(this.mboundView1, androidDatabindingViewDataBindingSafeUnboxLoadingNewFeedsB);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone forces the next executeBindings to pass the 0x3 mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyFlags_) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableBoolean registered in setLoadingNewFeeds.
                return onLoadingNewFeedsChanged((ObservableBoolean) object, mDirtyFlags_);
        }
        return false;
    }
    public final boolean onLoadingNewFeedsChanged(ObservableBoolean LoadingNewFeeds, int fieldId) {
        // Only id 0 marks the variable dirty; other ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the same id that setLoadingNewFeeds passes to notifyPropertyChanged.
        if (4 == variableId) {
            setLoadingNewFeeds((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setLoadingNewFeeds(ObservableBoolean LoadingNewFeeds) {
        // Registers the new observable at local field 0 in place of the previous one, so only the
        // current object's changes reach onFieldChange.
        updateRegistration(0, LoadingNewFeeds);
        this.mLoadingNewFeeds = LoadingNewFeeds;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

}
