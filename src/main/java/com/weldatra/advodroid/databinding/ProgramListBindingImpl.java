/*
 * Binds a ProgramListDataModel to a screen with a title, a program-choice text, a loading bar and
 * a scrolling list. setData and change callbacks from the observed model set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock and
 * refreshes only the views whose masks match. The loading bar, scroll view and list are only
 * handed to the base class and are never written here.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.login.programlist.datamodels.ProgramListDataModel;
import com.weldatra.dh.android.googleplay.R;

public class ProgramListBindingImpl extends ProgramListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the loading bar, scroll view and list in slots 3 to 5 of the bindings array;
     * mapBindings fills slots 0 to 2 from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.program_list, 5);
    }

    /**
     * Bit 0x1 means the data object was replaced, 0x2 that the model reported property 153, and
     * 0x4 a full rebind; -1 sets every bit until the constructor's invalidateAll narrows it to
     * 0x4.
     */
    public long mDirtyFlags = -1L;

    public ProgramListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 is the size of the bindings array, one slot per view from index 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ProgramListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which setData registers the model in and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (NestedScrollView) bindings[4]
            , (TextView) bindings[1]
            );
        this.chooseProgram.setTag(null);
        this.programListLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (91 == variableId) {
            setData((ProgramListDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(ProgramListDataModel Data) {
        // Registers the new model in slot 0 before storing it, so its property changes come back
        // through onFieldChange; the previous model in that slot stops being observed.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
            notifyPropertyChanged(91);
            super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _internalCallbackObservableObject, int _internalCallbackFieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeData((ProgramListDataModel) _internalCallbackObservableObject, _internalCallbackFieldId);
        }
        return false;
    }
    public final boolean onChangeData(ProgramListDataModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change that arrives
            // mid-binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataTitle = null;
        ProgramListDataModel data = mData;

        if ((dirtyFlags & 0x7L) != 0) {
                if (data != null) {
                    dataTitle = data.getTitle();
                }
        }
        // bindTitle runs only for a new model or a full rebind (0x1 or 0x4); if only property 153
        // changed, dirtyFlags is 0x2, 0x2 & 0x5 is 0, and only the title text is refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
            ProgramListDataModel.bindTitle(this.chooseProgram, data);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
}
