/*
 * Feeds MultitenantProgramDataModel rows to a data-bound RecyclerView. The row count comes from
 * the list passed to the constructor. bindItem sets each row's data model and the shared
 * ActionCallback, then restyles the row with black text and an arrow tinted black_50_fade. The
 * activity's setupRecycler creates one adapter per list and passes in the callback that decides
 * what a tap does.
 */
package com.weldatra.advodroid.login.programlist;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.adapter.recycler.DataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.databinding.MultitenantProgramListRowBinding;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the rows of the multitenant program list
 */
public class MultitenantProgramListAdapter extends DataBoundAdapter<MultitenantProgramListRowBinding> {
    /**
     * The constructor replaces this default with the caller's list, which is stored by reference.
     */
    public List<MultitenantProgramDataModel> mProgramDataModels = new ArrayList<>();
    public ActionCallback callback;

    public MultitenantProgramListAdapter(ActionCallback callback, List<MultitenantProgramDataModel> rows) {
        super(R.layout.multitenant_program_list_row);
        this.callback = callback;
        this.mProgramDataModels = rows;
    }

    @Override
    public void bindItem(DataBoundViewHolder<MultitenantProgramListRowBinding> holder
            , int position, List<Object> bindObjects) {
        MultitenantProgramListRowBinding binding = holder.binding;
        binding.setData(mProgramDataModels.get(position));
        binding.setCallback(callback);
        // Styling runs on every bind, so a recycled row always gets the same colours and arrow.
        styleRow(holder);
    }

    @Override
    public int getItemCount() {
        return mProgramDataModels.size();
    }

    public void styleRow(DataBoundViewHolder<MultitenantProgramListRowBinding> viewHolder) {
        viewHolder.binding.programName.setTextColor(ContextCompat.getColor(
                WeldaTraApplication.getInstance(), R.color.black
                )
        );

        // The arrow is fetched through the application context and tinted on each bind before it
        // is set on the row's arrow view.
        Drawable myIcon = ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.program_list_right_arrow);
        UIUtil.tintDrawable(myIcon,  ContextCompat.getColor(
                WeldaTraApplication.getInstance(), R.color.black_50_fade
        ));

        viewHolder.binding.arrow.setImageDrawable(myIcon);
    }
}
