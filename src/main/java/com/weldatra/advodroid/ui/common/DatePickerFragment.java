package com.weldatra.advodroid.ui.common;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.events.DatePickerEvent;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.dh.android.googleplay.R;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Date picker dialog. The picked date is sent as a {@link DatePickerEvent} carrying the request's limit code, to the
 * listener when one was given, otherwise on the EventBus; a clearable picker also offers to remove the date, sent as
 * an event whose enabled flag is set.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Receives the date picked in the dialog.
     */
    public interface DateEventListener {
        void onDateSet(DatePickerEvent datePickerEvent);
    }

    private DateEventListener dateEventListener;

    public static DatePickerFragment newInstance(int limit, String date, boolean clearable) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putInt("limit", limit);
        args.putString("date", date);
        args.putBoolean("clearable", clearable);
        fragment.setArguments(args);
        return fragment;
    }

    public static DatePickerFragment newInstance(int limit, String date, DateEventListener listener) {
        DatePickerFragment fragment = newInstance(limit, date, false);
        fragment.requireArguments().putBoolean("listener", true);
        fragment.dateEventListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // restored by the system without the listener it was shown with, which cannot be saved: the user picks again
        if (dateEventListener == null && requireArguments().getBoolean("listener")) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        String date = requireArguments().getString("date");
        if (StringUtils.isNotBlank(date)) {
            Date selected = UserUtils.parseTimestamp(date);
            if (selected != null) {
                calendar.setTime(selected);
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (requireArguments().getBoolean("clearable")) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.common_discard),
                    (d, which) -> deliver(new DatePickerEvent(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH), requireArguments().getInt("limit"), true)));
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        deliver(new DatePickerEvent(year, month, dayOfMonth, requireArguments().getInt("limit"), false));
    }

    private void deliver(DatePickerEvent event) {
        if (dateEventListener != null) {
            dateEventListener.onDateSet(event);
        } else {
            EventBus.getDefault().post(event);
        }
    }
}
