/*
 * Leaves inflation to the subclass through createBinding, and hands bindItem the binding and the
 * item at that position in the current list, then flushes bindings at once. Lists are submitted
 * through ListAdapter, whose differ uses the given config.
 */
package com.weldatra.advodroid.adapter.recycler;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;

import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;

/**
 * ListAdapter (diffed on a background thread) whose rows are data binding layouts made by the subclass.
 */
public abstract class MultiTypeDataBoundListAdapter<T, V extends ViewDataBinding> extends ListAdapter<T, DataBoundViewHolder<V>> {

    public MultiTypeDataBoundListAdapter(AsyncDifferConfig<T> config) {
        super(config);
    }

    @Override
    public DataBoundViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataBoundViewHolder<>(createBinding(parent, viewType));
    }

    @Override
    public void onBindViewHolder(DataBoundViewHolder<V> holder, int position) {
        // getItem reads the last submitted list, so bindItem receives whatever that list holds at
        // this position.
        bindItem(holder.binding, getItem(position));
        holder.binding.executePendingBindings();
    }

    public abstract V createBinding(ViewGroup parent, int viewType);

    public abstract void bindItem(V binding, T item);
}
