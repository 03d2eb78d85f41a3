/*
 * Sends both onBindViewHolder overloads into one bindItem call with payloads, followed by an
 * immediate executePendingBindings. It inflates bindings straight from the view type, because
 * getItemViewType returns the layout id.
 */
package com.weldatra.advodroid.adapter.recycler.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter whose rows are data binding layouts; the view type of a row is its layout id.
 */
public abstract class BaseDataBoundAdapter<T extends ViewDataBinding> extends RecyclerView.Adapter<DataBoundViewHolder<T>> {

    @Override
    public DataBoundViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is inflated unchanged, so it must be a data binding layout; attaching to
        // the parent is left to RecyclerView.
        T binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new DataBoundViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(DataBoundViewHolder<T> holder, int position, List<Object> payloads) {
        bindItem(holder, position, payloads);
        holder.binding.executePendingBindings();
    }

    @Override
    public void onBindViewHolder(DataBoundViewHolder<T> holder, int position) {
        // Forwards an empty payload list, so subclasses see a full bind as having no payloads.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutId(position);
    }

    public abstract int getItemLayoutId(int position);

    public abstract void bindItem(DataBoundViewHolder<T> holder, int position, List<Object> payloads);
}
