/*
 * Binding for the privacy dialog layout, which has no variables and no expressions. The
 * constructor maps three views and marks the binding dirty. executeBindings only clears that flag
 * and writes nothing to the views, and onFieldChange always returns false, so the class in effect
 * supplies view references.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.dh.android.googleplay.R;

public class PrivacyPolicyDialogViewModelImpl extends PrivacyPolicyDialogViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings gets null for this table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_privacy_textview, 1);
        sViewsWithIds.put(R.id.china_privacy_checkbox, 2);
    }

    public PrivacyPolicyDialogViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root scroll view at 0, the text view at 1 and the checkbox at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PrivacyPolicyDialogViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are requested.
        super(bindingComponent, root, 0
        , (ScrollView) bindings[0]
        , (AppCompatTextView) bindings[1]
        , (AppCompatCheckBox) bindings[2]
        );
        this.alertPrivacyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; it keeps hasPendingBindings true until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId
        , Object object
        , int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // There is nothing to bind, so clearing the flag under the lock is all that ends the
        // pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
