/*
 * Adapter for the command auto-complete list that shows only a filtered subset of button items.
 * The full list goes to ArrayAdapter and is kept in buttonList for the filter, while getCount,
 * getItem and getView all read filteredButtonList. getView binds each item through data binding
 * and reuses recycled rows through their tag.
 */
package com.weldatra.advodroid.assistantredux.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.databinding.AssistantAutoCompleteItem;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteCommandsAdapter extends ArrayAdapter<ButtonItemModel> {

    public final List<ButtonItemModel> buttonList;
    /**
     * Starts empty, so the adapter reports zero items until this list is filled or replaced.
     */
    public List<ButtonItemModel> filteredButtonList = new ArrayList<>();

    public AutoCompleteCommandsAdapter(Context context, List<ButtonItemModel> buttonArrayList) {
        super(context, 0, buttonArrayList);
        this.buttonList = buttonArrayList;
    }

    @Override
    public int getCount() {
        return filteredButtonList.size();
    }

    @Override
    public ButtonItemModel getItem(int position) {
        return filteredButtonList.get(position);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter over the full list, so filtering always starts from every
        // button, not from the last result.
        return new CommandButtonFilter(this, buttonList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ButtonItemModel model = filteredButtonList.get(position);
        AssistantAutoCompleteItem binding;
        // A new row is inflated only when there is nothing to recycle. The binding is stored as
        // the root's tag so a recycled row can be rebound without inflating again.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            binding = DataBindingUtil.inflate(inflater, R.layout.assistant_command_auto_complete_item, parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (AssistantAutoCompleteItem) convertView.getTag();
        }
        binding.setData(model);
        return binding.getRoot();
    }
}
