/*
 * Binds a QuestionModel to a card with a title, an error message and a text field for the answer,
 * and feeds the typed answer back into the model. Setters and property notifications OR bits into
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, reads only
 * the model values whose masks overlap them, and updates the matching views. Bit 0x1 is a new
 * model, bits 0x2 to 0x10 track title, failure text, help text and answer text, and 0x20 from
 * invalidateAll refreshes every view. Each edit reaches the model two ways: through
 * OnTextChangedImpl, and through the inverse listener that calls setAnswerText.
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

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;

import org.apache.commons.lang3.StringUtils;

public class QuestionsCardViewModelImpl extends QuestionsCardViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Reused across rebinds; created the first time a non-null model is bound.
     */
    public OnTextChangedImpl textWatcher;
    // Writes the edited answer text back into the model
    public InverseBindingListener answerInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String and stores it as the answer, but only
            // while a model is bound.
            String modelAnswerInputTextValue = TextViewBindingAdapter.getTextString(mboundView3);
            QuestionModel model = mData;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setAnswerText(modelAnswerInputTextValue);
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20.
     */
    public long mDirtyFlags = -1L;
    /**
     * The answer input at bindings[3], held here because the base class has no field for it.
     */
    public final TextInputEditTextNoAutofill mboundView3;

    public QuestionsCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // Locates the four tagged views under root as bindings[0] to bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model from setMData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onFieldChangeMData((QuestionModel) object, fieldId);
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
            // Replaces pending bits with 0x20, which every update mask includes, so the next pass
            // rewrites every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public QuestionsCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices must match the layout: 0 is the root layout, 1 the title, 2 the error
        // message and 3 the answer field.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.emailLayout.setTag(null);
        this.errorMessage.setTag(null);
        this.mboundView3 = (TextInputEditTextNoAutofill) bindings[3];
        this.mboundView3.setTag(null);
        this.questionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Only variable id 91 binds; other ids return false.
        if (91 == variableId) {
            setMData((QuestionModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during the view updates marks
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        QuestionModel mData = this.mData;
        int errorMessageVisibility = View.VISIBLE;
        String errorTextField;
        String questionTitle;
        OnTextChangedImpl modelTextWatcherValue;
        String modelGetHelpText;
        String modelGetAnswerText;

        // 0x3f covers all six bits that setters, notifications and invalidateAll can set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0 && mData != null) {
                // read mData.title
                questionTitle = mData.getTitle();
            } else {
                questionTitle = null;
            }

            if ((dirtyFlags & 0x25L) != (0)) {
                if (mData != null) {
                    // read mData.failureText
                    errorTextField = mData.getFailureText();
                } else {
                    errorTextField = null;
                }
                // Null, empty or whitespace-only failure text counts as blank and hides the
                // message.
                boolean failureTextNotBlank = StringUtils.isNotBlank(errorTextField);
                if ((dirtyFlags & 0x25L) != 0) {
                    if (failureTextNotBlank) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // the error message is only shown when there is failure text
                if (!failureTextNotBlank) {
                    errorMessageVisibility = View.GONE;
                }
            } else {
                errorTextField = null;
            }

            // Example: a new model sets 0x1, which meets 0x21, so the shared watcher is pointed at
            // it; a later answer text change sets only 0x10 and leaves the watcher alone.
            if ((dirtyFlags & 0x21L) != 0 && mData != null) {
                // the text-changed listener is created once and reused
                OnTextChangedImpl watcher = this.textWatcher;
                if (watcher == null) {
                    watcher = new OnTextChangedImpl();
                    this.textWatcher = watcher;
                }
                // This branch needs a non-null model, so setValue returns the watcher itself
                // rather than null.
                modelTextWatcherValue = watcher.setValue(mData);
            } else {
                modelTextWatcherValue = null;
            }

            if ((dirtyFlags & 0x29L) != 0 && mData != null) {
                // read mData.helpText
                modelGetHelpText = mData.getHelpText();
            } else {
                modelGetHelpText = null;
            }

            if ((dirtyFlags & 0x31L) != 0 && mData != null) {
                // read mData.answerText
                modelGetAnswerText = mData.getAnswerText();
            } else {
                modelGetAnswerText = null;
            }
        } else {
            errorMessageVisibility = View.VISIBLE;
            modelGetHelpText = null;
            errorTextField = null;
            modelGetAnswerText = null;
            modelTextWatcherValue = null;
            questionTitle = null;
        }

        if ((dirtyFlags & 0x25L) != 0) {
            this.errorMessage.setVisibility(errorMessageVisibility);
            TextViewBindingAdapter.setText(this.errorMessage, errorTextField);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The help text is shown as the field's hint.
            this.mboundView3.setHint(modelGetHelpText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, modelGetAnswerText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Runs for a new model or a full refresh; the IME options and the text listeners are
            // set together so they always follow the same model.
            QuestionModel.bindImeOptions(this.mboundView3, mData);
            // Only the on-text-changed callback is passed alongside the inverse listener, so edits
            // reach both the model's onTextChanged and setAnswerText.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, modelTextWatcherValue, (TextViewBindingAdapter.AfterTextChanged) null, answerInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.questionTitle, questionTitle);
        }
    }

    public void setMData(QuestionModel mData) {
        updateRegistration(0, mData);
        this.mData = mData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    // Maps changed model properties to dirty bits
    public final boolean onFieldChangeMData(QuestionModel mData, int fieldId) {
        // Field id 0 means every property changed; ids 153, 125, 167 and 29 feed the title,
        // failure text, help text and answer text masks. Any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 153) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 125) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 167) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Adapts the text-changed callback to the model, so one listener object can be pointed at
     * whichever model is bound.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        public QuestionModel value;

        public OnTextChangedImpl setValue(QuestionModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no callback at all, instead
            // of one that would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Needs value to be non-null, which holds for any instance returned by setValue.
            this.value.onTextChanged(s, start, before, count);
        }
    }
}
