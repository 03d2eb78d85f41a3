/*
 * Abstract binding base for a text-answer question card, holding the dismiss and save buttons, the
 * error message, the progress bar, the question text, and the QuestionTextAnswerCardModel being
 * shown. The constructor stores each view it is given in a final field and passes the remaining
 * arguments to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;

public abstract class QuestionsTextInputVieModel extends ViewDataBinding {
    /**
     * Not set by the constructor, so it stays null until something assigns a model.
     */
    public QuestionTextAnswerCardModel mData;
    public final Button buttonDismiss;
    public final Button buttonSave;
    public final TextView errorMessage;
    public final ProgressBar loading;
    public final TextView ratingCardBody1;

    public QuestionsTextInputVieModel(Object _bindingComponent
            , View _root, int _localFieldCount
            , Button buttonDismiss, Button buttonSave, TextView errorMessage, ProgressBar loading, TextView ratingCardBody1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDismiss = buttonDismiss;

        this.buttonSave = buttonSave;

        this.errorMessage = errorMessage;

        this.loading = loading;

        this.ratingCardBody1 = ratingCardBody1;

    }
}
