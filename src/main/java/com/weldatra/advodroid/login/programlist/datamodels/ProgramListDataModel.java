/*
 * Observable list title with a static binder for the title view. The title setter notifies
 * observers. The binder only ever makes the view visible and never hides it.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ProgramListDataModel extends BaseObservable {

    public String mTitle;

    public ProgramListDataModel(String title) {
        setTitle(title);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(153);
    }

    /**
     * With a null model or a blank title nothing is changed, so the view keeps its earlier
     * visibility and color, including on a reused view.
     */
    public static void bindTitle(final TextView titleTextView, final ProgramListDataModel programListDataModel) {
        // shown only once a title is set, in a faded login color
        if (programListDataModel != null && StringUtils.isNotBlank(programListDataModel.getTitle())) {
            titleTextView.setVisibility(View.VISIBLE);
            int textColor = ContextCompat.getColor(titleTextView.getContext(), R.color.color_login_primary);
            titleTextView.setTextColor(UtilColor.adjustAlpha(textColor, 0.35f));
        }
    }
}
