package com.weldatra.advodroid.assistantredux.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

import org.apache.commons.lang3.StringUtils;

/**
 * Paged assistant cards are the same item when id and layout match, and unchanged when their title is also the same.
 */
public class DiffCallbackBaseAssistantCardModel<T extends BaseAssistantCardModel> extends DiffUtil.ItemCallback<T> {

    @Override
    public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        return oldItem.layoutResId == newItem.layoutResId
                && StringUtils.equals(oldItem.id, newItem.id)
                && StringUtils.equals(oldItem.getObjectIdentifier(), newItem.getObjectIdentifier());
    }

    @Override
    public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        return oldItem == newItem
                || (StringUtils.equals((String) oldItem.title.get(), (String) newItem.title.get())
                && oldItem.items.equals(newItem.items));
    }
}
