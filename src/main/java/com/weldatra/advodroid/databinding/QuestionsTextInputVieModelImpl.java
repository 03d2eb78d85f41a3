/*
 * Binds a question card that takes a free-text answer to a QuestionTextAnswerCardModel through the
 * androidx data binding library. setData registers the model in observed slot 0 and marks the card
 * dirty. Later property changes on the model reach onFieldChange and onChangeData, which set bits
 * in dirtyFlags. executeBindings then reads the model and updates only the view groups whose bits
 * are set. Typing in the edit text flows back into the model through a text watcher and
 * textInverseListener, and the three click callbacks route through onClick2 to the model's
 * keyboard, submit and dismiss methods.
 */
package com.weldatra.advodroid.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class QuestionsTextInputVieModelImpl extends QuestionsTextInputVieModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final CardView mboundView0;
    public final RelativeLayout mboundView3;
    public final TextInputEditTextNoAutofill mboundView4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    /**
     * Reused across binding passes so the watcher is allocated once; executeBindings points it at
     * the current model each time mask 0x41 fires.
     */
    public OnTextChangedImpl mOldOnTextChangeEditTextUserInputempt;
    /**
     * This is the two-way half of the answer field: installed next to the text watcher, it copies
     * the edit text's current string into the model via setText. With a null model, for example
     * after setData(null), the typed text is dropped.
     */
    public InverseBindingListener textInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text typed by the user back into the data model
            String userInputVal = TextViewBindingAdapter.getTextString(mboundView4);
            QuestionTextAnswerCardModel data = mData;

            boolean dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setText(((String) (userInputVal)));
            }
        }
    };
    // Each bit marks a group of binding expressions that needs to be re-evaluated
    public long dirtyFlags = -1;

    public QuestionsTextInputVieModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and collects the 8 bound views into an array by slot index,
        // which the next constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public QuestionsTextInputVieModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must hold the view type it is cast to, or construction fails with
        // ClassCastException. The 1 is the number of observed local fields, matching the single
        // slot 0 that setData registers.
        super(bindingComponent, root, 1
                , (Button) bindings[6]
                , (Button) bindings[5]
                , (TextView) bindings[2]
                , (ProgressBar) bindings[7]
                , (TextView) bindings[1]
        );
        this.buttonDismiss.setTag(null);
        this.buttonSave.setTag(null);
        this.errorMessage.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextInputEditTextNoAutofill) bindings[4];
        this.mboundView4.setTag(null);
        this.ratingCardBody1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full pass so every view gets its initial state.
        invalidateAll();
    }

    public static TextInputEditTextNoAutofill getmboundView4(QuestionsTextInputVieModelImpl q) {
        return q.mboundView4;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 98 routes to setClickHandler and 91 to setData. Any other id returns false, meaning this
        // binding does not own that variable.
        if (98 == variableId) {
            setClickHandler((BaseArticleCardClickHandler) variable);
        } else if (91 == variableId) {
            setData((QuestionTextAnswerCardModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(QuestionTextAnswerCardModel Data) {
        // Registering slot 0 makes later property changes on this model arrive at onFieldChange
        // with localFieldId 0. A model previously in that slot is replaced.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    public void setClickHandler(BaseArticleCardClickHandler ClickHandler) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeData((QuestionTextAnswerCardModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a changed property id to the dirty bit whose group executeBindings will refresh.
     * Returning true requests a rebind, while unknown ids return false with no effect. For
     * example, id 41 sets 0x10, which only mask 0x51 covers, so only the background drawable is
     * recomputed.
     */
    public final boolean onChangeData(QuestionTextAnswerCardModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 125) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // Snapshotting and clearing under the lock means changes that arrive mid-pass set fresh
        // bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        QuestionTextAnswerCardModel data = mData;
        boolean notSubmissionInProcess = false;
        String helpText = null;
        String title = null;
        int boardingQeustionsCardBaseErrorMessageVisibility = 0;
        Drawable dataSubmissionErrorBoardingQeustionsCardBase1Drawable = null;
        boolean dataSubmissionError = false;
        int dataSubmissionInProcess1ButtonDismissAndroidVisibility = 0;
        String textPlainText = null;
        int dataSubmissionInProcess1LoadingAndroidVisibility = 0;
        String dataFailureText = null;
        OnTextChangedImpl dataUserInputemptJavaLangObjectNullOnTextChangeEditTextUserInputemptTextWatcher = null;

        // 0x7d is the union of every mask used below, so the model is read only when at least one
        // group is dirty.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                boolean dataRequiredQuestion = false;
                if (data != null) {
                    title = data.getTitle();
                    if (mOldOnTextChangeEditTextUserInputempt == null) {
                        mOldOnTextChangeEditTextUserInputempt = new OnTextChangedImpl();
                    }
                    dataUserInputemptJavaLangObjectNullOnTextChangeEditTextUserInputemptTextWatcher = mOldOnTextChangeEditTextUserInputempt.setValue(data);
                    helpText = data.getHelpText();
                    dataRequiredQuestion = data.isRequiredQuestion();
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    dirtyFlags |= (dataRequiredQuestion) ? 0x1000L : 0x800L;
                }
                // A required question hides the dismiss button, and otherwise it stays visible; a
                // null model counts as not required.
                dataSubmissionInProcess1ButtonDismissAndroidVisibility = (dataRequiredQuestion) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x45L) != 0) {
                boolean dataSubmissionInProcess = false;
                if (data != null) {
                    dataSubmissionInProcess = data.isSubmissionInProcess();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (dataSubmissionInProcess) {
                        dirtyFlags |= 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x8000L;
                    }
                }
                // While a submission runs, both buttons and the edit text are disabled, the card
                // root stops taking clicks and the progress bar is VISIBLE. Otherwise it is
                // INVISIBLE and keeps its space.
                notSubmissionInProcess = !dataSubmissionInProcess;
                dataSubmissionInProcess1LoadingAndroidVisibility = (dataSubmissionInProcess) ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (data != null) {
                    dataFailureText = data.getFailureText();
                }
                // isNotBlank treats null, empty and whitespace-only text alike, so a failure text
                // of "  " hides the error view with GONE.
                boolean dataFailureTextNotBlank = StringUtils.isNotBlank(dataFailureText);
                if ((dirtyFlags & 0x49L) != 0) {
                    dirtyFlags |= (dataFailureTextNotBlank) ? 0x400L : 0x200L;
                }
                boardingQeustionsCardBaseErrorMessageVisibility = (dataFailureTextNotBlank) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x61L) != 0 && data != null) {
                textPlainText = data.getText();
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (data != null) {
                    dataSubmissionError = data.isSubmissionError();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    dirtyFlags |= (dataSubmissionError) ? 0x100L : 0x80L;
                }
                // The container background switches between the error gradient and the normal one;
                // a null model gets the normal one.
                if (dataSubmissionError) {
                    dataSubmissionErrorBoardingQeustionsCardBase1Drawable = getDrawableFromResource(this.mboundView3, R.drawable.gradient_editor_error);
                } else {
                    dataSubmissionErrorBoardingQeustionsCardBase1Drawable = getDrawableFromResource(this.mboundView3, R.drawable.gradient_spinner);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x45L) != 0) {
            this.buttonDismiss.setEnabled(notSubmissionInProcess);
            this.buttonSave.setEnabled(notSubmissionInProcess);
            this.loading.setVisibility(dataSubmissionInProcess1LoadingAndroidVisibility);
            // The third argument sets whether the card root is clickable, so tapping the card to
            // hide the keyboard is blocked during submission.
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback1, notSubmissionInProcess);
            this.mboundView4.setEnabled(notSubmissionInProcess);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.buttonDismiss.setVisibility(dataSubmissionInProcess1ButtonDismissAndroidVisibility);
            // Styling of the error view is delegated to the model class with the current model,
            // which may be null.
            OnboardingQuestionsCardDataModel.styleErrorText(this.errorMessage, data);
            this.mboundView4.setHint(helpText);
            // Only the on-change hook is passed. The inverse listener is notified after the text
            // changes, so the model receives each edit.
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged) (null), dataUserInputemptJavaLangObjectNullOnTextChangeEditTextUserInputemptTextWatcher, (TextViewBindingAdapter.AfterTextChanged) (null), textInverseListener);
            TextViewBindingAdapter.setText(this.ratingCardBody1, title);
        }
        // The click listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.buttonDismiss.setOnClickListener(mCallback3);
            this.buttonSave.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.errorMessage.setVisibility(boardingQeustionsCardBaseErrorMessageVisibility);
            TextViewBindingAdapter.setText(this.errorMessage, dataFailureText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView3, dataSubmissionErrorBoardingQeustionsCardBase1Drawable);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the content already matches, so
            // echoing typed text back does not reset the cursor.
            TextViewBindingAdapter.setText(this.mboundView4, textPlainText);
        }
    }

    // callback impls
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // Each case copies mData into a local before the null check, so a concurrent setData
        // cannot swap it between the check and the call.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                BaseCardModel data = mData;
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    data.hideKeyboard(callbackArg_0);
                }
                return;
            }
            case 2: {
                // localize variables for thread safety
                BaseQuestionCardModel dataSubmitAnswer = mData;
                boolean dataJavaLangObjectNull = false;


                dataJavaLangObjectNull = (dataSubmitAnswer) != (null);
                if (dataJavaLangObjectNull) {


                    dataSubmitAnswer.submitAnswer(callbackArg_0);
                }
                return;
            }
            case 3: {
                // localize variables for thread safety
                BaseQuestionCardModel dataOnDismissQuestion = mData;
                boolean dataJavaLangObjectNull = false;


                dataJavaLangObjectNull = (dataOnDismissQuestion) != (null);
                if (dataJavaLangObjectNull) {


                    dataOnDismissQuestion.dismissQuestion(callbackArg_0);
                }
                return;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, because 0x40 alone satisfies every mask in
            // executeBindings.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Adapts the model's onTextChanged to the adapter's watcher interface.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        public QuestionTextAnswerCardModel value;

        public OnTextChangedImpl setValue(QuestionTextAnswerCardModel value) {
            this.value = value;
            // Returning null for a null model means no change callback is handed to
            // setTextWatcher, so nothing is forwarded.
            return this.value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // value is non-null here, because setValue returns this only for a non-null model.
            value.onTextChanged(s, start, before, count);
        }
    }
}
