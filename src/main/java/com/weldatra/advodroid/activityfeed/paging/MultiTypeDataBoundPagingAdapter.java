/*
 * Uses each row's layout resource id as its view type, so onCreateViewHolder inflates the binding
 * straight from that type. Subclasses give the layout per position and may extend bindItem.
 * Bindings are flushed right after bindItem, so the row holds its final values before it is laid
 * out.
 */
package com.weldatra.advodroid.activityfeed.paging;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * PagedListAdapter whose rows are data binding layouts chosen per item; each item is bound as the "data" variable.
 */
public abstract class MultiTypeDataBoundPagingAdapter<T, V extends ViewDataBinding> extends PagedListAdapter<T, DataBoundViewHolder<V>> {

    public MultiTypeDataBoundPagingAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id is inflated unchanged, so it must be a valid non-zero data binding layout.
        return getItemLayoutId(position);
    }

    @Override
    public DataBoundViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        V binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new DataBoundViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(DataBoundViewHolder<V> holder, int position) {
        // Payload-only updates also arrive here with an empty list, so every bind is a full bind.
        bindItem(holder, position, Collections.emptyList());
        holder.binding.executePendingBindings();
    }

    public abstract int getItemLayoutId(int position);

    public void bindItem(DataBoundViewHolder<V> holder, int position, List<Object> payloads) {
        // Sets the binding variable with id 91 to the item, which is null for a paged placeholder.
        holder.binding.setVariable(91, getItem(position));
    }
}
