/*
 * Binds an inbox item and an action handler to a swipeable card row. The title, attribution line
 * and rounded icon come from the item, swipe-dismiss is wired to the item and handler together,
 * and a tap on the inner container asks the handler to open the item. Neither variable is
 * observed, so the views refresh only when a setter or invalidateAll runs. Setters set bits in
 * mDirtyFlags under a lock and request a rebind, and executeBindings takes a snapshot of the bits,
 * clears them and updates only the parts those bits cover.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

public class AssistantLandingItemInboxBindingImpl extends AssistantLandingItemInboxBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.weldatra.advodroid.customviews.SwipeLayout mboundView2;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback3;

    public AssistantLandingItemInboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five views are mapped. Index 0 is the swipe layout at the root and index 1 the inner
        // constraint layout, and this class keeps both itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AssistantLandingItemInboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots. The inbox item is stored but never registered, so edits
        // to its fields after setData go unseen until setData or invalidateAll is called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.description.setTag(null);
        this.icon.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.weldatra.advodroid.customviews.SwipeLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x4, so the first pass fills the
                // text and image and wires up swipe handling and the click listener.
                mDirtyFlags = 0x4L;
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
        // Ids other than 44 and 91 return false, telling the caller the variable is not on this
        // layout.
        if (44 == variableId) {
            setActionHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.api.model.assistant.AssistantInboxItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // A new handler sets only 0x1, which is covered only by the 0x7 mask. Swipe-dismiss is
            // rebound, and the text and image are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setData(com.weldatra.advodroid.api.model.assistant.AssistantInboxItem Data) {
        this.mData = Data;
        synchronized(this) {
            // Both the 0x6 and 0x7 masks cover 0x2, so a new item redraws the text and image and
            // rebinds swipe handling.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observable, so every call reports no change.
        switch (localFieldId) {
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
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
        com.weldatra.advodroid.api.model.assistant.AssistantInboxItem data = mData;
        java.lang.String dataButtonImageUrl = null;
        java.lang.String dataAttribution = null;
        java.lang.String dataInboxItemText = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Item fields are read only for a data or initial pass. In a handler-only pass
                // they stay null, but the text and image step needs the same bits, so those nulls
                // are never applied.
                if ((dirtyFlags & 0x6L) != 0 && data != null) {
                    // read data.buttonImageUrl
                    dataButtonImageUrl = data.buttonImageUrl;
                    // read data.attribution
                    dataAttribution = data.attribution;
                    // read data.inboxItemText
                    dataInboxItemText = data.inboxItemText;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataAttribution);
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadRoundedImage(this.icon, dataButtonImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataInboxItemText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Takes the item and handler together, so it runs when either one changes.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindSwipeDismiss(this.mboundView2, data, actionHandler);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once. onClick2 reads the current handler and item at tap time.
            this.mboundView1.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actionHandler
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
        // data
        com.weldatra.advodroid.api.model.assistant.AssistantInboxItem data = mData;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;



        // Because the handler was copied into a local, the one checked is the one called. The item
        // may be null and is passed through as it is.
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {


            actionHandler.openInboxItem(data);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionHandler
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
