/*
 * Binds a button model and an action handler to a quick action tile: an image loaded from the
 * button model's image URL, a title text, and a root container whose tap asks the handler to open
 * the button. The model is registered as an observable, so a whole-object change redraws the tile.
 * A handler change only updates the field that the click callback reads. Setters and change
 * callbacks set bits in mDirtyFlags under a lock, and executeBindings takes a snapshot of them,
 * clears them and touches only the views whose inputs changed.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

public class AssistantLandingItemQuickActionBindingImpl extends AssistantLandingItemQuickActionBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView mboundView1;
    public final android.widget.TextView mboundView2;
    // listeners
    public final android.view.View.OnClickListener mCallback4;

    public AssistantLandingItemQuickActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views: the root container at 0, the image at 1 and the title at 2, all held on
        // this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssistantLandingItemQuickActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is a single observable slot, slot 0, for the button model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks tested in executeBindings contain 0x4, so the first pass attaches the
                // listener and fills the image and title.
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
        // Ids other than 44 and 91 return false.
        if (44 == variableId) {
            setActionHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.assistantredux.models.ButtonItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // No mask in executeBindings contains 0x2, so a new handler redraws nothing. It is
            // only read from mActionHandler when the tile is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.assistantredux.models.ButtonItemModel Data) {
        // Registering the model in slot 0 routes its property changes to onFieldChange.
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
                return onChangeData((com.weldatra.advodroid.assistantredux.models.ButtonItemModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.assistantredux.models.ButtonItemModel Data, int fieldId) {
        // Only field id 0 marks the model dirty. Changes reported with other property ids return
        // false and are not redrawn.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        com.weldatra.advodroid.assistantredux.models.ButtonItemModel data = mData;
        java.lang.String dataTitle = null;
        com.weldatra.advodroid.api.model.ApiButtonModel dataButtonModel = null;
        java.lang.String dataButtonModelButtonImageUrl = null;

        // 0x5 means data or initial bind, the only cases where the title and image URL are read.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                    // read data.buttonModel
                    dataButtonModel = data.buttonModel;
                }


                // A null model or a null button model leaves the URL null, and that null goes to
                // loadImage. For example, a model with a title but no button model shows the title
                // with a null image URL.
                if (dataButtonModel != null) {
                    // read data.buttonModel.buttonImageUrl
                    dataButtonModelButtonImageUrl = dataButtonModel.getButtonImageUrl();
                }
        }
        // Attached only on the initial or invalidateAll pass, because the callback reads the
        // current fields at tap time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.loadImage(this.mboundView1, dataButtonModelButtonImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTitle);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actionHandler
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
        // data
        com.weldatra.advodroid.assistantredux.models.ButtonItemModel data = mData;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;



        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        // Only the handler is null-checked. The model is passed as it is and is null if none was
        // set.
        if (actionHandlerJavaLangObjectNull) {


            actionHandler.openButton(data);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
