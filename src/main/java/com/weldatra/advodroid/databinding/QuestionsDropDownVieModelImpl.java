/*
 * Binds a QuestionDropDownCardModel to a card whose spinner, save and dismiss buttons, progress
 * bar and error text follow the model's state, and sends save clicks, focus events and spinner
 * selections back to the model. Model setters and property notifications OR bits into mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears them, reads only the values whose
 * masks overlap, and touches only the matching views. Bit 0x1 is a new model, and bits 0x2 to 0x20
 * track failure text, submission error, submission progress, selected index and options. Bit 0x40
 * from invalidateAll also installs the listeners; title and required flag refresh only through 0x1
 * or 0x40.
 */
package com.weldatra.advodroid.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.generated.callback.OnFocusChangeListener;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class QuestionsDropDownVieModelImpl extends QuestionsDropDownVieModel implements OnClickListener.Listener, OnFocusChangeListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-only views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // Writes the spinner's selected position back into the model
    public InverseBindingListener mboundView5androidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the spinner's new position into the model when one is bound; otherwise the
            // change is dropped.
            int modelMboundView5SelectedItemPositionValue = ratingCardUserRating1.getSelectedItemPosition();
            QuestionDropDownCardModel model = mData;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setSelectedIndex(modelMboundView5SelectedItemPositionValue);
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x40.
     */
    public long mDirtyFlags = -1L;
    /**
     * The card root at bindings[0] and the spinner's container at bindings[4]. The base class has
     * no fields for them, and the container's background shows whether the last submission failed.
     */
    public final CardView mboundView0;
    public final RelativeLayout mboundView4;
    /**
     * Click listener with source id 2 for the save button and focus listener with source id 1 for
     * focusReceiver; they call back into onClick2 and onFocusChange2.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnFocusChangeListener mCallback4;

    public QuestionsDropDownVieModelImpl(DataBindingComponent bindingComponent, View root) {
        // Locates the nine tagged views under root as bindings[0] to bindings[8].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Only variable id 91 binds; other ids return false.
        if (91 == variableId) {
            setMData((QuestionDropDownCardModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setMData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onFieldChangeMData((QuestionDropDownCardModel) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every update mask, so replacing the pending bits with it still rewrites
            // every view and reinstalls the listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public QuestionsDropDownVieModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order fixes each index: 7 dismiss, 6 save, 3 error message, 1 focus
        // receiver, 8 progress bar, 2 question text, 5 spinner. The layout must keep the same
        // order.
        super(bindingComponent, root, 1
                , (Button) bindings[7]
                , (Button) bindings[6]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[1]
                , (ProgressBar) bindings[8]
                , (TextView) bindings[2]
                , (Spinner) bindings[5]
        );
        this.buttonDismiss.setTag(null);
        this.buttonSave.setTag(null);
        this.errorMessage.setTag(null);
        this.focusReceiver.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.ratingCardBody1.setTag(null);
        this.ratingCardUserRating1.setTag(null);
        setRootTag(root);
        mCallback3 = new OnClickListener(this, 2);
        mCallback4 = new OnFocusChangeListener(this, 1);
        invalidateAll();
    }

    public void setMData(QuestionDropDownCardModel mData) {
        // Stops observing the previous model and starts observing the new one as local field 0
        // before storing it.
        updateRegistration(0, mData);
        this.mData = mData;
        synchronized (this) {
            // 0x1 is in every update mask except the listener-only 0x40 check, so a new model
            // refreshes all views without reinstalling listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step, so changes made during the view updates are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        QuestionDropDownCardModel mData = this.mData;
        boolean isSubmissionError = false;
        boolean controlsEnabled;
        String[] optionArray;
        int selectedSelectedIndex;
        int errorMessageVisibility;
        Drawable spinnerBackground;
        String questionTitle;
        int dismissVisibility;
        int loadingVisibility;
        String errorTextField;

        // 0x7f covers all seven bits that setters, notifications and invalidateAll can set.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0 && mData != null) {
                // read mData.selectedIndex
                selectedSelectedIndex = mData.getSelectedIndex();
            } else {
                selectedSelectedIndex = 0;
            }
            // Hidden by default and shown below only when the failure text is not blank.
            errorMessageVisibility = View.GONE;

            if ((dirtyFlags & 0x41L) != (0)) {
                boolean isRequiredQuestion;
                if (mData != null) {
                    // read mData.title
                    questionTitle = mData.getTitle();
                    // read mData.requiredQuestion
                    isRequiredQuestion = mData.isRequiredQuestion();
                } else {
                    questionTitle = null;
                    isRequiredQuestion = false;
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if (isRequiredQuestion) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // a required question cannot be dismissed
                dismissVisibility = isRequiredQuestion ? View.GONE : View.VISIBLE;
            } else {
                questionTitle = null;
                dismissVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 0x49L) != (0)) {
                boolean mDataIsSubmissionInProcess;
                if (mData != null) {
                    // read mData.submissionInProcess
                    mDataIsSubmissionInProcess = mData.isSubmissionInProcess();
                } else {
                    mDataIsSubmissionInProcess = false;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (mDataIsSubmissionInProcess) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                }

                // controls are disabled and the progress bar shown while submitting
                controlsEnabled = !mDataIsSubmissionInProcess;
                loadingVisibility = mDataIsSubmissionInProcess ? View.VISIBLE : View.INVISIBLE;
            } else {
                loadingVisibility = View.VISIBLE;
                controlsEnabled = false;
            }

            if ((dirtyFlags & 0x43L) != (0)) {
                if (mData != null) {
                    // read mData.failureText
                    errorTextField = mData.getFailureText();
                } else {
                    errorTextField = null;
                }
                // Null, empty or whitespace-only text counts as blank, leaving the message GONE.
                boolean failureTextNotBlank = StringUtils.isNotBlank(errorTextField);
                if ((dirtyFlags & 0x43L) != 0) {
                    if (failureTextNotBlank) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // the error message is only shown when there is failure text
                if (failureTextNotBlank) {
                    errorMessageVisibility = View.VISIBLE;
                }
            } else {
                errorTextField = null;
                errorMessageVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 0x45L) != (0)) {
                if (mData != null) {
                    // read mData.submissionError
                    isSubmissionError = mData.isSubmissionError();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (isSubmissionError) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // The container gets the error gradient while the model reports a submission
                // error, and the normal spinner gradient otherwise, including when no model is
                // bound.
                spinnerBackground = isSubmissionError
                        ? ViewDataBinding.getDrawableFromResource(this.mboundView4, R.drawable.gradient_editor_error)
                        : ViewDataBinding.getDrawableFromResource(this.mboundView4, R.drawable.gradient_spinner);
            } else {
                spinnerBackground = null;
            }

            // Options are read for a new model, a full refresh or an options change, which is id
            // 20.
            if ((dirtyFlags & 0x61L) != 0 && mData != null) {
                // read mData.options
                optionArray = mData.getOptions();
            } else {
                optionArray = null;
            }
        } else {
            questionTitle = null;
            errorTextField = null;
            spinnerBackground = null;
            optionArray = null;
            controlsEnabled = false;
            loadingVisibility = View.VISIBLE;
            dismissVisibility = View.VISIBLE;
            errorMessageVisibility = View.VISIBLE;
            selectedSelectedIndex = 0;
        }

        if ((dirtyFlags & 0x49L) != 0) {
            this.buttonDismiss.setEnabled(controlsEnabled);
            this.buttonSave.setEnabled(controlsEnabled);
            this.loading.setVisibility(loadingVisibility);
            this.ratingCardUserRating1.setEnabled(controlsEnabled);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.buttonDismiss.setVisibility(dismissVisibility);
            TextViewBindingAdapter.setText(this.ratingCardBody1, questionTitle);
        }
        // Runs only after invalidateAll, so the three listeners are installed once rather than on
        // each model change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.buttonSave.setOnClickListener(mCallback3);
            this.focusReceiver.setOnFocusChangeListener(mCallback4);
            // Only the inverse listener is passed, so a user's selection updates the model's
            // selected index.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.ratingCardUserRating1, (AdapterViewBindingAdapter.OnItemSelected) null, (AdapterViewBindingAdapter.OnNothingSelected) null, mboundView5androidSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.errorMessage.setVisibility(errorMessageVisibility);
            TextViewBindingAdapter.setText(this.errorMessage, errorTextField);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView4, spinnerBackground);
        }
        // Example: a selected index change, id 141, sets 0x10, which only this check matches, so
        // the spinner moves without its items being reset.
        if ((dirtyFlags & 0x51L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.ratingCardUserRating1, selectedSelectedIndex);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Items come from the model's options array, which is null when no model is bound.
            BindingAdapters.setSpinnerItems(this.ratingCardUserRating1, optionArray);
        }
    }

    // Maps changed model properties to dirty bits
    public final boolean onFieldChangeMData(QuestionDropDownCardModel mData, int fieldId) {
        // Field id 0 means every property changed; ids 125, 41, 172, 141 and 20 feed the failure
        // text, submission error, submission progress, selected index and options masks. Any other
        // id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 125) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 41) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 172) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 141) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // A save click submits the answer through the model and passes the clicked view. With no
        // model the click does nothing, and sourceId is not checked.
        BaseQuestionCardModel mData = this.mData;
        // mData != null
        boolean mDataJavaLangObjectNull = false;
        mDataJavaLangObjectNull = (mData) != (null);
        if (mDataJavaLangObjectNull) {
            mData.submitAnswer(callbackArg_0);
        }
    }

    @Override
    public final void onFocusChange2(int sourceId, View view, boolean hasFocus) {
        // Forwards focus changes on focusReceiver to the model's focus listener, but only when
        // both the model and that listener exist.
        QuestionDropDownCardModel mData = this.mData;
        // mData != null
        boolean mDataJavaLangObjectNull = false;
        // mData.focusListener
        FocusChangeListenerDataBinding mDataFocusListener = null;
        // mData.focusListener != null
        boolean mDataFocusListenerJavaLangObjectNull = false;
        mDataJavaLangObjectNull = (mData) != (null);
        if (mDataJavaLangObjectNull) {
            mDataFocusListener = mData.getFocusListener();

            mDataFocusListenerJavaLangObjectNull = (mDataFocusListener) != (null);
            if (mDataFocusListenerJavaLangObjectNull) {
                mDataFocusListener.onFocusChange(view, hasFocus);
            }
        }
    }
}
