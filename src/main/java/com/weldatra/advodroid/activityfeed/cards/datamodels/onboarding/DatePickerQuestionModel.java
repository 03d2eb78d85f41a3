/*
 * Question model whose answer is a date picked in a dialog rather than typed. Focusing or clicking
 * the field opens a DatePickerFragment with this model as its listener. When a date is chosen,
 * onDateSet shows it as a yyyy-MM-dd string and stores the answer as epoch seconds computed in
 * UTC. A FragmentManager is needed to show the dialog; without one, a toast error appears instead.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.events.DatePickerEvent;
import com.weldatra.advodroid.ui.common.DatePickerFragment;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.Calendar;
import java.util.TimeZone;

public class DatePickerQuestionModel extends QuestionModel implements DatePickerFragment.DateEventListener {

    public String date;
    public FragmentManager fragmentManager;
    public FocusChangeListenerDataBinding focusListener;

    public DatePickerQuestionModel(Questions questions, FragmentManager fragmentManager) {
        super(questions);
        setQuestionType("date_picker");
        this.fragmentManager = fragmentManager;
        // On focus, the keyboard is hidden first and the picker opens 500 ms later through the
        // view's post queue.
        focusListener = (view, hasFocus) -> {
            if (hasFocus) {
                UIUtil.hideKeyboardFromView(view);
                view.postDelayed(() -> showDatePicker(view.getContext(), DatePickerQuestionModel.this), 500);
            }
        };
    }

    public void setDate(String date) {
        this.date = date;
        notifyPropertyChanged(137);
    }

    public String getDate() {
        return date;
    }

    public FocusChangeListenerDataBinding getFocusListener() {
        return focusListener;
    }

    public static void showDatePicker(Context context, DatePickerQuestionModel datePickerQuestionModel) {
        if (datePickerQuestionModel.fragmentManager != null) {
            // The request code 1001 passed here comes back as the event's limit, and onDateSet
            // checks that value before it updates the shown date.
            DatePickerFragment.newInstance(1001, "", datePickerQuestionModel).show(datePickerQuestionModel.fragmentManager, "datePicker");
        } else {
            ToastUtil.showToast(context, R.string.error_show_date_picker, Toast.LENGTH_SHORT);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void bindDatePicker(TextView tv, DatePickerQuestionModel model) {
        tv.setOnClickListener(v -> {
            // EventQueue decides whether this click may fire; a click it rejects opens nothing.
            if (EventQueue.getInstance().shouldFire(EventQueue.CLICK)) {
                showDatePicker(v.getContext(), model);
            }
        });
    }

    @Override
    public void onDateSet(DatePickerEvent datePickerEvent) {
        Calendar tempCalendar = Calendar.getInstance();
        // The event's month goes straight to Calendar.set, so it must be zero-based; only the hour
        // and minute are set to zero here.
        tempCalendar.set(datePickerEvent.getYear(), datePickerEvent.getMonth(), datePickerEvent.getDayOfMonth(), 0, 0);
        String date = DateUtil.formatDate(tempCalendar.getTime(), "yyyy-MM-dd");

        // The displayed date changes only for pickers opened with code 1001, while the answer
        // below is set for any event.
        if (1001 == datePickerEvent.getLimit()) {
            setDate(date);
        }

        // The answer is sent as epoch seconds of the chosen day in UTC
        tempCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        tempCalendar.set(datePickerEvent.getYear(), datePickerEvent.getMonth(), datePickerEvent.getDayOfMonth(), 0, 0);
        setAnswerText(String.valueOf(tempCalendar.getTimeInMillis() / 1000));
    }
}
