/*
 * Concrete binding for the loading placeholder. The constructor finds its nine views through
 * mapBindings, clears their binding tags and calls invalidateAll, which sets bit 0x2 and schedules
 * executeBindings. That pass sets the stats icon's background tint through bindBackgroundTint.
 * setVariable accepts only the statsdata variable, under id 132.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;
import com.weldatra.dh.android.googleplay.R;

public class SubmissionLoadingBindingImpl extends SubmissionLoadingBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps untagged view ids to slots 2 to 8; slots 0 and 1 hold the shimmer layout and the icon,
     * which are found by their tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.constraint_left, 2);
        viewIds.put(R.id.constraint_right, 3);
        viewIds.put(R.id.view1_inner, 4);
        viewIds.put(R.id.view2_inner, 5);
        viewIds.put(R.id.view1, 6);
        viewIds.put(R.id.view2, 7);
        viewIds.put(R.id.view3, 8);

    }

    /**
     * Bit 0x1 tracks statsdata changes and bit 0x2 full invalidation; both are guarded by the
     * instance lock.
     */
    public long dirtyFlags = -1;

    public SubmissionLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Nine slots cover indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    public SubmissionLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (com.weldatra.advodroid.customviews.ShimmerFrameLayout) bindings[0]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[8]
        );
        this.shimmerLayout.setTag(null);
        this.submissinStatsIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 selects the tint step in executeBindings, so only full invalidation
            // applies it again.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 132 returns false, telling the caller the variable does not belong to
        // this layout.
        if (132 == variableId) {
            setStatsdata((SubmissionStatsDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatsdata(SubmissionStatsDataModel statsdata) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStatsdata((SubmissionStatsDataModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeStatsdata(SubmissionStatsDataModel statsdata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set during the pass start another
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The tint adapter gets null here rather than a bound value.
            com.weldatra.advodroid.ui.UiBinderAdapters.bindBackgroundTint(this.submissinStatsIcon, null);
        }
    }
}
