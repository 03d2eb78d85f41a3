/*
 * Binds a DatePickerQuestionModel to a question card in both directions. The model's title, date,
 * help text and failure text flow to the views through dirty bits set by setData and by model
 * property changes. Edits to focusReceiver flow back: the installed text watcher forwards each
 * change to the model's onTextChanged and to focusReceiverTextAttrChanged, which stores the text
 * through setDate. Focus changes reach the model's focus listener through onFocusChange2, and the
 * fragment manager variable is accepted by setVariable but has no effect.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.generated.callback.OnFocusChangeListener;

import org.apache.commons.lang3.StringUtils;

public class QuestionsCardDatePickerViewModelImpl extends QuestionsCardDatePickerViewModel  implements OnFocusChangeListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Created on the first bind that has data and reused afterwards; executeBindings only points
     * it at the current model.
     */
    public OnTextChangedImpl mDataTextChangedListener;
    public final View.OnFocusChangeListener receiverFocusListener;
    // Writes the text typed into focusReceiver back to the model
    public InverseBindingListener focusReceiverTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String focusReceiverText = TextViewBindingAdapter.getTextString(focusReceiver);
            DatePickerQuestionModel data = mData;

            if (data != null) {
                data.setDate(focusReceiverText);
            }
        }
    };

    /**
     * Bits: 0x1 data replaced, 0x4 property 153, 0x8 property 125, 0x10 property 167, 0x20
     * property 137, 0x40 full rebind; -1 sets all of them until invalidateAll narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;

    public QuestionsCardDatePickerViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 is the bindings array size: slot 0 holds the layout, 1 the title, 2 the error
        // message and 3 the focus receiver, all found from binding tags since sViewsWithIds is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public QuestionsCardDatePickerViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.emailLayout.setTag(null);
        this.errorMessage.setTag(null);
        this.focusReceiver.setTag(null);
        this.questionTitle.setTag(null);
        setRootTag(root);
        // The 1 is the id passed to onFocusChange2; the listener is attached during the first full
        // rebind.
        receiverFocusListener = new OnFocusChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (149 == variableId) {
            setFragmentManager((FragmentManager) variable);
        }
        else if (91 == variableId) {
            setData((DatePickerQuestionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragmentManager(FragmentManager FragmentManager) {
        // not used, ignore
    }

    public void setData(DatePickerQuestionModel Data) {
        // Registering in slot 0 before storing means property changes of this model reach
        // onChangeData, and the previous model stops being observed.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
            notifyPropertyChanged(91);
            super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _internalCallbackObservableObject, int _internalCallbackFieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeData((DatePickerQuestionModel) _internalCallbackObservableObject, _internalCallbackFieldId);
        }
        return false;
    }
    public final boolean onChangeData(DatePickerQuestionModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        String dataDate = null;
        String dataTitle = null;
        int errorMessageVisibility = 0;
        DatePickerQuestionModel data = mData;

        boolean hasErrorMessage = false;
        String dataErrorMessage = null;
        OnTextChangedImpl dataTextChangedListener = null;
        String dataHelpText = null;

        if ((dirtyFlags & 0x7dL) != 0) {


            // The date is re-read on a data swap, on property 137 or on a full rebind (0x61 is 0x1
            // | 0x20 | 0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (data != null) {
                        dataDate = data.getDate();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (data != null) {
                        dataTitle = data.getTitle();
                    }
            }
            // The error text follows property 125: a failure text such as "Required" makes the
            // message visible, while null (including null data) or whitespace-only text hides it
            // with GONE, and the text view is set to that value either way.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (data != null) {
                        dataErrorMessage = data.getFailureText();
                    }


                    hasErrorMessage = StringUtils.isNotBlank(dataErrorMessage);
                if((dirtyFlags & 0x49L) != 0) {
                    if(hasErrorMessage) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    errorMessageVisibility = ((hasErrorMessage) ? (View.VISIBLE) : (View.GONE));
            }
            // Only a new data object or a full rebind repoints the shared watcher; with null data,
            // dataTextChangedListener stays null, so setTextWatcher gets no on-text-changed
            // callback.
            if ((dirtyFlags & 0x41L) != 0) {

                    if (data != null) {
                        if (mDataTextChangedListener == null) {
                            mDataTextChangedListener = new OnTextChangedImpl();
                        }
                        dataTextChangedListener = mDataTextChangedListener.setValue(data);
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (data != null) {
                        dataHelpText = data.getHelpText();
                    }
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.errorMessage.setVisibility(errorMessageVisibility);
            TextViewBindingAdapter.setText(this.errorMessage, dataErrorMessage);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.focusReceiver.setOnFocusChangeListener(receiverFocusListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.focusReceiver.setHint(dataHelpText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.focusReceiver, dataDate);
        }
        // Runs only when the model object is replaced or on a full rebind, not for single property
        // changes, so the date picker is bound to the current model whenever the watcher is
        // repointed.
        if ((dirtyFlags & 0x41L) != 0) {
            DatePickerQuestionModel.bindDatePicker(this.focusReceiver, data);
            TextViewBindingAdapter.setTextWatcher(this.focusReceiver, (TextViewBindingAdapter.BeforeTextChanged) null, dataTextChangedListener, (TextViewBindingAdapter.AfterTextChanged) null, focusReceiverTextAttrChanged);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.questionTitle, dataTitle);
        }
    }

    @Override
    public final void onFocusChange2(int callbackArg_0, View callbackArg_1, boolean callbackArg_2) {
        DatePickerQuestionModel data = mData;

        // Focus changes are ignored while there is no data or the model returns no focus listener;
        // the listener is fetched again on every change.
        if (data != null) {
            FocusChangeListenerDataBinding listener = data.getFocusListener();

            if (listener != null) {
                listener.onFocusChange(callbackArg_1, callbackArg_2);
            }
        }
    }

    /**
     * Adapts TextViewBindingAdapter's text callback to the model's onTextChanged, passing the same
     * four arguments.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        public DatePickerQuestionModel value;
        public OnTextChangedImpl setValue(DatePickerQuestionModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass no callback rather than
            // one holding a null value; value is non-null whenever this instance is installed,
            // since setValue is only called when data is present.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            this.value.onTextChanged(p0, p1, p2, p3);
        }
    }
}
