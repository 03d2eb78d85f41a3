/*
 * Binds the article editing layout, which has no variables of its own; its only work is keeping
 * the included actions section bound. The constructor locates views by slot, clears the root tag
 * and invalidates everything. invalidateAll and a change reported by the actions binding set dirty
 * bits, and executeBindings clears them and runs the nested binding.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.even.mricheditor.RichEditorView;
import com.weldatra.dh.android.googleplay.R;

public class ArticleEditingViewModelImpl extends ArticleEditingViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root constraint layout, 1 the included actions layout, 2 the
        // editor view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] { "view_article_actions" }, new int[] { 1 }, new int[] { R.layout.view_article_actions});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.article, 2);
    }

    // views
    public final ConstraintLayout mboundView0;

    public ArticleEditingViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ArticleEditingViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (RichEditorView) bindings[2]
                , (ViewArticleActionsBinding) bindings[1]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; executeBindings tests no bits, so any nonzero value
                // leads to the same pass.
                mDirtyFlags = 0x2L;
        }
        articleActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (articleActions.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeArticleActions((ViewArticleActionsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeArticleActions(ViewArticleActionsBinding ArticleActions, int fieldId) {
        // Field id 0 sets 0x1, which keeps hasPendingBindings true until the next executeBindings;
        // other ids return false.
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
        // Flags are cleared without being read, because the only update is delegating to the
        // nested binding.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(articleActions);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
