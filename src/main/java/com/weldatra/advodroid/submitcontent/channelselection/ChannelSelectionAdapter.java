/*
 * Feeds channel-selection rows into a multi-type data-bound RecyclerView adapter, choosing each
 * row's layout from the model's type code and handing the same listener to every bound row. A null
 * item gets the loading layout, type 0 the category header, type 1 a channel row, and any other
 * type throws IllegalArgumentException. submitList diffs the current items against the new ones,
 * matching rows by id and comparing contents with equals, then swaps in the new list and notifies
 * the adapter.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class ChannelSelectionAdapter extends MultiTypeDataBoundAdapter<ChannelSelectionModel> {

    public final ChannelSelectionListener listener;

    public ChannelSelectionAdapter(ChannelSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemLayoutId(int position) {
        // Null items are checked before getType, so an empty slot renders as a loading row instead
        // of throwing.
        if (getItem(position) == null) {
            return R.layout.assistant_landing_loading;
        }
        int itemType = getItem(position).getType();
        switch (itemType) {
            case 0:
                return R.layout.item_channel_selection_category;
            case 1:
                return R.layout.channel_selection_item;
        }
        throw new IllegalArgumentException("Unknown item type - " + itemType);
    }

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        // The listener is set after the base class binds the item, so every row receives it
        // whatever its layout.
        holder.binding.setVariable(96, listener);
    }

    /**
     * Unlike getItemLayoutId, this calls getType on the item directly, so the position must not
     * hold a null loading slot.
     */
    public boolean isCategory(int position) {
        return getItem(position).getType() == 0;
    }

    public void submitList(List<ChannelSelectionModel> items) {
        // The diff is calculated right here, before setItems replaces the adapter's items, so the
        // callback compares the previous contents with the new list.
        List<ChannelSelectionModel> oldList = getItems();

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return items.size();
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return Objects.equals(oldList.get(oldItemPosition), items.get(newItemPosition));
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return StringUtils.equals(oldList.get(oldItemPosition).getId(), items.get(newItemPosition).getId());
            }
        });

        setItems(items);

        diffResult.dispatchUpdatesTo(this);
        notifyDataSetChanged();
    }

    public List<ChannelSelectionModel> getItems() {
        return mItems;
    }
}
