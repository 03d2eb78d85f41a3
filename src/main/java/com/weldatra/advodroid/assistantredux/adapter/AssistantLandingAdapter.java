/*
 * Shows assistant cards, taking each row's layout from the card model's layoutResId. After the
 * base adapter binds a row, an optional BindingInterceptor receives the binding, position and
 * item, so the owning screen can add handlers and analytics.
 */
package com.weldatra.advodroid.assistantredux.adapter;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.assistantredux.BindingInterceptor;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

import java.util.List;

/**
 * List of assistant cards, each shown with the layout the card model names.
 */
public class AssistantLandingAdapter<T extends BaseAssistantCardModel> extends MultiTypeDataBoundAdapter<T> {

    public BindingInterceptor bindingInterceptor;

    @Override
    public int getItemLayoutId(int position) {
        // Models with the same layoutResId share view holders.
        return getItem(position).layoutResId;
    }

    @Override
    public void bindItem(DataBoundViewHolder<ViewDataBinding> holder, int position, List<Object> payloads) {
        super.bindItem(holder, position, payloads);
        if (bindingInterceptor != null) {
            // Runs after the base bind, so variables set by the interceptor are not overwritten by
            // it.
            bindingInterceptor.intercept(holder.binding, position, getItem(position));
        }
    }

    public void setBindingInterceptor(BindingInterceptor interceptor) {
        bindingInterceptor = interceptor;
    }

    public void updateItems(List<T> items) {
        // Delegates to setItems in the base adapter.
        setItems(items);
    }
}
