/*
 * Keeps an onboarding question card in step with an OnboardingQuestionsCardDataModel and the
 * ObservableArrayList of QuestionModel it exposes. Slot 0 watches the list and slot 1 the model;
 * setData and change callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under lock, then updates whichever error message, loading state, click
 * listeners and question rows have bits set. The previous list is kept so the row helper gets both
 * the old and the new list.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class OnboardingQuestionCardVieModelImpl extends OnboardingQuestionCardVieModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that get no bound values to slots 5 to 8; slots 0 to 4 are the views
     * whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verification_image, 5);
        sViewsWithIds.put(R.id.onboarding_question_title, 6);
        sViewsWithIds.put(R.id.onboarding_question_desc, 7);
        sViewsWithIds.put(R.id.image_layout, 8);
    }
    // click listeners
    public final View.OnClickListener joinNowClickListener;
    /**
     * Ids 1 for the card container and 2 for the join button come back to onClick2.
     */
    public final View.OnClickListener containerClickListener;
    // question list bound in the previous pass
    public ObservableArrayList<QuestionModel> oldQuestionCardModels;
    // state field for dirty flag synchronization
    public long dirtyFlags = -1L;

    public OnboardingQuestionCardVieModelImpl(DataBindingComponent bindingComponent, View root) {
        // Finds the nine views under the root, then delegates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public OnboardingQuestionCardVieModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (LinearLayout) bindings[8]
            , (Button) bindings[3]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (CardView) bindings[0]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[5]
            );
        this.errorMessage.setTag(null);
        this.joinNow.setTag(null);
        this.loading.setTag(null);
        this.questionContainer.setTag(null);
        this.questionLayout.setTag(null);
        setRootTag(root);
        // listeners
        containerClickListener = new OnClickListener(this, 1);
        joinNowClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests, so the next pass rewrites
                // every view and attaches the click listeners.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 91 belongs here; any other id changes nothing and returns false.
        boolean variableSet = true;
        if (91 == variableId) {
            setData((OnboardingQuestionsCardDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(OnboardingQuestionsCardDataModel data) {
        // Watches the new model in slot 1; the list inside it is registered in slot 0 only during
        // the next pass.
        updateRegistration(1, data);
        this.mData = data;
        synchronized(this) {
            // Bit 0x2 is in every model mask, so a new model refreshes the list, error text and
            // loading state.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionCardModels((ObservableArrayList<QuestionModel>) object, fieldId);
            case 1 :
                return onChangeData((OnboardingQuestionsCardDataModel) object, fieldId);
        }
        return false;
    }

    /**
     * Any change the list reports as id 0 sets 0x1, tested only by the list mask 0x13, so adding
     * or removing questions rebuilds the rows without touching the error or loading views.
     */
    public final boolean onChangeQuestionCardModels(ObservableArrayList<QuestionModel> questionCardModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 0 marks the whole model as 0x2, 25 sets 0x4, tested only by the error mask 0x16, and 97
     * sets 0x8, tested only by the loading mask 0x1a; other ids return false.
     */
    public final boolean onChangeData(OnboardingQuestionsCardDataModel data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under lock, so changes during the pass schedule another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnboardingQuestionsCardDataModel data = mData;
        String dataGetErrorMessage = null;
        boolean dataIsNotLoading = false;
        int errorMessageVisibility;
        boolean dataIsLoading;
        ObservableArrayList<QuestionModel> questionCardModels;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                // Re-read and re-registered whenever the model or list changes, so slot 0 follows
                // the list the model holds now; a null model leaves slot 0 unregistered.
                questionCardModels = data != null ? data.mQuestionCardModels : null;
                updateRegistration(0, questionCardModels);
            } else {
                questionCardModels = null;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (data != null) {
                    dataGetErrorMessage = data.getErrorMessage();
                }
                // A non-blank message shows the view; null, empty or whitespace-only hides it.
                boolean hasErrorMessage = StringUtils.isNotBlank(dataGetErrorMessage);
                dirtyFlags |= hasErrorMessage ? 0x40L : 0x20L;
                errorMessageVisibility = hasErrorMessage ? View.VISIBLE : View.GONE;
            } else {
                errorMessageVisibility = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (data != null) {
                    // dataIsNotLoading first holds the raw value and is negated below, while
                    // dataIsLoading keeps it. For true the join button is disabled and the
                    // progress bar shown; with a null model the raw value stays false, so the
                    // button is enabled and the bar hidden.
                    dataIsNotLoading = data.isLoading();
                }
                dataIsLoading = dataIsNotLoading;
                dataIsNotLoading = !dataIsNotLoading;
            } else {
                dataIsLoading = false;
            }
        } else {
            questionCardModels = null;
            dataIsLoading = false;
            errorMessageVisibility = 0;
        }

        if ((dirtyFlags & 0x16L) != 0) {
            this.errorMessage.setVisibility(errorMessageVisibility);
            TextViewBindingAdapter.setText(this.errorMessage, dataGetErrorMessage);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Styling follows only a new model or a full refresh, not a change of the message
            // alone.
            OnboardingQuestionsCardDataModel.styleErrorText(this.errorMessage, data);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.joinNow.setEnabled(dataIsNotLoading);
            BindingAdapters.setVisible(this.loading, dataIsLoading);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full refresh and left in place across partial passes.
            this.joinNow.setOnClickListener(joinNowClickListener);
            this.questionContainer.setOnClickListener(containerClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The old reference is updated only after the call, so the next call again gets the
            // list handed over last time.
            OnboardingQuestionsCardDataModel.bindQuestionList(this.questionLayout, oldQuestionCardModels, questionCardModels);
            oldQuestionCardModels = questionCardModels;
        }
    }

    // callback impls
    @Override
    public final void onClick2(int sourceId , View view) {
        // A container tap asks the model to hide the keyboard for the tapped view; the join button
        // submits the answers. Both do nothing without a model.
        switch(sourceId) {
            case 1: {
                BaseCardModel data = mData;
                if (data != null) {
                    data.hideKeyboard(view);
                }
                break;
            }
            case 2: {
                OnboardingQuestionsCardDataModel data = mData;
                if (data != null) {
                    data.submitAnswers(view);
                }
                break;
            }
        }
    }
}
