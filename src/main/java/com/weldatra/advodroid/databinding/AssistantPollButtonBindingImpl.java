/*
 * Binds one poll option item and the action handler onto a row that switches between a selectable
 * option (tappable row and radio button) and a result view (progress bar, percent text, selected
 * mark, question text). Setters and onFieldChange OR bits into mDirtyFlags under the object's
 * lock. executeBindings takes and clears them and updates only the views whose inputs changed,
 * registering the model, its isSelected, pollResult and options observables under slots 2, 0, 1
 * and 3. Taps on the row or the radio button reach onClick2, which forwards them to the handler's
 * selectPollOption.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.dh.android.googleplay.R;

/**
 * One listener implementation serves both click wrappers, which are told apart by the source id
 * passed to onClick2.
 */
public class AssistantPollButtonBindingImpl extends AssistantPollButtonBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * mapBindings puts R.id.result_guideline in slot 9, which the constructor passes to the base
     * class as the guideline argument.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.result_guideline, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;
    public final androidx.appcompat.widget.AppCompatCheckedTextView radioLabel;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView percentText;
    /**
     * mCallback3 has source id 2 and goes on the radio button; mCallback1 has source id 1 and goes
     * on the row container mboundView1.
     */
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 isSelected, 0x2 pollResult, 0x4 data, 0x8 options, 0x10 actionHandler, 0x20, 0x40
     * and 0x80 for pollResult field ids 128, 100 and 111, 0x100 full rebind; the -1 start keeps
     * hasPendingBindings true until the first pass.
     */
    public long mDirtyFlags = -1L;

    public AssistantPollButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a 10-slot array of the root's views and hands it to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AssistantPollButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.radioLabel = (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[3];
        this.radioLabel.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.percentText = (android.widget.TextView) bindings[8];
        this.percentText.setTag(null);
        this.pollResultSelected.setTag(null);
        this.pollResultText.setTag(null);
        this.radiobutton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is needed because every view mask in executeBindings includes it;
                // pending bits are replaced, not kept.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    // whether any binding is still dirty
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
            // 91: data, 44: actionHandler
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
        // Registering the model in slot 2 lets whole-object changes come back through onChangeData
        // as bit 0x4, and 0x4 is in every view mask, so all views refresh.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setActionHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // 0x10 lies outside the 0x1ef mask, so a new handler changes no view; only onClick2
            // reads it, at tap time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    // dispatches a change of an observed field to its dirty flag
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot from updateRegistration; true asks for a rebind, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePollResult((com.weldatra.advodroid.api.model.assistant.AssistantPollResult) object, fieldId);
            case 2 :
                return onChangeData((com.weldatra.advodroid.assistantredux.models.ButtonItemModel) object, fieldId);
            case 3 :
                return onChangeOptions((com.weldatra.advodroid.assistantredux.models.SelectionOptions) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIsSelected(androidx.databinding.ObservableBoolean ObservableIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePollResult(com.weldatra.advodroid.api.model.assistant.AssistantPollResult PollResult, int fieldId) {
        // Id 0 marks all poll-result views through 0x2; ids 128, 100 and 111 set 0x20, 0x40 and
        // 0x80, which reach only the percent views, the question text and the selected mark
        // respectively.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
    public final boolean onChangeOptions(com.weldatra.advodroid.assistantredux.models.SelectionOptions Options, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // applies the dirty bindings to the views
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes during this pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dynamicItemViewRadioTextResGetColor = 0;
        androidx.databinding.ObservableBoolean isSelected = null;
        com.weldatra.advodroid.assistantredux.models.ButtonItemModel data = mData;
        java.lang.String percentResult = null;
        com.weldatra.advodroid.assistantredux.AssistantTypesRedux.ButtonsTypeEnum itemsType = null;
        boolean dataTypeRadio = false;
        boolean dataTypeResult = false;
        boolean dataTypeNotResult = false;
        int radiobuttonVisibility = 0;
        int containerVisibility = 0;
        int mboundView1Visibility = 0;
        boolean dataAnimateResultView = false;
        com.weldatra.advodroid.api.model.assistant.AssistantPollResult pollResult = null;
        boolean pollResultSelected = false;
        boolean optionsMultiSelection = false;
        java.lang.String title = null;
        boolean isSelectedGet = false;
        java.lang.String questionText = null;
        com.weldatra.advodroid.assistantredux.models.SelectionOptions options = null;

        // 0x1ef covers every input bit except the handler's 0x10, so a pass triggered only by a
        // new handler skips all reads.
        if ((dirtyFlags & 0x1efL) != 0) {


            // 0x105 is isSelected, data or full rebind. A null model or null isSelected leaves the
            // value false, giving an unchecked row with black label text.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (data != null) {
                        // read data.isSelected
                        isSelected = data.isSelected;
                    }


                    updateRegistration(0, isSelected);


                    if (isSelected != null) {
                        // read data.isSelected.get()
                        isSelectedGet = isSelected.get();
                    }
                    if((dirtyFlags & 0x105L) != 0) {
                        if(isSelectedGet) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read data.isSelected.get() ? R.color.white : R.color.black
                    dynamicItemViewRadioTextResGetColor = ViewDataBinding.getColorFromResource(this.radioLabel, isSelectedGet ? R.color.white : R.color.black);
                }
            // 0x104 is data or full rebind only; title and type are plain fields, so they are
            // re-read only when the model is replaced or notifies as a whole.
            if ((dirtyFlags & 0x104L) != 0) {

                    if (data != null) {
                        // read data.title
                        title = data.title;
                        // read data.type
                        itemsType = data.type;
                    }


                    // read data.type == ButtonsTypeEnum.RADIO
                    dataTypeRadio = (itemsType == com.weldatra.advodroid.assistantredux.AssistantTypesRedux.ButtonsTypeEnum.RADIO);
                    // read data.type == ButtonsTypeEnum.RESULT
                    dataTypeResult = (itemsType == com.weldatra.advodroid.assistantredux.AssistantTypesRedux.ButtonsTypeEnum.RESULT);
                    // read data.type != ButtonsTypeEnum.RESULT
                    dataTypeNotResult = (itemsType != com.weldatra.advodroid.assistantredux.AssistantTypesRedux.ButtonsTypeEnum.RESULT);
                    if((dirtyFlags & 0x104L) != 0) {
                        if(dataTypeRadio) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if ((dirtyFlags & 0x104L) != 0) {
                        if (dataTypeResult) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x104L) != 0) {
                        if (dataTypeNotResult) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    // read data.type == ButtonsTypeEnum.RADIO ? View.VISIBLE : View.GONE
                    radiobuttonVisibility = dataTypeRadio ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read data.type == ButtonsTypeEnum.RESULT ? View.VISIBLE : View.GONE
                    containerVisibility = dataTypeResult ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read data.type != ButtonsTypeEnum.RESULT ? View.VISIBLE : View.GONE
                    mboundView1Visibility = dataTypeNotResult ? android.view.View.VISIBLE : android.view.View.GONE;
                }

            // 0x1e6 is any poll-result bit, data or full rebind; the result is re-registered in
            // slot 1, then the sub-masks read just the parts that changed: 0x126 percent, 0x186
            // selected, 0x146 question text.
            if ((dirtyFlags & 0x1e6L) != 0) {


                if (data != null) {
                    // read data.pollResult
                    pollResult = data.pollResult;
                }

                    updateRegistration(1, pollResult);


                    if ((dirtyFlags & 0x126L) != 0) {

                        if (pollResult != null) {
                            // read data.pollResult.percentResult
                            percentResult = pollResult.getPercentResult();
                        }
                    }
                    if ((dirtyFlags & 0x186L) != 0) {

                        if (pollResult != null) {
                            // read data.pollResult.selected
                            pollResultSelected = pollResult.getSelected();
                        }
                    }
                    if ((dirtyFlags & 0x146L) != 0) {

                        if (pollResult != null) {
                            // read data.pollResult.questionText
                            questionText = pollResult.getQuestionText();
                        }
                    }
                }
            // 0x10c is options, data or full rebind; a null options object leaves multiSelection
            // false.
            if ((dirtyFlags & 0x10cL) != 0) {

                    if (data != null) {
                        // read data.options
                        options = data.options;
                    }


                    updateRegistration(3, options);


                    if (options != null) {
                        // read data.options.multiSelection
                        optionsMultiSelection = options.isMultiSelection();
                    }
                }
            // The animate flag uses the percent mask so the progress bar always gets the flag read
            // together with its percent value.
            if ((dirtyFlags & 0x126L) != 0) {

                    if (data != null) {
                        // read data.animateResultView
                        dataAnimateResultView = data.animateResultView;
                    }
                }
        }
        // Example: RESULT shows the result container and hides the row and radio button; RADIO
        // shows the row and radio button and hides the container; null or any other type shows the
        // row and hides the radio button and container.
        if ((dirtyFlags & 0x104L) != 0) {

            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.animateVisibility(this.container, containerVisibility);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.animateVisibility(this.mboundView1, mboundView1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioLabel, title);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.animateVisibility(this.radiobutton, radiobuttonVisibility);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Both click wrappers are fixed at construction, so they are attached only on a full
            // rebind.
            this.mboundView1.setOnClickListener(mCallback1);
            this.radiobutton.setOnClickListener(mCallback3);
        }
        // Label color, checked label and radio button all follow isSelected: true gives white text
        // and both checked, false gives black text and both unchecked.
        if ((dirtyFlags & 0x105L) != 0) {

            this.radioLabel.setTextColor(dynamicItemViewRadioTextResGetColor);
            com.weldatra.advodroid.ui.CheckedTextViewBindingAdapter.setCheckedIfChanged(this.radioLabel, isSelectedGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radiobutton, isSelectedGet);
        }
        if ((dirtyFlags & 0x126L) != 0) {

            // The progress bar gets the percent string as read, possibly null, along with the
            // animate flag; the same string becomes the percent label text.
            com.weldatra.advodroid.util.BindingAdapters.setProgressPercent(this.progressBar, percentResult, dataAnimateResultView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, percentResult);
        }
        if ((dirtyFlags & 0x186L) != 0) {

            // The selected mark is shown only when the poll result reports this option as
            // selected; a null result hides it.
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.pollResultSelected, pollResultSelected);
        }
        if ((dirtyFlags & 0x146L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pollResultText, questionText);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            // The radio button background depends on whether the options allow multiple selection.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.setPollSelectorBackground(this.radiobutton, optionsMultiSelection);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // both the row (1) and the radio button (2) select the option
        if (sourceId == 1 || sourceId == 2) {
            // actionHandler
            com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
            // data
            com.weldatra.advodroid.assistantredux.models.ButtonItemModel data = mData;
            // actionHandler.selectPollOption(callbackArg_0, mData)
            boolean actionHandlerJavaLangObjectNull = false;
            // With no handler set the tap does nothing; otherwise the tapped view and the current
            // model, possibly null, are forwarded.
            actionHandlerJavaLangObjectNull = (actionHandler) != (null);
            if (actionHandlerJavaLangObjectNull) {


                actionHandler.selectPollOption(callbackArg_0, data);
            }
        }
    }
}
