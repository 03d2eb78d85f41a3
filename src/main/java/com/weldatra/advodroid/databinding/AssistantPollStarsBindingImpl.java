package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.SelectionOptions;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class AssistantPollStarsBindingImpl extends AssistantPollStarsBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts. The id table maps three views that carry no expressions to
     * binding slots 10, 11 and 12, so mapBindings can still find them by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details, 10);
        sViewsWithIds.put(R.id.poll_left_lt, 11);
        sViewsWithIds.put(R.id.dataList, 12);
    }
    public final ConstraintLayout mboundView0;
    public final AppCompatRatingBar mboundView8;
    /**
     * A single click listener created with source id 1; it forwards taps on the submit button to
     * onClick2.
     */
    public final View.OnClickListener mCallback10;

    public AssistantPollStarsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-element array, indexes 0 to 12, with the views found in the
        // layout; the other constructor reads them back from those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public AssistantPollStarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable slots, matching cases 0 to 4 of onFieldChange; each view is cast
        // from its array index.
        super(bindingComponent, root, 5
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[7]
            , (Button) bindings[9]
            , (TextView) bindings[3]
            );
        this.attribution.setTag(null);
        this.attributionSecond.setTag(null);
        this.attributionSeparator.setTag(null);
        this.avatar.setTag(null);
        this.labelPoll.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (AppCompatRatingBar) bindings[8];
        this.mboundView8.setTag(null);
        this.selectedPollText.setTag(null);
        this.submitButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll so that the first executeBindings, which sees
        // bit 0x80, can attach it to the submit button.
        mCallback10 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than ORing it in. Every mask in executeBindings includes 0x80, so the
     * next pass rereads all data and rebinds every view, including the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    /**
     * Routes variable id 91 to setData and 44 to setActionHandler; any other id returns false, so
     * the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (91 == variableId) {
            setData((TodoPollCardModel) variable);
        }
        else if (44 == variableId) {
            setActionHandler((AssistantUserActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20 only. The model itself is not registered as an observable here; its observable
     * fields are registered slot by slot when executeBindings reads them.
     */
    public void setData(TodoPollCardModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is left out of every view mask in executeBindings, so a new handler changes no
     * view; onClick2 reads mActionHandler at click time instead.
     */
    public void setActionHandler(AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 title, 1
     * isProcessing, 2 currentSelectedText, 3 currentlySelected, 4 options. A true result means a
     * dirty bit was set; unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeIsProcessing((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCurrentSelectedText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCurrentlySelected((ObservableInt) object, fieldId);
            case 4 :
                return onChangeOptions((SelectionOptions) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // fieldId 0 is the notification for a change of the whole observable; any other id on
        // these single-value observables returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsProcessing(ObservableBoolean IsProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurrentSelectedText(ObservableField<String> CurrentSelectedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurrentlySelected(ObservableInt CurrentlySelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property id 26 on options sets 0x4, which redoes just the selected-text read. Id 39 sets
     * 0x8, which redoes the selection and submit-button state. A whole-object change sets 0x10,
     * which redoes both.
     */
    public final boolean onChangeOptions(SelectionOptions Options, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being set adds fresh bits and is picked up by the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TodoPollCardModel data = mData;
        String titleGetValue = null;
        String dataText = null;
        String dataAttribution = null;
        boolean timeLeftNotBlank = false;
        int submitButtonVisibility = 0;
        String imageUrlGet = null;
        String dataTimeLeft = null;
        String currentSelectedTextGet = null;
        boolean hasSelection = false;

        // 0xbf covers every bit except 0x40 (the handler), so a handler change on its own skips
        // all reads.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0xa1 is full invalidation, new data or a title change (0x80 | 0x20 | 0x1).
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableField<String> titleGetTitle = null;

                if (data != null) {
                    // read data.title
                    titleGetTitle = data.title;
                }
                // Re-registering slot 0 on the observable now held in data.title keeps its set()
                // calls reaching onChangeTitle; with null data the slot is given null.
                updateRegistration(0, titleGetTitle);

                if (titleGetTitle != null) {
                    // read data.title.get()
                    titleGetValue = titleGetTitle.get();
                }
            }
            // The plain fields below are read only on new data or full invalidation; they are not
            // observable, so changing them in place needs another setData.
            if ((dirtyFlags & 0xa0L) != 0) {
                boolean dataPollAnswered = false;

                if (data != null) {
                    // read data.imageUrl
                    imageUrlGet = data.imageUrl;
                    // read data.text
                    dataText = data.text;
                    // read data.timeLeft
                    dataTimeLeft = data.timeLeft;
                    // read data.attribution
                    dataAttribution = data.attribution;
                    // read data.pollAnswered
                    dataPollAnswered = data.pollAnswered;
                }

                if((dirtyFlags & 0xa0L) != 0) {
                    if(dataPollAnswered) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read StringUtils.isNotBlank(data.timeLeft)
                timeLeftNotBlank = StringUtils.isNotBlank(dataTimeLeft);
                // read data.pollAnswered ? GONE : VISIBLE
                submitButtonVisibility = dataPollAnswered ? View.GONE : View.VISIBLE;
            }
            // 0xbe is every bit except title and handler; options is reread and slot 4
            // re-registered so its property changes reach onChangeOptions.
            if ((dirtyFlags & 0xbeL) != 0) {
                SelectionOptions optionsGet = null;

                if (data != null) {
                    // read data.options
                    optionsGet = data.options;
                }
                updateRegistration(4, optionsGet);

                // 0xb4 = 0x80 | 0x20 | 0x10 | 0x4: full invalidation, new data, new options or a
                // selected-text change.
                if ((dirtyFlags & 0xb4L) != 0) {
                        ObservableField<String> currentSelectedTextGet_1 = null;

                        if (optionsGet != null) {
                            // read data.options.currentSelectedText
                            currentSelectedTextGet_1 = optionsGet.currentSelectedText;
                        }
                        updateRegistration(2, currentSelectedTextGet_1);

                        if (currentSelectedTextGet_1 != null) {
                            // read data.options.currentSelectedText.get()
                            currentSelectedTextGet = currentSelectedTextGet_1.get();
                        }
                }
                // 0xba = 0x80 | 0x20 | 0x10 | 0x8 | 0x2, so an isProcessing change (0x2) also
                // recomputes the selection, which the submit state below depends on.
                if ((dirtyFlags & 0xbaL) != 0) {
                        ObservableInt currentlySelectedGet = null;
                        int currentlySelectedValue = 0;

                        if (optionsGet != null) {
                            // read data.options.currentlySelected
                            currentlySelectedGet = optionsGet.currentlySelected;
                        }
                        updateRegistration(3, currentlySelectedGet);

                        if (currentlySelectedGet != null) {
                            // read data.options.currentlySelected.get()
                            currentlySelectedValue = currentlySelectedGet.get();
                        }

                        // read data.options.currentlySelected.get() > 0
                        hasSelection = currentlySelectedValue > 0;
                        if((dirtyFlags & 0xbaL) != 0) {
                            if(hasSelection) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                }
            }
        }

        boolean submitEnabled = false;
        // Example: only isProcessing changes, so the flags are 0x2. Since 0x2 & 0xba is nonzero,
        // the selection is recomputed; if currentlySelected is 3, bit 0x2000 is set and
        // submitEnabled becomes !isProcessing. With no selection, isProcessing is neither read nor
        // re-registered in this pass.
        if ((dirtyFlags & 0x2000L) != 0) {
                ObservableBoolean isProcessingGet = null;
                boolean isProcessingValue = false;

                if (data != null) {
                    // read data.isProcessing
                    isProcessingGet = data.isProcessing;
                }
                updateRegistration(1, isProcessingGet);

                if (isProcessingGet != null) {
                    // read data.isProcessing.get()
                    isProcessingValue = isProcessingGet.get();
                }

                // read !data.isProcessing.get()
                submitEnabled = !isProcessingValue;
        }

        int submitTextColor = 0;
        // With no selection, any value from the previous block is cleared. The colour follows the
        // final submitEnabled: assistant_blue_color when enabled, black_30_fade otherwise.
        if ((dirtyFlags & 0xbaL) != 0) {
                // the submit button is enabled only with a selection and while not processing
                if (!hasSelection) {
                    submitEnabled = false;
                }
                if((dirtyFlags & 0xbaL) != 0) {
                        dirtyFlags |= submitEnabled ? 0x800L : 0x400L;
                }
                submitTextColor = getColorFromResource(submitButton, submitEnabled ? R.color.assistant_blue_color : R.color.black_30_fade);
        }
        else {
                submitEnabled = false;
        }
        // All card fields and the rating bar are reset together on new data or full invalidation;
        // bindRatingBar receives the whole model, which may be null.
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.attribution, dataAttribution);
            TextViewBindingAdapter.setText(this.attributionSecond, dataTimeLeft);
            BindingAdapters.setVisible(this.attributionSeparator, timeLeftNotBlank);
            BindingAdapters.setImageUrlRound(this.avatar, imageUrlGet);
            AssistantBinderAdapters.bindRatingBar(this.mboundView8, data);
            ScBottomActionBar.animateVisibility((View) this.submitButton, submitButtonVisibility);
            TextViewBindingAdapter.setText(this.title, dataText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.labelPoll, titleGetValue);
        }
        if ((dirtyFlags & 0xb4L) != 0) {
            TextViewBindingAdapter.setText(this.selectedPollText, currentSelectedTextGet);
        }
        if ((dirtyFlags & 0xbaL) != 0) {
            this.submitButton.setTextColor(submitTextColor);
            this.submitButton.setEnabled(submitEnabled);
        }
        // The listener never changes, so it is attached only on full invalidation, which the
        // constructor triggers.
        if ((dirtyFlags & 0x80L) != 0) {
            this.submitButton.setOnClickListener(mCallback10);
        }
    }
    /**
     * sourceId is not consulted. With no handler the tap does nothing; otherwise submitPoll gets
     * the tapped view and the current model, which may be null.
     */
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // actionHandler
        AssistantUserActionsHandler actionHandler = mActionHandler;
        // data
        TodoPollCardModel data = mData;

        if (actionHandler != null) {
            actionHandler.submitPoll(callbackArg_0, data);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
