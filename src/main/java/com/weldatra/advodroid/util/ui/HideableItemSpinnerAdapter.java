package com.weldatra.advodroid.util.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.weldatra.dh.android.googleplay.R;

/**
 * Spinner adapter that provides a hidden header element for the dropdown. The item at the hidden
 * position is rendered as an invisible, zero-height view so it can act as an implicit selection
 * that the user never sees.
 */
public class HideableItemSpinnerAdapter extends ArrayAdapter<String> {
    /**
     * Defaults to 0, so the first entry is hidden from the dropdown unless changed. getView is not
     * overridden, so that entry can still show as the closed spinner's selection.
     */
    public int hiddenPosition = 0;
    public HideableItemSpinnerAdapter(Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
    }

    @CallSuper
    @NonNull
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View item = null;
        if( position == hiddenPosition ) {
            //Hide header position
            TextView hiddenTextView = new TextView(getContext());
            hiddenTextView.setVisibility(View.GONE);
            hiddenTextView.setHeight(0);
            hiddenTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            item = hiddenTextView;
            item.setVisibility(View.GONE);
        }else{
            // Passing null instead of convertView forces a fresh view, so a recycled zero-height
            // hidden view is never reused for a visible row.
            item = super.getDropDownView(position, null, parent);
            if(item instanceof CheckedTextView){
                ((CheckedTextView)item).setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.black));
            }
        }
        // Applied in both branches, so the hidden and visible rows share the white background.
        item.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        return item;
    }

}
