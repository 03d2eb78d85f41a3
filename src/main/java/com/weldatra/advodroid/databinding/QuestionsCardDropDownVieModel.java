/*
 * Declares the views and data variable of a drop-down question card: a question title, an error
 * message, a text view named dateDisplay, an AppCompatSpinner and an enclosing layout, alongside a
 * DropDownQuestionModel. All views are final and set once by the constructor, which passes the
 * root view and local field count on to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel;

public abstract class QuestionsCardDropDownVieModel extends ViewDataBinding {

    public DropDownQuestionModel mData;
    public final TextView dateDisplay;
    public final LinearLayout emailLayout;
    public final TextView errorMessage;
    public final TextView questionTitle;
    public final AppCompatSpinner ratingCardUserRating1;

    public QuestionsCardDropDownVieModel(Object _bindingComponent, View _root, int localFieldCount
        , TextView dateDisplay
        , LinearLayout emailLayout
        , TextView errorMessage
        , TextView questionTitle
        , AppCompatSpinner ratingCardUserRating1
        ) {
        super(_bindingComponent, _root, localFieldCount);
        this.dateDisplay = dateDisplay;
        this.emailLayout = emailLayout;
        this.errorMessage = errorMessage;
        this.questionTitle = questionTitle;
        this.ratingCardUserRating1 = ratingCardUserRating1;
    }
}
