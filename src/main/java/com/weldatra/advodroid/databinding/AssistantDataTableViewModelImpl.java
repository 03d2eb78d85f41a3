/*
 * Shows an AssistantDataTableRow's left and right text in two text views. The row itself is the
 * one observed local field: setData registers it, and its change callbacks set per-column bits so
 * a change to one side rebinds only that text view. executeBindings clears the flags and reads the
 * row's mTextLeft and mTextRight fields under masks.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistant.datamodel.AssistantDataTableRow;
import com.weldatra.dh.android.googleplay.R;

public class AssistantDataTableViewModelImpl extends AssistantDataTableViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline has an id but no binding expression, so it is found by id and placed in
        // slot 3.
        sViewsWithIds.put(R.id.centerGuideLine, 3);
    }

    public AssistantDataTableViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root in 0, left text in 1, right text in 2, guideline in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantDataTableViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Guideline) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.tableTextLeft.setTag(null);
        this.tableTextRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setData((AssistantDataTableRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(AssistantDataTableRow Data) {
        // Registers the row as local field 0 before storing it, moving the listener off any
        // previous row.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((AssistantDataTableRow) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(AssistantDataTableRow Data, int fieldId) {
        // fieldId 0 marks the whole row dirty (0x1); by the flag mapping, 190 sets the textLeft
        // bit 0x2 and 92 the textRight bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                return true;
        }
        // Any other id returns false and leaves the flags unchanged.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data.textLeft
        String dataTextLeft = null;
        // data
        AssistantDataTableRow data = mData;
        // data.textRight
        String dataTextRight = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is full rebind, row or right text; a left-only change (0x2) skips the right
                // column.
                if ((dirtyFlags & 0xdL) != 0) {
                    if(data != null) {
                        // read data.textRight
                        dataTextRight = data.mTextRight;
                    }
                }
                // 0xb is full rebind, row or left text; a right-only change (0x4) skips this read.
                if ((dirtyFlags & 0xbL) != 0) {
                    if(data != null) {
                        // read data.textLeft
                        dataTextLeft = data.mTextLeft;
                    }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With a null row the text stays null and is passed to the adapter as is.
            TextViewBindingAdapter.setText(this.tableTextLeft, dataTextLeft);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tableTextRight, dataTextRight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.textLeft
        flag 2 (0x4L): data.textRight
        flag 3 (0x8L): null
    flag mapping end*/
}
