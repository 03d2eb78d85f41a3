/*
 * Binds the bottom bar model and its click handler. The setters and model callbacks set bits in
 * mDirtyFlags. executeBindings then forwards the model and the handler into the included
 * action-bar binding, shows or hides the bar container, and runs the toolbar and action-bar child
 * bindings. The included layouts are resolved along with the views through sIncludes, and
 * invalidateAll and hasPendingBindings also reach into both children, so a pass on this binding
 * covers them too.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.dh.android.googleplay.R;

public class FeedWebViewViewModelImpl extends FeedWebViewViewModel {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has ten slots in total. Slot 1 includes the toolbar layout as slot 3, and slot
        // 2 includes the action layout as slot 4, so those two slots hold child bindings rather
        // than views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"toolbar"}, new int[] {3}, new int[] {R.layout.toolbar});
        sIncludes.setIncludes(2, new String[] {"sc_action_layout"}, new int[] {4}, new int[] {R.layout.sc_action_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.webview, 6);
        sViewsWithIds.put(R.id.empty_state, 7);
        sViewsWithIds.put(R.id.specialWebView, 8);
        sViewsWithIds.put(R.id.web_bottom_extra, 9);
    }
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @Nullable
    public final com.weldatra.advodroid.databinding.ToolbarBinding toolbarBinding;

    public FeedWebViewViewModelImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FeedWebViewViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: onFieldChange treats slot 0 as the action-bar child and slot 1 as the
        // model registered by setBottomBarData.
        super(bindingComponent, root, 2
            , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.webkit.WebView) bindings[8]
            , (android.view.View) bindings[9]
            , (com.weldatra.advodroid.customviews.NestedWebView) bindings[6]
            );
        this.mainContent.setTag(null);
        this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.toolbarBinding = (com.weldatra.advodroid.databinding.ToolbarBinding) bindings[3];
        setContainedBinding(this.toolbarBinding);
        this.scBottomBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full pass also rebinds everything they show.
        toolbarBinding.invalidateAll();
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
        // Pending work in either child counts as well, so anyone waiting on this binding also
        // waits for the included layouts.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setBottomBarData((ScBottomActionBar) variable);
        }
        else if (51 == variableId) {
            setBottomBarButtonHandler((SCActionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setBottomBarData(@Nullable ScBottomActionBar BottomBarData) {
        // Registering in slot 1 routes the model's property changes to onChangeBottomBarData.
        updateRegistration(1, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setBottomBarButtonHandler(@Nullable SCActionClickHandler BottomBarButtonHandler) {
        // Not registered for changes; a new handler reaches the child through the 0x14 mask in
        // executeBindings.
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
                return onChangeBottomBarData((ScBottomActionBar) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBottomactionbar(ScActionLayoutBinding Bottomactionbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomBarData(ScBottomActionBar BottomBarData, int fieldId) {
        // fieldId 0 marks the whole model, and fieldId 68 marks only the bit the flag map lists
        // for feedItem. That bit is tested by the 0x1a mask, so a feed item change re-evaluates
        // visibility but does not re-send the model to the child, which needs 0x12.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass schedule a new
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        boolean bottomBarDataHasFeedItem = false;

        // 0x1a covers the model, its feed item and the initial bit. For example, after
        // setBottomBarData the flags are 0x2, which matches, and a null model or a model without a
        // feed item leaves the value false.
        if ((dirtyFlags & 0x1aL) != 0) {
            // the bottom bar is shown only when it carries a feed item
            bottomBarDataHasFeedItem = bottomBarData != null & (bottomBarData != null ? bottomBarData.getFeedItem() : null) != null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The variables reach the child before the executeBindingsOn calls below, so the child
            // binds them in this same pass.
            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.scBottomBar, bottomBarDataHasFeedItem);
        }
        // The children run after this binding's own updates and on every pass, even when none of
        // these flags were set.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(bottomactionbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomactionbar
        flag 1 (0x2L): bottomBarData
        flag 2 (0x4L): bottomBarButtonHandler
        flag 3 (0x8L): bottomBarData.feedItem
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
