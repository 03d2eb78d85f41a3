/*
 * Feeds explore channel cards into a two-type-agnostic paging list and binds each row to the
 * channel_explore_card layout. After the base class binds an item, two binding variables are set
 * on the row: the shared click listener and the row's adapter position. The static diff callback
 * lets paged updates change only the rows whose channel or shown values differ.
 */
package com.weldatra.advodroid.explore;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.activityfeed.paging.MultiTypeDataBoundPagingAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

public class ChannelExplorePagingAdapter extends MultiTypeDataBoundPagingAdapter<ExploreChannelCardModel, ViewDataBinding> {

    /**
     * One shared instance is used by every adapter, since the callback holds no state.
     */
    public static final DiffUtil.ItemCallback<ExploreChannelCardModel> diffCallback = new DiffCallbackExploreChannelCardModel();

    public ChannelsClickListener channelsClickListener;

    public ChannelExplorePagingAdapter(ChannelsClickListener channelsClickListener) {
        super(diffCallback);
        this.channelsClickListener = channelsClickListener;
    }

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        // The base binding runs first, and the listener and position are set on the same binding
        // after it.
        super.bindItem(holder, position, payloads);
        // 98 and 141 are generated binding variable ids (click listener and position)
        holder.binding.setVariable(98, channelsClickListener);
        holder.binding.setVariable(141, Integer.valueOf(position));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Each view type maps to this single layout, so viewType is ignored.
        return R.layout.channel_explore_card;
    }
}
