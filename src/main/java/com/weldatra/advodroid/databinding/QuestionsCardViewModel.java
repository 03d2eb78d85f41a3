/*
 * Abstract binding base that keeps the card's root layout, its error message and title views, and
 * the QuestionModel being shown. QuestionsCardViewModelImpl supplies the views from the bound
 * layout and fills in mData when a model is set.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;

public abstract class QuestionsCardViewModel extends ViewDataBinding {
    /**
     * Assigned by the subclass's setMData, which also starts observing it; null until then.
     */
    public QuestionModel mData;
    public final LinearLayout emailLayout;
    public final TextView errorMessage;
    public final TextView questionTitle;

    public QuestionsCardViewModel(Object _bindingComponent
            , View _root, int _localFieldCount
            , LinearLayout emailLayout, TextView errorMessage, TextView questionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailLayout = emailLayout;

        this.errorMessage = errorMessage;

        this.questionTitle = questionTitle;

    }
}
