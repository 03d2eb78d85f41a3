/*
 * Groups a titled list of program models and provides static view helpers for margins and the
 * sign-out prompt. The title notifies data-binding observers when it changes, but replacing the
 * program list sends no notification. The sign-out text is shown only to a logged-in user and is
 * hidden otherwise.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

public class MultitenantProgramListDataModel extends BaseObservable {
    public List<MultitenantProgramDataModel> programs;
    public String mTitle;

    public MultitenantProgramListDataModel(String title) {
        setTitle(title);
    }

    /**
     * Stores the list by reference and notifies no observers, so bound views are not told about
     * the change.
     */
    public void setPrograms(List<MultitenantProgramDataModel> programs ) {
        this.programs = programs;
    }

    public List<MultitenantProgramDataModel> getPrograms() {
        return programs;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(153);
    }

    public static void setBottomMargin(View view, float bottomMargin) {
        // The cast needs the view's parent to supply MarginLayoutParams; any other layout params
        // type throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin,
                params.topMargin,
                params.rightMargin,
                Math.round(bottomMargin));
        // Setting the params again makes the view request a new layout, which edits to the params
        // object alone do not.
        view.setLayoutParams(params);
    }

    /**
     * Same as setBottomMargin, but only the top margin changes.
     */
    public static void setTopMargin(View view, float topMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin,
                Math.round(topMargin),
                params.rightMargin,
                params.bottomMargin);
        view.setLayoutParams(params);
    }

    public static void bindSignOutText(TextView textView, MultitenantProgramListDataModel dataModel){
        if(dataModel != null && AppStateManger.isUserLoggedIn()){
            Context context = textView.getContext();
            String SIGNOUT = context.getString(R.string.signout);
            // The format string must contain the sign-out word, because the span start comes from
            // finding that word in the result. If it is missing, indexOf returns -1 and setSpan
            // throws.
            String sourceSignOutString = String.format(context.getString(R.string.start_over_user),SIGNOUT);
            // Only the first place the word appears gets styled.
            int bolderTextIndex = sourceSignOutString.indexOf(SIGNOUT);
            int boldTextEndIndex = bolderTextIndex + SIGNOUT.length();
            final int msgTextColorLinkLabel = ContextCompat.getColor(context,R.color.blue_solid);
            SpannableStringBuilder builder;
            builder = new SpannableStringBuilder(sourceSignOutString);
            StyleSpan spanBold = new StyleSpan(Typeface.BOLD);
            // Exclusive on both ends, so text later inserted next to the word does not pick up the
            // bold or color.
            builder.setSpan(spanBold, bolderTextIndex, boldTextEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(msgTextColorLinkLabel), bolderTextIndex, boldTextEndIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder, TextView.BufferType.SPANNABLE);
            textView.setVisibility(View.VISIBLE);
        }else{
            textView.setVisibility(View.GONE);
        }
    }
}
