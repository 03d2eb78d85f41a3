/*
 * Renders the assistant search conversation as a RecyclerView list. A diff callback decides item
 * identity and change, each message type maps straight to a layout resource that doubles as the
 * view type, and every binding gets the search delegate when created and the message plus current
 * search text when bound.
 */
package com.weldatra.advodroid.assistantredux.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundListAdapter;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.dh.android.googleplay.R;

import java.util.concurrent.Executors;

public class AssistantSearchAdapter extends MultiTypeDataBoundListAdapter<AssistantMessageModel, ViewDataBinding> {

  /**
   * Items are matched by timestamp and treated as unchanged when their type matches, so a message
   * whose text changes under the same timestamp and type is not rebound.
   */
  public static final DiffUtil.ItemCallback<AssistantMessageModel> DIFF_CALLBACK =
      new DiffUtil.ItemCallback<AssistantMessageModel>() {
        @Override
        public boolean areItemsTheSame(
            AssistantMessageModel oldOrder, AssistantMessageModel newOrder) {
          return oldOrder.timestamp == newOrder.timestamp;
        }

        @Override
        public boolean areContentsTheSame(AssistantMessageModel oldOrder,
            AssistantMessageModel newOrder) {
          return oldOrder.type == newOrder.type;
        }
      };
  public final SearchDelegate delegate;

  public AssistantSearchAdapter(SearchDelegate delegate) {
    // List diffs are computed on a single-thread executor created for each adapter instance.
    super(new AsyncDifferConfig.Builder<>(DIFF_CALLBACK)
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build());
    this.delegate = delegate;
  }

  @Override
  public int getItemViewType(int position) {
    final AssistantMessageModel item = getItem(position);
    // Returning the layout id as the view type lets createBinding inflate it directly; a type not
    // listed here throws IllegalStateException.
    switch (item.type) {
      case ASSISTANT:
        return R.layout.item_assistant_bot_message;
      case ERROR:
        return R.layout.item_assistant_error_message;
      case ASSISTANT_ITEMS:
        return R.layout.item_assistant_bot_items;
      case PROGRESS_SEARCH:
        return R.layout.item_assistant_bot_progress;
      case USER:
        return R.layout.item_assistant_user_message;
      case ASSISTANT_LAST_SERCHES:
        return R.layout.assistant_last_searches;
      case ASSISTANT_HTML_BLOB:
        return R.layout.item_assistant_html_message;
      case ASSISTANT_SUMMARY:
        return R.layout.item_assistant_summary;
    }
    throw new IllegalStateException("Unable to find layout id for type: " + item.type);
  }

  @Override
  public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
    final ViewDataBinding binding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
    binding.setVariable(13, delegate);
    return binding;
  }

  @Override
  public void bindItem(ViewDataBinding binding, AssistantMessageModel accessory) {
    binding.setVariable(91, accessory);
    // Writes the delegate's current search text into the model itself, so the model carries the
    // search text as of bind time.
    accessory.searchContext = delegate.getSearchText();
    // The match ignores case, so "Assistant" also sets the extra drawable variable.
    if ("assistant".equalsIgnoreCase(delegate.getSearchText())) {
      binding.setVariable(134, R.drawable.bottom_nav_assistant);
    }
  }
}
