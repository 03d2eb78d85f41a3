/*
 * Abstract binding base for a dropdown question card. It holds the dismiss and save buttons, the
 * error message, the progress bar, the question text, the spinner, a focus-receiving layout, and
 * the QuestionDropDownCardModel being shown. QuestionsDropDownVieModelImpl passes in each view
 * from the bound layout and sets mData through its own setter, which also observes the model.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;

public abstract class QuestionsDropDownVieModel extends ViewDataBinding {
    /**
     * Null until QuestionsDropDownVieModelImpl binds a model through setMData.
     */
    public QuestionDropDownCardModel mData;
    public final Button buttonDismiss;
    public final Button buttonSave;
    public final TextView errorMessage;
    public final LinearLayout focusReceiver;
    public final ProgressBar loading;
    public final TextView ratingCardBody1;
    public final Spinner ratingCardUserRating1;

    public QuestionsDropDownVieModel(Object _bindingComponent
            , View _root, int _localFieldCount
            , Button buttonDismiss, Button buttonSave, TextView errorMessage, LinearLayout focusReceiver, ProgressBar loading, TextView ratingCardBody1, Spinner ratingCardUserRating1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDismiss = buttonDismiss;

        this.buttonSave = buttonSave;

        this.errorMessage = errorMessage;

        this.focusReceiver = focusReceiver;

        this.loading = loading;

        this.ratingCardBody1 = ratingCardBody1;

        this.ratingCardUserRating1 = ratingCardUserRating1;

    }
}
