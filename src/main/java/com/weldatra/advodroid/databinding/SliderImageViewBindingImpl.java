/*
 * Binds the image slider layout to a Feed, bottom bar data and a bottom bar click handler. The
 * Feed's description supplies the caption text and decides whether the caption is visible. The
 * bottom bar data and handler are handed down to the included ScActionLayoutBinding. This binding
 * invalidates that child with itself, counts the child's pending work as its own, and executes the
 * child at the end of each of its passes. Setters set bits in mDirtyFlags, and onFieldChange
 * handles slot 0 as the included bar and slot 1 as the bottom bar data.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.dh.android.googleplay.R;

public class SliderImageViewBindingImpl extends SliderImageViewBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in all. The root at index 0 includes sc_action_layout, whose binding
        // occupies slot 2. Slot 1 is the caption, and slots 3 to 6 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"sc_action_layout"},
            new int[] {2},
            new int[] { R.layout.sc_action_layout });
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sliderIndicator, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit layout: 0x1 is an included bar change, 0x2 is bottom bar data, 0x4 is the Feed, 0x8 is
     * the button handler and 0x10 forces a full rebind.
     */
    public long mDirtyFlags = -1;

    public SliderImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SliderImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.weldatra.advodroid.customviews.TouchSafeViewPager) bindings[4]
            );
        this.captionView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so the next pass refreshes
                // everything.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so its views refresh along with the parent's first pass.
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending when either it or the included bar has work left.
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.api.model.feed.Feed) variable);
        }
        else if (51 == variableId) {
            setBottomBarButtonHandler((com.weldatra.advodroid.customviews.SCActionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData) {
        // Observes the new bar data in slot 1, so a wholesale change to it (fieldId 0) sets 0x2
        // again.
        updateRegistration(1, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setData(com.weldatra.advodroid.api.model.feed.Feed Data) {
        // No updateRegistration is made here, so the Feed itself is not observed. A changed
        // description shows only after another setData or an invalidateAll.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setBottomBarButtonHandler(com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomactionbar((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBottomactionbar(com.weldatra.advodroid.databinding.ScActionLayoutBinding Bottomactionbar, int fieldId) {
        // 0x1 appears in no mask below. Changes inside the included bar are still applied, because
        // every pass ends with executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDescription = null;
        boolean dataDescriptionIsNotBlank = false;
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        com.weldatra.advodroid.api.model.feed.Feed data = mData;
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;

        // Example: a description that is null, "" or "   " makes isNotBlank false, while "Sunset"
        // makes it true.
        if ((dirtyFlags & 0x14L) != 0) {

                if (data != null) {
                    // read data.description
                    dataDescription = data.getDescription();
                }
                // read data.description.isNotBlank()
                dataDescriptionIsNotBlank = org.apache.commons.lang3.StringUtils.isNotBlank(dataDescription);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs when the bar data is replaced or fully changed, or on a full rebind, and passes
            // the current value down to the child.
            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The text is set even when it is blank; only the visibility flag differs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, dataDescription);
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.captionView, dataDescriptionIsNotBlank);
        }
        // Runs the child's pending work in this same pass, after the new data and handler were
        // handed to it. Calling it earlier would leave those values for a later pass.
        executeBindingsOn(bottomactionbar);
    }
}
