/*
 * Binds a Stats object to a stats item layout made of an icon, a type label and a value label.
 * setData or setVariable stores the object and sets a dirty bit, and requestRebind schedules a
 * pass. executeBindings then clears the flags, reads type, value and icon from the object and
 * pushes them into the three views. onFieldChange never reports a change, so edits made inside the
 * Stats object show up only after setData is called again.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class StatsItemViewModelImpl extends StatsItemViewModel {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // 0x1: data changed, 0x2: full rebind requested
    public long mDirtyFlags = -1;

    public StatsItemViewModelImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings collects 4 views into the array read by the next constructor: index 0 is the
        // root layout, and indices 1 to 3 are the image view and two text views handed to the
        // superclass.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, sIncludes, sViewsWithIds));
    }
    public StatsItemViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the number of observed local fields, so no observable field is
        // tracked by this binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statsIcon.setTag(null);
        this.statsType.setTag(null);
        this.statsValue.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty, so the first pass fills every view even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setData arriving during this pass
        // sets a fresh bit that triggers the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.activityfeed.stats.model.Stats data = mData;
        java.lang.String dataType = null;
        int dataValueI = 0;
        java.lang.String dataIcon = null;
        java.lang.String dataValueS = null;

        // The mask 0x3 covers both the data bit 0x1 and the full-rebind bit 0x2, so either one
        // refreshes all three views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With data null the locals keep their defaults: type and icon stay null and value
                // 0 is shown as "0".
                if (data != null) {
                    // read data.getType()
                    dataType = data.getType();
                    // read data.getValue()
                    dataValueI = data.getValue();
                    // read data.getIcon()
                    dataIcon = data.getIcon();
                }


                // read String.valueOf(dataValueI)
                dataValueS = java.lang.String.valueOf(dataValueI);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.weldatra.advodroid.activityfeed.stats.StatsCardModel.bindIcon(this.statsIcon, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statsType, dataType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statsValue, dataValueS);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits, but 0x2 alone still passes
            // the 0x3 test, so every view is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returning false means field callbacks never set a dirty bit or cause a rebind.
        return false;
    }

    @Override
    public void setData(@Nullable com.weldatra.advodroid.activityfeed.stats.model.Stats Data) {
        // mData is stored before the flag is set, so the pass requested below reads the new
        // object.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 91 is the generated variable id of data
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 91 is accepted. Any other id returns false and the value is ignored,
        // and a value that is not a Stats throws ClassCastException at the cast.
        if (91 == variableId) {
            setData((com.weldatra.advodroid.activityfeed.stats.model.Stats) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
