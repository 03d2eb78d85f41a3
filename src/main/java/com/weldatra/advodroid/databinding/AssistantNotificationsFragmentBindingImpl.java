/*
 * Generated binding that maps four layout ids to binding slots, receives those views from
 * mapBindings, and watches one ObservableBoolean. Setting the flag, or calling set() on it, marks
 * dirty bit 0x1 and requests a rebind. executeBindings then reads the flag, treating null as
 * false, and passes it with the progress bar to the visibility adapter.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.dh.android.googleplay.R;

public class AssistantNotificationsFragmentBindingImpl extends AssistantNotificationsFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index the array built by mapBindings; slot 0 is the root.
        sViewsWithIds.put(R.id.content_list_multistate, 1);
        sViewsWithIds.put(R.id.swipe_container, 2);
        sViewsWithIds.put(R.id.content_list, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }
    // views
    public final android.widget.FrameLayout mboundView0;

    public AssistantNotificationsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AssistantNotificationsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are taken by their slot numbers from sViewsWithIds, e.g. the list at slot 3.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Forces a pass even when the flag was never set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // loadingNewData
        if (163 == variableId) {
            setLoadingNewData((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadingNewData(androidx.databinding.ObservableBoolean LoadingNewData) {
        // Observing the flag routes its changes through onFieldChange to onChangeLoadingNewData.
        updateRegistration(0, LoadingNewData);
        this.mLoadingNewData = LoadingNewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingNewData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadingNewData(androidx.databinding.ObservableBoolean LoadingNewData, int fieldId) {
        // Only the whole-object notification, fieldId 0, marks the flag dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock so a change during binding schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadingNewDataGet = false;
        androidx.databinding.ObservableBoolean loadingNewData = mLoadingNewData;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null flag leaves the value false.
                if (loadingNewData != null) {
                    // read loadingNewData.get()
                    loadingNewDataGet = loadingNewData.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setLoadingNewData(flag) followed by flag.set(true) sets bit 0x1; the next
            // pass reads true and calls setVisible on the progress bar with it.
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.loading, loadingNewDataGet);
        }
    }
    // dirty flag
    // bits: 0x1 loadingNewData, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
