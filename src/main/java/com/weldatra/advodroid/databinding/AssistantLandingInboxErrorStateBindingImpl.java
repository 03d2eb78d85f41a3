/*
 * Binding for the inbox error-state layout, which binds nothing. The constructor maps three slots,
 * hands the icon and text to the base and keeps the root LinearLayout; setVariable, onFieldChange
 * and executeBindings do no view work, so the flags serve only to tell the library whether a pass
 * is still pending.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.dh.android.googleplay.R;

public class AssistantLandingInboxErrorStateBindingImpl extends AssistantLandingInboxErrorStateBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This layout reuses the empty-state icon and text ids, mapped to slots 1 and 2 as views
        // without expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inbox_empty_state_icon, 1);
        sViewsWithIds.put(R.id.inbox_empty_state_text, 2);
    }
    // dirty flags, all set until the first binding pass
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;

    public AssistantLandingInboxErrorStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssistantLandingInboxErrorStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: no listener is ever registered, so onFieldChange never triggers a
        // rebind.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared once the view is stored in mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the single pending pass; there are no per-value bits.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, ending the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
