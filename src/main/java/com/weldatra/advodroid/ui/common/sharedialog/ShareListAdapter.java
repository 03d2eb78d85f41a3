/*
 * Feeds a list of ShareDataModel entries into share_row rows. Each row is bound to its model and
 * to one shared ActionCallback that handles taps.
 */
package com.weldatra.advodroid.ui.common.sharedialog;

import com.weldatra.advodroid.adapter.recycler.DataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.databinding.ShareListRowBinding;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

public class ShareListAdapter extends DataBoundAdapter<ShareListRowBinding> {
    private List<ShareDataModel> shareDataModels;

    public ActionCallback actionCallback;

    /**
     * Keeps the list reference it is given rather than a copy, so the row count follows that list.
     */
    public ShareListAdapter(List<ShareDataModel> shareDataModels, ActionCallback actionCallback) {
        super(R.layout.share_row  );
        this.shareDataModels = shareDataModels;
        this.actionCallback = actionCallback;
    }

    @Override
    public void bindItem(DataBoundViewHolder<ShareListRowBinding> holder, int position, List<Object> payloads) {
        holder.binding.setData(shareDataModels.get(position));
        holder.binding.setCallback(actionCallback);
    }



    @Override
    public int getItemCount() {
        return shareDataModels.size();
    }




}
