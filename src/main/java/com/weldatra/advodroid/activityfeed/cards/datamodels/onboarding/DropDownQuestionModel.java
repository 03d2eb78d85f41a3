/*
 * Question model answered by choosing from a spinner. The constructor copies the question's
 * choices and puts a placeholder at index 0: the help text when it is not blank, otherwise a
 * generic prompt string. Real choices therefore start at index 1. The spinner binding builds its
 * adapter from that array, and the selected index maps back to an answer, with the placeholder
 * meaning no answer.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DropDownQuestionModel extends QuestionModel {
    public int selectedIndex;
    public String[] choices;
    public FocusChangeListenerDataBinding focusListener;

    public DropDownQuestionModel(Questions questions) {
        super(questions);
        setQuestionType("dropdown");
        List<String> choiceList = new ArrayList<>(questions.getChoices());
        if (StringUtils.isNotBlank(questions.getHelpText())) {
            // getHelpText here returns the value that the superclass constructor copied from the
            // same question.
            choiceList.add(0, getHelpText());
        } else {
            choiceList.add(0,WeldaTraApplication.getInstance().getResources().getString(R.string.choose_an_option));
        }
        setChoices(choiceList.toArray(new String[choiceList.size()]));
        setQuestionObject(questions);
        focusListener = new FocusChangeListenerDataBinding() {
            @Override
            public void onFocusChange(final View view, boolean hasFocus) {
                if (hasFocus) {
                    UIUtil.hideKeyboardFromView(view);
                    // After 300 ms, it clicks the view with id rating_card_user_rating1 under the
                    // same parent, if that parent holds one.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            View ratingView = ((View) view.getParent()).findViewById(R.id.rating_card_user_rating1);
                            if (ratingView != null) {
                                ratingView.performClick();
                            }
                        }
                    }, 300);
                }
            }
        };
    }

    public void setChoices(String[] choices) {
        this.choices = choices;
        notifyPropertyChanged(20);
    }

    @Override
    public String getAnswerText() {
        // Index 0 is the placeholder, so it yields an empty answer; for example, with choices A
        // and B the array is [prompt, A, B] and index 2 gives B.
        return selectedIndex == 0 ? "" : choices[selectedIndex];
    }

    public static void bindSpinner(Spinner spinner, DropDownQuestionModel model) {
        ArrayAdapter<String> adapter = new ArrayAdapter(spinner.getContext(), R.layout.question_item_spinner, model.choices);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Touching the spinner hides the keyboard, and returning false lets the spinner handle the
        // touch as usual.
        spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UIUtil.hideKeyboardFromView(v);
                return false;
            }
        });
    }

    public FocusChangeListenerDataBinding getFocusListener() {
        return focusListener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // A new selection also clears any failure text shown before.
        setFailureText("");
        notifyPropertyChanged(141);
    }
}
