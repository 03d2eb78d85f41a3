/*
 * Binds ProgramDataModel rows to a data-bound RecyclerView for ProgramListActivity. The item count
 * is the size of the list passed to the constructor. bindItem sets each row's model and the shared
 * ActionCallback, then styles the row. Styling colours the name with color_login_primary and
 * places an arrow tinted the same colour at the end of the name text rather than in a separate
 * view.
 */
package com.weldatra.advodroid.login.programlist;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.adapter.recycler.DataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.databinding.ProgramListRowBinding;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the rows of the program list
 */
public class ProgramListAdapter extends DataBoundAdapter<ProgramListRowBinding> {
    /**
     * The constructor overwrites this default with the caller's list, which is kept by reference.
     */
    public List<ProgramDataModel> programDataModels = new ArrayList<>();
    public ActionCallback callback;

    public ProgramListAdapter(ActionCallback callback, List<ProgramDataModel> cellList) {
        super(R.layout.program_list_row);
        this.callback = callback;
        this.programDataModels = cellList;
    }

    @Override
    public void bindItem(DataBoundViewHolder<ProgramListRowBinding> holder
            , int position, List<Object> bindObjects) {
        ProgramListRowBinding binding = holder.binding;
        binding.setData(programDataModels.get(position));
        binding.setCallback(callback);
        styleRow(holder);
    }

    @Override
    public int getItemCount() {
        return programDataModels.size();
    }

    public void styleRow(DataBoundViewHolder<ProgramListRowBinding> viewHolder) {
        viewHolder.binding.programName.setTextColor(ContextCompat.getColor(
                WeldaTraApplication.getInstance(),
                R.color.color_login_primary
        ));

        Drawable myIcon = ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.program_list_right_arrow);
        UIUtil.tintDrawable(myIcon,  ContextCompat.getColor(
                        WeldaTraApplication.getInstance(), R.color.color_login_primary));
        // The relative end slot puts the arrow after the text in both left-to-right and
        // right-to-left layouts, and intrinsic bounds size it from the drawable itself.
        viewHolder.binding.programName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, myIcon, null);
    }
}
