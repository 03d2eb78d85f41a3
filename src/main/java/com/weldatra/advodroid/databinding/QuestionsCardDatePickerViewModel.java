/*
 * Declares the views and data variable of a date-picker question card: an outer layout, the
 * question title, an error message, and a text view that shows the chosen date and receives focus.
 * The implementation class binds them to a DatePickerQuestionModel.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel;

public abstract class QuestionsCardDatePickerViewModel extends ViewDataBinding {

    public DatePickerQuestionModel mData;
    public final LinearLayout emailLayout;
    public final TextView errorMessage;
    public final TextView focusReceiver;
    public final TextView questionTitle;

    public QuestionsCardDatePickerViewModel(Object _bindingComponent, View _root, int localFieldCount
        , LinearLayout emailLayout
        , TextView errorMessage
        , TextView focusReceiver
        , TextView questionTitle
        ) {
        super(_bindingComponent, _root, localFieldCount);
        this.emailLayout = emailLayout;
        this.errorMessage = errorMessage;
        this.focusReceiver = focusReceiver;
        this.questionTitle = questionTitle;
    }
}
