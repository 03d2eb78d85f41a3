/*
 * Picks a carousel row layout from each AssistantItemModel's type. The base adapter binds the row,
 * and then the optional ItemBinder attaches click handling. Types not listed in the switch,
 * including CONTENT, use the feed layout.
 */
package com.weldatra.advodroid.assistantredux.adapter;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

/**
 * Horizontal carousel of assistant search results; one layout per {@link AssistantItemModel.Type}.
 */
public class AssistantCarouselAdapter extends MultiTypeDataBoundAdapter<AssistantItemModel> {

    /**
     * Binds the click handling of a row.
     */
    public interface ItemBinder {
        void bind(DataBoundViewHolder holder, AssistantItemModel itemModel);
    }

    /**
     * May be null, in which case rows are bound without click handling.
     */
    public final ItemBinder itemBinder;

    public AssistantCarouselAdapter(ItemBinder itemBinder) {
        this.itemBinder = itemBinder;
    }

    @Override
    public int getItemLayoutId(int position) {
        // The returned layout id also serves as the view type, so each type gets its own recycled
        // view holders.
        switch (getItem(position).type) {
            case PROFILE:
                return R.layout.item_assistant_carousel_profile;
            case CHANNEL:
                return R.layout.item_assistant_carousel_channel;
            case VIEW_ALL:
                return R.layout.item_assistant_carousel_view_all;
            case SUMMARY:
                return R.layout.item_assistant_carousel_summary;
            case LINK:
                return R.layout.item_assistant_carousel_link;
            case POLL:
                return R.layout.item_assistant_carousel_poll;
            case CONTENT:
            // Any type added later without a case falls back to the feed layout.
            default:
                return R.layout.item_assistant_carousel_feed;
        }
    }

    @Override
    public void bindItem(DataBoundViewHolder<ViewDataBinding> holder, int position, List<Object> payloads) {
        // The base binding runs first, so the binder sees a row that already holds its item.
        super.bindItem(holder, position, payloads);
        if (itemBinder != null) {
            itemBinder.bind(holder, getItem(position));
        }
    }
}
