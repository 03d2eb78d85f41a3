/*
 * Binds the feeds screen layout, which has no variables of its own. The static tables tell
 * mapBindings how to place the included toolbar layout and the id-bearing views into a nine-entry
 * array, and the constructor hands those entries to the base class. Dirty state lives in
 * mDirtyFlags and is read and written under the instance lock. Bit 0x1 is set when the toolbar
 * reports a change, and bit 0x2 is set by invalidateAll. Executing bindings only clears the bits
 * and then runs the toolbar binding.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.NestedCoordinatorLayout;
import com.weldatra.dh.android.googleplay.R;

public class FeedsFragmentViewModelImpl extends FeedsFragmentViewModel {

    /**
     * Records that slot 1 inside the root (slot 0) is filled by the included toolbar layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps resource view ids to slots 2 through 8, so mapBindings can place views that carry an id
     * but no binding expression.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set. The constructor's invalidateAll then replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        // Nine slots match the count passed to mapBindings: the root, the toolbar, and seven
        // id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"base_fragment_toolbar_layout"}, new int[]{1}, new int[]{R.layout.base_fragment_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.google.android.material.R.id.container, 2);
        sViewsWithIds.put(com.google.android.material.R.id.search_button, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.swipe_container, 5);
        sViewsWithIds.put(R.id.multi_state, 6);
        sViewsWithIds.put(R.id.feeds_viewpager, 7);
        sViewsWithIds.put(R.id.shadow, 8);
    }

    public FeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns the nine-slot array that the other
        // constructor casts to concrete view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        // Passes 1 as the local field count, because slot 0 is the only observable slot and it
        // belongs to the toolbar binding, as onFieldChange shows.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[2]
                , (NestedCoordinatorLayout) bindings[0]
                , (ViewPager) bindings[7]
                , (SCMultiStateView) bindings[6]
                , (ImageView) bindings[3]
                , (View) bindings[8]
                , (SwipeRefreshLayout) bindings[5]
                , (TabLayout) bindings[4]
                , (BaseFragmentToolbarBinding) bindings[1]
        );
        // Clears the layout marker tag on the coordinator, which is the root in slot 0, before
        // setRootTag tags the root with this binding.
        this.feedCoordinator.setTag(null);
        setRootTag(root);
        // marks binding dirty from next frame asap
        invalidateAll();
    }

    /**
     * Clears the dirty flags and executes the included toolbar binding.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so any pending toolbar changes are applied in the same
        // pass.
        executeBindingsOn(toolbarFeed);
    }

    /**
     * Checks whether this binding or the included toolbar binding has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after releasing the lock, because the toolbar can still be dirty when this
        // binding's own flags are 0.
        if (toolbarFeed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks everything dirty, including the toolbar binding, and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, which replaces any toolbar bit 0x1 already set.
            mDirtyFlags = 2;
        }
        toolbarFeed.invalidateAll();
        requestRebind();
    }

    /**
     * Field id 0 means the toolbar binding as a whole changed. That case sets bit 0x1 and returns
     * true so a rebind is requested. Any other field id returns false and leaves the flags alone.
     */
    public final boolean onChangeToolbarFeed(BaseFragmentToolbarBinding ToolbarFeed, int mDirtyField) {
        switch (mDirtyField) {
            case 0: {
                synchronized (FeedsFragmentViewModelImpl.this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyField) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarFeed((BaseFragmentToolbarBinding) object, mDirtyField);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
