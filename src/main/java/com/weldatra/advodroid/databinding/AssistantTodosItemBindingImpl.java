package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.dh.android.googleplay.R;

public class AssistantTodosItemBindingImpl extends AssistantTodosItemBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier has no expression but gets bindings index 4, which is passed to the parent
        // constructor.
        sViewsWithIds.put(R.id.bottom_barrier, 4);
    }
    // click listener of the swipe container
    public final View.OnClickListener mCallback1;

    public AssistantTodosItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 5 covers indexes 0–4: the swipe container (also the root), attribution, title,
        // icon and barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AssistantTodosItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot, used for the model registered in setData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.weldatra.advodroid.customviews.SwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.attribution.setTag(null);
        this.icon.setTag(null);
        this.swipeContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // mCallback1 is created just before this call, so the first pass, driven by bit 0x8, can
        // attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 sits in both masks 0xd and 0x9 and also drives the listener branch, so
                // it refreshes every view.
                mDirtyFlags = 0x8L;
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
        if (44 == variableId) {
            setActionHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.assistantredux.models.ToDoCardItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // No mask in executeBindings contains 0x2. The new handler takes effect through the
            // mActionHandler field the next time a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.assistantredux.models.ToDoCardItemModel Data) {
        // Registering before the field is assigned moves the observer off the old model onto the
        // new one; a null model just clears the slot.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.assistantredux.models.ToDoCardItemModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.assistantredux.models.ToDoCardItemModel Data, int fieldId) {
        // fieldId 0 means the whole model changed and maps to 0x1. Property 187 maps to 0x4. Other
        // property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        com.weldatra.advodroid.assistantredux.models.ToDoCardItemModel data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataImageUrl = null;
        java.lang.String dataImageBackground = null;
        boolean dataImageUrlNotNull = false;
        java.lang.String dataAttribution = null;

        // 0xd is the model, property 187 or a full rebind, and is enough to re-read the
        // attribution.
        if ((dirtyFlags & 0xdL) != 0) {


            // 0x9 leaves out 0x4, so a property-187 change skips re-reading the title and image
            // fields.
            if ((dirtyFlags & 0x9L) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                    // read data.imageBackground
                    dataImageBackground = data.imageBackground;
                    // read data.imageUrl
                    dataImageUrl = data.imageUrl;
                }


                // read isNotBlank(data.imageUrl)
                dataImageUrlNotNull = org.apache.commons.lang3.StringUtils.isNotBlank(dataImageUrl);
            }
            // For example, a property-187 event gives dirtyFlags 0x4: 0xd matches and 0x9 does
            // not, so only the attribution is read and written.
            if (data != null) {
                // read data.attribution
                dataAttribution = data.attribution;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attribution, dataAttribution);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // isNotBlank is false for null, empty or whitespace-only URLs, so then the icon is set
            // invisible while the image adapter still runs with that URL.
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.icon, dataImageUrlNotNull);
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadImageWithBackground(this.icon, dataImageUrl, dataImageBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The same listener object is set only on a full pass, that is on the first bind or
            // after invalidateAll; data changes never reattach it.
            this.swipeContainer.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
        boolean actionHandlerJavaLangObjectNull = false;

        // Without a handler, a click does nothing.
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {

            actionHandler.openTodos();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): data property 187
        flag 3 (0x8L): all
    flag mapping end*/
}
