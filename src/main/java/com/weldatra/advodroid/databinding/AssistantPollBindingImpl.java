/*
 * Binds a poll card model and an action handler onto a poll card layout: title, attribution line,
 * avatar, option list, selected-text label and submit button. Setters and onFieldChange only OR
 * bits into mDirtyFlags under the object's lock. executeBindings later takes and clears those
 * bits, reads only the model parts whose bits are set, and pushes the results into the views. Each
 * observable it reads is registered under a fixed local slot, so later changes come back through
 * onFieldChange as new dirty bits. A tap on the submit button goes through mCallback2 to onClick2,
 * which hands the view and the current model to the handler.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.dh.android.googleplay.R;

/**
 * Implements the click-wrapper listener interface so the wrapper built in the constructor can call
 * back into onClick2.
 */
public class AssistantPollBindingImpl extends AssistantPollBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * mapBindings puts R.id.details in slot 10 and R.id.poll_left_lt in slot 11 of the array it
     * returns, and the array constructor passes those slots to the base class as the constraint
     * layout and linear layout arguments.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.details, 10);
        sViewsWithIds.put(R.id.poll_left_lt, 11);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click wrapper with source id 1; it is attached to the submit button only in a pass that
     * carries the full-rebind bit.
     */
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 isProcessing, 0x2 currentSelectedText, 0x4 itemsCount, 0x8 title, 0x10
     * currentlySelected, 0x20 options, 0x40 data, 0x80 actionHandler, 0x100 full rebind. The -1
     * start makes hasPendingBindings true even before the constructor's invalidateAll, and every
     * write happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public AssistantPollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a 12-slot array of the root's views, then delegates to the array
        // constructor, which picks views out of that array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public AssistantPollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, matching cases 0 to 5 in onFieldChange;
        // the casts hand the base class its views in declaration order from the array slots.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.attribution.setTag(null);
        this.attributionSecond.setTag(null);
        this.attributionSeparator.setTag(null);
        this.avatar.setTag(null);
        this.dataList.setTag(null);
        this.labelPoll.setTag(null);
        // Slot 0 is the root constraint layout, which the base class does not keep, so it is
        // stored here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedPollText.setTag(null);
        this.submitButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first pass fills every view and attaches the submit
        // listener.
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x100 is enough because every view mask in executeBindings includes
                // 0x100; the assignment also replaces any bits already pending instead of adding
                // to them.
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
                setData((com.weldatra.advodroid.assistantredux.models.TodoPollCardModel) variable);
            }
            else if (44 == variableId) {
                setActionHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * The model itself is not registered as an observable here, only its observable fields inside
     * executeBindings. Bit 0x40 is part of every view mask, so replacing the model refreshes every
     * model-driven view.
     */
    public void setData(com.weldatra.advodroid.assistantredux.models.TodoPollCardModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * 0x80 appears only in the 0x1c4 mask, so a new handler re-runs only the option-list binding,
     * which receives it; onClick2 reads the field directly at tap time.
     */
    public void setActionHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    // dispatches a change of an observed field to its dirty flag
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
        // reports that a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsProcessing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCurrentSelectedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemsCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCurrentlySelected((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeOptions((com.weldatra.advodroid.assistantredux.models.SelectionOptions) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIsProcessing(androidx.databinding.ObservableBoolean ObservableIsProcessing, int fieldId) {
        // fieldId 0 here means the whole observable changed; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurrentSelectedText(androidx.databinding.ObservableField<java.lang.String> ObservableCurrentSelectedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemsCount(androidx.databinding.ObservableInt ObservableItemsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ObservableTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurrentlySelected(androidx.databinding.ObservableInt ObservableCurrentlySelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOptions(com.weldatra.advodroid.assistantredux.models.SelectionOptions Options, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // applies the dirty bindings to the views
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes that arrive while binding is
        // under way set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied into locals once, so setter calls made during this pass take
        // effect only on the next pass.
        com.weldatra.advodroid.assistantredux.models.TodoPollCardModel data = mData;
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
        boolean dataTypeText = false;
        boolean dataPollAnswered = false;
        int submitButtonVisibility = 0;
        androidx.databinding.ObservableBoolean isProcessing = null;
        java.lang.String dataImageUrl = null;
        boolean isProcessingGet = false;
        java.lang.String dataTimeLeft = null;
        java.lang.String dataAttribution = null;
        boolean dataTimeLeftNotBlank = false;
        java.lang.String dataSelectionType = null;
        java.lang.String currentSelectedTexttoString = null;
        androidx.databinding.ObservableInt currentlySelected = null;
        boolean selectedPollTextVisible = false;
        androidx.databinding.ObservableField<java.lang.String> currentSelectedText = null;
        java.lang.String dataText = null;
        boolean dataPollAnsweredInverseVis = false;
        int currentlySelectedGet = 0;
        boolean currentlySelectedget0 = false;
        int itemsCountget = 0;
        androidx.databinding.ObservableInt itemsCount = null;
        com.weldatra.advodroid.assistantredux.models.SelectionOptions options = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        boolean dataUpdateViewBinderInPlace = false;
        boolean submitButtonEnabled = false;
        int submitButtonViewGetColorcolor = 0;
        java.lang.String titletoString = null;

        // 0x1ff covers every input bit; the higher bits ORed in below are local markers that live
        // only in this pass's copy.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x140 is data or full rebind. With a null model all these values stay null or false,
            // and the views are set from those defaults.
            if ((dirtyFlags & 0x140L) != 0) {

                    if (data != null) {
                        // read data.imageUrl
                        dataImageUrl = data.imageUrl;
                        // read data.text
                        dataText = data.text;
                        // read data.timeLeft
                        dataTimeLeft = data.timeLeft;
                        // read data.attribution
                        dataAttribution = data.attribution;
                        // read data.pollAnswered
                        dataPollAnswered = data.pollAnswered;
                    }


                    if((dirtyFlags & 0x140L) != 0) {
                        if(dataPollAnswered) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // read StringUtils.isNotBlank(data.timeLeft)
                    dataTimeLeftNotBlank = org.apache.commons.lang3.StringUtils.isNotBlank(dataTimeLeft);
                    // read data.pollAnswered ? View.GONE : View.VISIBLE
                    submitButtonVisibility = dataPollAnswered ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read !data.pollAnswered
                    dataPollAnsweredInverseVis = !dataPollAnswered;



                    if((dirtyFlags & 0x140L) != 0) {
                        // 0x400 marks the poll as still open, and the selectionType read further
                        // down runs only under that bit, so an answered poll skips it.
                        if(dataPollAnsweredInverseVis) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }

            // 0x1c4 is data, actionHandler, itemsCount or full rebind. itemsCount is re-registered
            // in slot 2 with whatever was read, null included, so the listener follows the current
            // model's counter.
            if ((dirtyFlags & 0x1c4L) != 0) {

                    if (data != null) {
                        // read data.itemsCount
                        itemsCount = data.itemsCount;
                        // read data.updateViewBinderInPlace
                        dataUpdateViewBinderInPlace = data.updateViewBinderInPlace;
                    }


                    updateRegistration(2, itemsCount);


                    if (itemsCount != null) {
                        // read itemsCount.get()
                        itemsCountget = itemsCount.get();
                    }
                }

            // 0x148 is data, title or full rebind; title is watched in slot 3 and a null field
            // leaves the label text null.
            if ((dirtyFlags & 0x148L) != 0) {


                    if (data != null) {
                        // read data.title
                        title = data.title;
                    }


                    updateRegistration(3, title);


                    if(title != null) {
                        // read title.get()
                        titletoString = title.get();
                    }
                }
            // 0x173 is the union of the two nested masks below, so the options object is read and
            // registered in slot 5 whenever either of them needs it.
            if ((dirtyFlags & 0x173L) != 0) {

                    if (data != null) {
                        // read data.options
                        options = data.options;
                    }


                    updateRegistration(5, options);

                // 0x162 is data, options, currentSelectedText or full rebind; the field is watched
                // in slot 1.
                if ((dirtyFlags & 0x162L) != 0) {

                    if (options != null) {
                        // read data.options.currentSelectedText
                        currentSelectedText = options.currentSelectedText;
                    }


                    updateRegistration(1, currentSelectedText);


                    if(currentSelectedText != null) {
                        // read currentSelectedText.get()
                        currentSelectedTexttoString = currentSelectedText.get();
                    }
                }
                // 0x171 includes the isProcessing bit 0x1 because the submit button's state
                // depends on it as well as on the selection count read here.
                if ((dirtyFlags & 0x171L) != 0) {

                    if (options != null) {
                        // read data.options.currentlySelected
                        currentlySelected = options.currentlySelected;
                    }


                    updateRegistration(4, currentlySelected);


                    // A missing options object or field leaves the count at 0, which is treated as
                    // nothing selected.
                    if (currentlySelected != null) {
                        // read currentlySelected.get()
                        currentlySelectedGet = currentlySelected.get();
                    }


                    // read currentlySelected.get() > 0
                    currentlySelectedget0 = (currentlySelectedGet) > (0);
                    if((dirtyFlags & 0x171L) != 0) {
                        // 0x10000 marks a positive selection count. isProcessing is only read, and
                        // only registered in slot 0, in a pass where this bit is set; with a count
                        // of 0 the button is disabled without looking at it.
                        if(currentlySelectedget0) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
            }
        }
        // StringUtils.equals is null-safe, so a null selectionType does not equal "text" and
        // dataTypeText comes out true.
        if ((dirtyFlags & 0x400L) != 0) {

            if (data != null) {
                // read data.selectionType
                dataSelectionType = data.selectionType;
            }
            // read !StringUtils.equals(data.selectionType, "text")
            dataTypeText = !org.apache.commons.lang3.StringUtils.equals(dataSelectionType, "text");
        }
        // A null isProcessing leaves the value false, and the negation below turns it into true,
        // so from here on the local holds "not processing".
        if ((dirtyFlags & 0x10000L) != 0) {

            if (data != null) {
                // read data.isProcessing
                isProcessing = data.isProcessing;
            }
            updateRegistration(0, isProcessing);
            if (isProcessing != null) {
                // read data.isProcessing.get()
                isProcessingGet = isProcessing.get();
            }
            // read !data.isProcessing.get()
            isProcessingGet = !isProcessingGet;
        }
        // Example: pollAnswered true gives false without reading selectionType; an open poll with
        // selectionType "text" also gives false; an open poll with any other or null type gives
        // true.
        if ((dirtyFlags & 0x140L) != 0) {
            // read !data.pollAnswered && !StringUtils.equals(data.selectionType, "text")
            selectedPollTextVisible = dataPollAnsweredInverseVis ? dataTypeText : false;
        }
        // Enabled means count above 0 and not processing. Example: count 2 and not processing
        // gives enabled and assistant_blue_color; count 2 while processing, or count 0, gives
        // disabled and black_30_fade.
        if ((dirtyFlags & 0x171L) != 0) {
            // read currentlySelected.get() > 0 && !data.isProcessing.get()
            submitButtonEnabled = currentlySelectedget0 ? isProcessingGet : false;
            if(submitButtonEnabled) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }

            // read enabled ? R.color.assistant_blue_color : R.color.black_30_fade
            submitButtonViewGetColorcolor = ViewDataBinding.getColorFromResource(this.submitButton, submitButtonEnabled ? R.color.assistant_blue_color : R.color.black_30_fade);
        }
        // Every view here depends only on the model's plain fields, so they are set together
        // whenever the model changes or a full rebind runs.
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attribution, dataAttribution);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attributionSecond, dataTimeLeft);
            // StringUtils.isNotBlank is false for null, empty or whitespace-only timeLeft, so the
            // separator is hidden whenever there is no second attribution text.
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.attributionSeparator, dataTimeLeftNotBlank);
            com.weldatra.advodroid.util.BindingAdapters.loadImage(this.avatar, dataImageUrl);
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.selectedPollText, selectedPollTextVisible);
            // The submit button gets GONE once the poll is answered and VISIBLE otherwise, passed
            // through ScBottomActionBar.animateVisibility.
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.animateVisibility(this.submitButton, submitButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataText);
        }
        if ((dirtyFlags & 0x1c4L) != 0) {

            // The list binding receives the whole model, the current item count, the handler and
            // the in-place flag, so a change in any of them re-runs it.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindCardWithOrientation(this.dataList, data, itemsCountget, actionHandler, dataUpdateViewBinderInPlace);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelPoll, titletoString);
        }
        if ((dirtyFlags & 0x162L) != 0) {

            // Text comes from the selected-text observable; when that field or its value is null,
            // null is passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedPollText, currentSelectedTexttoString);
        }
        if ((dirtyFlags & 0x171L) != 0) {

            // The color and enabled state are computed together above from the same condition, so
            // they always agree.
            this.submitButton.setTextColor(submitButtonViewGetColorcolor);
            this.submitButton.setEnabled(submitButtonEnabled);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // mCallback2 never changes after construction, so it is attached only on a full
            // rebind.
            this.submitButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // actionHandler
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
        // data
        com.weldatra.advodroid.assistantredux.models.TodoPollCardModel data = mData;
        // actionHandler.submitPoll(callbackArg_0, mData)
        boolean actionHandlerJavaLangObjectNull = false;



        // With no handler set the tap is ignored; the model is passed as it stands, which can be
        // null.
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {


            actionHandler.submitPoll(callbackArg_0, data);
        }
    }
}
