/*
 * Presents one list made of header views, then the wrapped adapter's items, then footer views, and
 * keeps the two in step. The constructor subscribes to the wrapped adapter so that each of its
 * changes is announced again with positions shifted by the number of headers. Headers and footers
 * get their own negative view types, which onCreateViewHolder maps back to the stored views.
 * Binding skips them and passes every other position to the wrapped adapter with the header offset
 * removed.
 */
package com.weldatra.advodroid.assistantredux.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows header views before and footer views after its items.
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header view types count up from this value by header index, and footer types count up from
     * TYPE_FOOTER_BASE by footer index, so both lie far below the usual non-negative types of the
     * wrapped adapter.
     */
    public static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    public static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;

    public final RecyclerView.Adapter delegate;
    public final List<View> headers = new ArrayList<>();
    public final List<View> footers = new ArrayList<>();

    public HeaderFooterAdapter(RecyclerView.Adapter delegate) {
        this.delegate = delegate;
        // Inner positions are shifted by the current header count; with two headers, an insert at
        // inner position 0 is announced at outer position 2.
        delegate.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A moved range is announced as a full refresh instead of being translated into
                // shifted positions.
                notifyDataSetChanged();
            }
        });
    }

    public static HeaderFooterAdapter wrap(RecyclerView.Adapter delegate) {
        return new HeaderFooterAdapter(delegate);
    }

    public void addHeader(View view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(View view) {
        footers.add(view);
        // The footer has just been appended to the end, so it now occupies the last outer
        // position.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return headers.size() + delegate.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 5 inner items and 1 footer: position 1 gives TYPE_HEADER_BASE +
        // 1, position 4 gives the inner type of item 2, and position 7 gives inner 5, so 5 - 5 = 0
        // and the result is TYPE_FOOTER_BASE.
        if (position < headers.size()) {
            return TYPE_HEADER_BASE + position;
        }
        int inner = position - headers.size();
        if (inner < delegate.getItemCount()) {
            return delegate.getItemViewType(inner);
        }
        return TYPE_FOOTER_BASE + inner - delegate.getItemCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The stored view itself is wrapped in the holder; nothing is inflated for headers or
        // footers.
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headers.size()) {
            return new FixedViewHolder(headers.get(viewType - TYPE_HEADER_BASE));
        }
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footers.size()) {
            return new FixedViewHolder(footers.get(viewType - TYPE_FOOTER_BASE));
        }
        return delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer views have nothing to bind. Other holders get the inner position; for
        // example, outer 4 with two headers binds inner item 2.
        if (holder instanceof FixedViewHolder) {
            return;
        }
        delegate.onBindViewHolder(holder, position - headers.size());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof FixedViewHolder) {
            return;
        }
        delegate.onBindViewHolder(holder, position - headers.size(), payloads);
    }

    /**
     * Holder of a header or footer view.
     */
    public static class FixedViewHolder extends RecyclerView.ViewHolder {
        public FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
