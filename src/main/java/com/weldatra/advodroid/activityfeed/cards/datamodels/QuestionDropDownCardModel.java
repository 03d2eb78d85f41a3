/*
 * Model for a dropdown question: it holds the option strings and the selected index, and gives the
 * selected option as the answer. A new selection clears any shown error. When the field gains
 * focus, the soft keyboard is hidden.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class QuestionDropDownCardModel extends BaseQuestionCardModel {

    public String[] options;

    public int selectedIndex;

    public QuestionDropDownCardModel() {
        Drawable errorDrawable = ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.alert_circle);
        UIUtil.tintDrawable(errorDrawable, ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.post_submission_failure));
    }

    public FocusChangeListenerDataBinding focusListener = new FocusChangeListenerDataBinding() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // A dropdown needs no typing, so the keyboard is hidden as soon as the field gains
            // focus.
            if (hasFocus) {
                UIUtil.hideKeyboardFromView(v);
            }
        }
    };

    public FocusChangeListenerDataBinding getFocusListener() {
        return focusListener;
    }

    public String[] getOptions() {
        return options;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Picking an option clears the submission error and the failure text, so an earlier error goes
     * away once the user chooses again.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        setSubmissionError(false);
        setFailureText(StringUtils.EMPTY);
        notifyPropertyChanged(141);
    }

    public void setOptions(String[] options) {
        this.options = options;
        notifyPropertyChanged(20);
    }


    @Override
    public String getAnswerText() {
        // Needs options set and selectedIndex in range; otherwise the array access throws.
        return options[selectedIndex];
    }

    @Override
    public boolean isAnswered() {
        // Index 0 counts as unanswered only for required questions; required with index 0 gives
        // false, and a question that is not required always gives true.
        return !isRequiredQuestion() || getSelectedIndex() != 0;
    }
}
