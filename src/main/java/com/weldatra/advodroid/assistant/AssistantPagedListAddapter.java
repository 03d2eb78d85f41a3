/*
 * Paged RecyclerView adapter for assistant cards in which each card model picks its own layout
 * through layoutResId, and DIFF_CALLBACK decides which items changed between lists. Binding runs
 * the base adapter first, then an optional BindingInterceptor, then sets the position on the
 * binding.
 */
package com.weldatra.advodroid.assistant;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.activityfeed.paging.MultiTypeDataBoundPagingAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.assistantredux.BindingInterceptor;
import com.weldatra.advodroid.assistantredux.adapter.DiffCallbackBaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

public class AssistantPagedListAddapter extends MultiTypeDataBoundPagingAdapter<BaseAssistantCardModel, ViewDataBinding> {


    public static final DiffUtil.ItemCallback<BaseAssistantCardModel> DIFF_CALLBACK = new DiffCallbackBaseAssistantCardModel<>();
    public BindingInterceptor bindingInterceptor;


    public AssistantPagedListAddapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public int getItemLayoutId(int position) {
        // Null items, which a paged list yields for positions not yet loaded, get the loading
        // layout.
        return getItem(position) != null ? getItem(position).layoutResId : R.layout.assistant_landing_loading;
    }

    public boolean hasCurrentItems() {
        // False both when there is no list and when the list is empty.
        return getCurrentList() != null && !getCurrentList().isEmpty();
    }

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        if(bindingInterceptor != null) {
            // The interceptor runs after the base bind, so the base bind does not overwrite its
            // changes. It may receive a null item at placeholder positions.
            bindingInterceptor.intercept(holder.binding, position, getItem(position));
        }
        // The position goes into data-binding variable id 141 after the interceptor has run.
        holder.binding.setVariable(141, position);
    }

    public void setBindingInterceptor(BindingInterceptor interceptor) {
        bindingInterceptor = interceptor;
    }
}
