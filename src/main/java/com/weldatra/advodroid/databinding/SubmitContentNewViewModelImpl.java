/*
 * Builds the submission screen binding from an inflated view tree. The static id table tells the
 * base library's view lookup which ids to collect and at which array slot, and the constructor
 * hands those slots to the parent's fields. The layout binds no variables or observed fields, so
 * the dirty-flag cycle only records that a first pass is owed: invalidateAll sets one bit and asks
 * for a rebind, executeBindings clears that bit, and hasPendingBindings reports whether it is
 * still set.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;

public class SubmitContentNewViewModelImpl extends SubmitContentNewViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; no id maps to slot 0,
     * which the constructor reads as the CoordinatorLayout container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.toolbar_submit, 2);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.publish_settings, 3);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.content_post, 4);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.content_state, 5);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.content_channels, 6);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.content_channels_text, 7);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.add_channels_icon, 8);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.content_divider, 9);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.submit_preview, 10);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.content_picker_bottomsheet, 11);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.root, 12);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.view1, 13);
    }
    public final androidx.coordinatorlayout.widget.CoordinatorLayout container;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows the flags to the single rebind bit.
     */
    public long dirtyFlags = -1L;
    public SubmitContentNewViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the array size, covering slots 0 to 13, and 13 is the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public SubmitContentNewViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count because nothing here is observed; each cast must match
        // the slot given to its id, for example slot 8 for the add channels icon and slot 2 for
        // the toolbar.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (com.flipboard.bottomsheet.BottomSheetLayout) bindings[11]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (com.weldatra.advodroid.submitcontent.SubmissionMediaView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.view.View) bindings[13]
            );
        this.container = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Drops the view's tag once the lookup has used it, before setRootTag ties this binding to
        // the root view.
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass; until that pass runs, hasPendingBindings
        // returns true.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // nothing is bound here, so binding only clears the dirty flags
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
