/*
 * Keeps its items in its own list and sends RecyclerView the matching insert and remove notices,
 * or a full refresh on setItems. Each row is bound by setting the binding variable with id 91 to
 * its item, and subclasses choose the layout per position.
 */
package com.weldatra.advodroid.adapter.recycler;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.base.BaseDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Data bound adapter over a list of items of different kinds; each item is bound to its row as the "data" variable.
 */
public abstract class MultiTypeDataBoundAdapter<T> extends BaseDataBoundAdapter<ViewDataBinding> {
    public List<T> mItems = new ArrayList<>();

    @Override
    public void bindItem(DataBoundViewHolder<ViewDataBinding> holder, int position, List<Object> payloads) {
        holder.binding.setVariable(91, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    public void addItem(T item) {
        mItems.add(item);
        // The notified position is the new last index: adding to a list of 3 notifies position 3.
        notifyItemInserted(mItems.size() - 1);
    }

    public void addItem(int position, T item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<T> items) {
        int start = mItems.size();
        mItems.addAll(items);
        // The range starts at the old size, so adding 2 items to 5 notifies positions 5 and 6.
        notifyItemRangeInserted(start, items.size());
    }

    public void setItems(List<T> items) {
        // Copies the list, so later changes to the caller's list do not reach the adapter without
        // a notice.
        mItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // An out-of-range position throws from the list before any notice is sent.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(T item) {
        // Matching uses equals; only the first equal item is removed, and an absent item is
        // ignored.
        int position = mItems.indexOf(item);
        if (position >= 0) {
            removeItem(position);
        }
    }
}
