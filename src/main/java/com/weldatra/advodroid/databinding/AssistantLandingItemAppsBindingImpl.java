/*
 * Binds a services card model and an action handler to a card whose title, description, rounded
 * icon, expandable details area and expand icon it fills, and sends taps on the main area and the
 * expand icon back through one click method. Setters and change callbacks OR bits into mDirtyFlags
 * under a lock and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and updates only the views whose inputs changed. The model and its isExpandedMode
 * ObservableBoolean are both registered for change events, so toggling the flag redraws only the
 * details visibility and icon rotation.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

/**
 * Implementing the callback Listener lets both click listener objects call onClick2, each with its
 * own source id.
 */
public class AssistantLandingItemAppsBindingImpl extends AssistantLandingItemAppsBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout servicesButtonsContainer;
    // listeners
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback6;

    public AssistantLandingItemAppsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 7 views into an array indexed by binding position. No included
        // layouts and no id-only views are declared, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AssistantLandingItemAppsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the count of observable local slots: slot 0 is the data model and
        // slot 1 is data.isExpandedMode, which matches the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared on each bound view after mapBindings has used them to locate the views,
        // and setRootTag then attaches this binding to the root.
        this.description.setTag(null);
        this.detailsData.setTag(null);
        this.expandIcon.setTag(null);
        this.icon.setTag(null);
        this.mainDataContainer.setTag(null);
        // bindings[0] is the root container. This class keeps it itself instead of passing it up
        // with the other six views.
        this.servicesButtonsContainer = (android.widget.LinearLayout) bindings[0];
        this.servicesButtonsContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced. That is enough
                // because every mask tested in executeBindings includes 0x8, so the first pass
                // reads all data and attaches the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, so a bit set from another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell the variable is not on this layout. A
        // value of the wrong type for 91 or 44 throws ClassCastException at the cast.
        if (91 == variableId) {
            setData((com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel) variable);
        }
        else if (44 == variableId) {
            setActionHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel Data) {
        // Registering the model in slot 0 routes its property changes to onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // ORing keeps any bits already pending from other changes. The lock pairs with the
            // snapshot taken in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        // This schedules a later executeBindings pass instead of binding now, so several setter
        // calls in a row lead to one pass.
        super.requestRebind();
    }
    public void setActionHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Only the 0xd mask in executeBindings contains 0x4, so a new handler rebinds the
            // buttons without touching the text, image or expansion state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model registered in setData, and slot 1 is its ObservableBoolean,
        // registered during executeBindings. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel) object, fieldId);
            case 1 :
                return onChangeDataIsExpandedMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel Data, int fieldId) {
        // Only field id 0 marks the model dirty. A change reported with any other property id
        // returns false and schedules nothing.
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
    public final boolean onChangeDataIsExpandedMode(androidx.databinding.ObservableBoolean DataIsExpandedMode, int fieldId) {
        switch (fieldId) {
            // Only the 0xb mask contains 0x2, so a change to the expanded flag redoes just the
            // details visibility and icon rotation.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Taking the snapshot and clearing it under the lock means a change that arrives while
            // views are being updated sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel data = mData;
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
        java.lang.String dataTitle = null;
        java.lang.String dataImageUrl = null;
        java.util.List<com.weldatra.advodroid.assistantredux.models.ButtonItemModel> dataButtons = null;
        java.lang.String dataDescription = null;
        androidx.databinding.ObservableBoolean dataIsExpandedMode = null;
        boolean dataIsExpandedModeGet = false;
        java.util.List<com.weldatra.advodroid.assistantredux.models.ButtonItemModel> dataButtonsSubListDataButtons3 = null;
        boolean dataButtonsIntSize = false;
        int dataButtonsSize = 0;

        // 0xf covers every bit set from outside, so any pending change first reads all model
        // fields. If data is null they stay null, and those nulls are what the adapters receive.
        if ((dirtyFlags & 0xfL) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                    // read data.imageUrl
                    dataImageUrl = data.imageUrl;
                    // read data.buttons
                    dataButtons = data.buttons;
                    // read data.description
                    dataDescription = data.description;
                    // read data.isExpandedMode
                    dataIsExpandedMode = data.isExpandedMode;
                }


                // 0xd means data, handler or initial bind, and in that case the buttons are
                // recounted. With 5 buttons, 5 > 3 sets the local 0x20 bit. With 3 buttons, or a
                // null list (size stays 0), 0x10 is set instead.
                if((dirtyFlags & 0xdL) != 0) {
                    if(dataButtons != null) {
                        // read data.buttons.size()
                        dataButtonsSize = dataButtons.size();
                    }


                        // read data.buttons.size() > 3
                        dataButtonsIntSize = (dataButtonsSize) > (3);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(dataButtonsIntSize) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    // Registering slot 1 inside the pass makes it follow whichever
                    // ObservableBoolean the current model holds, so a new model moves the listener
                    // to its own flag.
                    updateRegistration(1, dataIsExpandedMode);
                    if (dataIsExpandedMode != null) {
                        // read data.isExpandedMode.get()
                        dataIsExpandedModeGet = dataIsExpandedMode.get();
                    }
                }
        }
        // 0x20 exists only on the local copy, so the sublist is taken only in a pass that counted
        // more than three buttons. subList(0, 3) is a view over the first three entries of the
        // model's own list.
        if ((dirtyFlags & 0x20L) != 0) {
                // read data.buttons.subList(0, 3)
                dataButtonsSubListDataButtons3 = dataButtons.subList(0, 3);
        }

        // Title, description and icon depend only on data or the initial bind (0x9), so a
        // handler-only or expansion-only change skips them.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadRoundedImage(this.icon, dataImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // One boolean drives both the details visibility and the expand icon rotation, which
            // keeps the two in step.
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.detailsData, dataIsExpandedModeGet);
            com.weldatra.advodroid.util.BindingAdapters.setRotated(this.expandIcon, dataIsExpandedModeGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // At most three buttons are bound. For example, with 5 buttons dataButtonsIntSize is
            // true and the 3-item sublist goes in, while with 2 buttons the full list is passed.
            // The current handler is passed along with them.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindButtons(this.detailsData, dataButtonsIntSize ? dataButtonsSubListDataButtons3 : dataButtons, actionHandler, null);
        }
        // Listeners are attached only on the initial or invalidateAll pass. The callbacks read
        // mData and mActionHandler at tap time, so they need no rebinding when those change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.expandIcon.setOnClickListener(mCallback6);
            this.mainDataContainer.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields into locals first, so a setter on another thread cannot swap
        // them between the null check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data
                com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel data = mData;
                // actionHandler
                com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    // Only the handler is null-checked. The model is passed as it is and is null
                    // if none was set.
                    actionHandler.openService(data, "ADV:AssistantExplore:Service:tap");
                }
                break;
            }
            // An expand icon tap asks the model to flip its expanded flag, and nothing happens if
            // the model or its ObservableBoolean is null. Any view update comes from the listener
            // in slot 1, not from this method.
            case 2: {
                // localize variables for thread safety
                // data.isExpandedMode
                androidx.databinding.ObservableBoolean dataIsExpandedMode = null;
                // data.isExpandedMode != null
                boolean dataIsExpandedModeJavaLangObjectNull = false;
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data.isExpandedMode.get()
                boolean dataIsExpandedModeGet = false;
                // data
                com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    // read data.isExpandedMode
                    dataIsExpandedMode = data.isExpandedMode;

                    dataIsExpandedModeJavaLangObjectNull = (dataIsExpandedMode) != (null);
                    if (dataIsExpandedModeJavaLangObjectNull) {


                        // read data.isExpandedMode.get()
                        dataIsExpandedModeGet = dataIsExpandedMode.get();


                        // For example, if the flag reads false, setExpandedMode(true) is
                        // requested.
                        data.setExpandedMode(!dataIsExpandedModeGet);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.isExpandedMode
        flag 2 (0x4L): actionHandler
        flag 3 (0x8L): null
        flag 4 (0x10L): data.buttons.size() <= 3
        flag 5 (0x20L): data.buttons.size() > 3
    flag mapping end*/
}
