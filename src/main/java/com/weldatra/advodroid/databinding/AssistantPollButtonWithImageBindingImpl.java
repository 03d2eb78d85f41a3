/*
 * Binds a ButtonItemModel to the poll option row. Setters and observer callbacks set bits in
 * mDirtyFlags, requestRebind schedules a pass, and executeBindings takes a snapshot of the bits
 * and refreshes only the views they affect. Bit 0x1 is data.isSelected, 0x2 the pollResult object,
 * 0x4 data, 0x8 the action handler, 0x10 pollResult.selected, 0x20 pollResult.percentResult and
 * 0x40 a full invalidate. Observers are registered under local field ids 0 (isSelected), 1
 * (pollResult) and 2 (data), and onFieldChange routes their notifications back to the bit setters.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AssistantPollButtonWithImageBindingImpl extends AssistantPollButtonWithImageBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * With no id table, mapBindings finds all seven views through their layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.view.View.OnClickListener mCallback1;

    public AssistantPollButtonWithImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the root ConstraintLayout and indices 1 to 6 hold the named
        // views passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AssistantPollButtonWithImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches observer ids 0 to 2. The casts fix the index mapping, for
        // example bindings[1] is pollYesnoIcon and bindings[6] is the progress bar.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pollResultText.setTag(null);
        this.pollYesnoIcon.setTag(null);
        this.pollYesnoProgress.setTag(null);
        this.pollYesnoResultIcon.setTag(null);
        this.pollYesnoSelectionIcon.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to bind every view, including the click listener, which is set
        // only under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x40 on its own passes every mask tested in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even the handler-only bit 0x8 that updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 91 feeds setData and id 44 feeds setActionHandler. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (91 == variableId) {
            setData((com.weldatra.advodroid.assistantredux.models.ButtonItemModel) variable);
        }
        else if (44 == variableId) {
            setActionHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.assistantredux.models.ButtonItemModel Data) {
        // Moves the observer at local field 2 to the new model, so changes on the previous model
        // no longer reach onChangeData.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is in every mask except the bare 0x40 check, so a new model rebinds every
            // view except the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    public void setActionHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler ActionHandler) {
        // No observer is registered, and bit 0x8 is in no executeBindings mask; the handler only
        // matters when onClick2 reads it.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Dispatches on the local field id given to updateRegistration; an unknown id returns
        // false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePollResult((com.weldatra.advodroid.api.model.assistant.AssistantPollResult) object, fieldId);
            case 2 :
                return onChangeData((com.weldatra.advodroid.assistantredux.models.ButtonItemModel) object, fieldId);
        }
        return result;
    }
    public final boolean onChangeIsSelected(androidx.databinding.ObservableBoolean IsSelected, int fieldId) {
        // ObservableBoolean reports field id 0 when its value is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePollResult(com.weldatra.advodroid.api.model.assistant.AssistantPollResult PollResult, int fieldId) {
        // Id 0 marks the whole pollResult as changed (0x2). Ids 111 and 128 narrow the change to
        // selected (0x10) or percentResult (0x20), so only those views rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // selected
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // percentResult
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.assistantredux.models.ButtonItemModel Data, int fieldId) {
        if (fieldId == 0) {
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
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsSelectedGet = false;
        int containerVisibility = 0;
        int pollIconVisibility = 0;
        int selectionIconVisibility = 0;
        androidx.databinding.ObservableBoolean dataIsSelected = null;
        com.weldatra.advodroid.api.model.assistant.AssistantPollResult dataPollResult = null;
        java.lang.String dataPollResultPercentResult = null;
        com.weldatra.advodroid.assistantredux.AssistantTypesRedux.ButtonsTypeEnum dataType = null;
        boolean dataPollResultSelected = false;
        boolean dataTypeIsResult = false;
        boolean dataTypeIsNotResult = false;
        com.weldatra.advodroid.assistantredux.models.ButtonItemModel data = mData;
        boolean dataAnimateResultView = false;

        // 0x77 covers every bit except the handler's 0x8, so the model is read only when a
        // displayed value may be stale.
        if ((dirtyFlags & 0x77L) != 0) {


            // Runs on invalidate, a data change or an isSelected change (0x45); a null data or
            // null isSelected yields false.
            if ((dirtyFlags & 0x45L) != 0) {
                    // read data.isSelected
                    dataIsSelected = (data != null) ? data.isSelected : null;
                    // Keeps the field-0 observer on the current model's ObservableBoolean, or
                    // drops it when that is null.
                    updateRegistration(0, dataIsSelected);

                    // read data.isSelected.get()
                    dataIsSelectedGet = (dataIsSelected != null) ? dataIsSelected.get() : false;
            }
            if ((dirtyFlags & 0x76L) != 0) {
                    // read data.pollResult
                    dataPollResult = (data != null) ? data.pollResult : null;
                    updateRegistration(1, dataPollResult);


                // Example: if only percentResult changed (0x20), this branch and the later 0x66
                // branches run, but 0x56 and 0x44 are skipped, so the selection icon and the
                // visibilities stay as they are.
                if((dirtyFlags & 0x66L) != 0) {
                        if (dataPollResult != null) {
                            // read data.pollResult.percentResult
                            dataPollResultPercentResult = dataPollResult.getPercentResult();
                        }
                }
                if((dirtyFlags & 0x56L) != 0) {

                        // read data.pollResult.selected
                        dataPollResultSelected = (dataPollResult != null) ? dataPollResult.getSelected() : false;
                    if((dirtyFlags & 0x56L) != 0) {
                        if(dataPollResultSelected) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read data.pollResult.selected ? View.VISIBLE : View.INVISIBLE
                        selectionIconVisibility = ((dataPollResultSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            // A null data gives a null type, which counts as not RESULT: the container becomes
            // GONE and pollYesnoIcon VISIBLE.
            if ((dirtyFlags & 0x44L) != 0) {
                    // read data.type
                    dataType = (data != null) ? data.type : null;

                    // read data.type == ButtonsTypeEnum.RESULT
                    dataTypeIsResult = (dataType) == (com.weldatra.advodroid.assistantredux.AssistantTypesRedux.ButtonsTypeEnum.RESULT);
                    // read data.type != ButtonsTypeEnum.RESULT
                    dataTypeIsNotResult = (dataType) != (com.weldatra.advodroid.assistantredux.AssistantTypesRedux.ButtonsTypeEnum.RESULT);
                if((dirtyFlags & 0x44L) != 0) {
                    if(dataTypeIsResult) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x44L) != 0) {
                    if(dataTypeIsNotResult) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read data.type == ButtonsTypeEnum.RESULT ? View.VISIBLE : View.GONE
                    containerVisibility = ((dataTypeIsResult) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read data.type != ButtonsTypeEnum.RESULT ? View.VISIBLE : View.GONE
                    pollIconVisibility = ((dataTypeIsNotResult) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Read alongside the percent text so the progress update knows whether to animate;
            // stays false when data is null.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (data != null) {
                        // read data.animateResultView
                        dataAnimateResultView = data.animateResultView;
                    }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The result icon is always loaded with a selected flag of false, whichever option is
            // chosen.
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.animateVisibility(this.container, containerVisibility);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.animateVisibility(this.pollYesnoIcon, pollIconVisibility);
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadPollIcon(this.pollYesnoResultIcon, data, false);
        }
        // A null pollResult sends null percent text to both the result text and the progress bar.
        if ((dirtyFlags & 0x66L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pollResultText, dataPollResultPercentResult);
            com.weldatra.advodroid.util.BindingAdapters.setProgressPercent(this.pollYesnoProgress, dataPollResultPercentResult, dataAnimateResultView);
        }
        // mCallback1 never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x40L) != 0) {

            this.pollYesnoIcon.setOnClickListener(mCallback1);
        }
        // pollYesnoIcon's image depends on isSelected, so it reloads on bit 0x1 as well as on data
        // changes.
        if ((dirtyFlags & 0x45L) != 0) {

            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadPollIcon(this.pollYesnoIcon, data, dataIsSelectedGet);
        }
        if ((dirtyFlags & 0x56L) != 0) {

            this.pollYesnoSelectionIcon.setVisibility(selectionIconVisibility);
        }
    }
    /**
     * Reached through mCallback1. sourceId is not checked because mCallback1 is the only listener
     * this class creates.
     */
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;
        // actionHandler
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
        // data
        com.weldatra.advodroid.assistantredux.models.ButtonItemModel data = mData;


        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        // Without a handler the click is dropped.
        if (actionHandlerJavaLangObjectNull) {




            // Passes the clicked view and the model, which is null if setData was never called.
            actionHandler.selectPollOption(callbackArg_0, data);
        }
    }
}
