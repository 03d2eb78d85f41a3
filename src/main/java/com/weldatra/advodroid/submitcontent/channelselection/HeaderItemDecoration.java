/*
 * Draws a copy of the current section header over the top of a RecyclerView. onDrawOver takes the
 * adapter position of the first child, walks back to the nearest header position, and renders that
 * header from a ViewHolder the decoration creates and binds itself, cached until the header
 * position changes or the list lays out again. When the next real header row reaches the pinned
 * copy's bottom edge, the copy is shifted up by the overlap so it appears pushed off.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the section header of the first visible row pinned at the top of the list, pushed up by the next header.
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Tells whether the row at a position is a section header.
     */
    public interface HeaderPredicate {
        boolean isHeader(int position);
    }

    public final RecyclerView parent;
    public final HeaderPredicate isHeader;
    /**
     * Holder built outside the RecyclerView's pool; dropped on any layout change so it is measured
     * again at the new size.
     */
    public RecyclerView.ViewHolder currentHeader;
    public int currentHeaderPosition = RecyclerView.NO_POSITION;

    public HeaderItemDecoration(RecyclerView parent, HeaderPredicate isHeader) {
        this.parent = parent;
        this.isHeader = isHeader;
        // A resize or re-layout drops the cached header, since its size was fixed for the old
        // width.
        parent.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> currentHeader = null);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Child 0 is the topmost laid-out row, which decides whose header is pinned.
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        int topPosition = parent.getChildAdapterPosition(topChild);
        // Skips frames where the top row has no adapter position, such as while it is being
        // removed.
        if (topPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View header = getHeaderViewForItem(topPosition, parent);
        if (header == null) {
            return;
        }
        // The row touching the pinned header's bottom edge tells whether a following header has
        // reached it.
        View contactChild = getChildInContact(parent, header.getBottom());
        if (contactChild != null && isHeader.isHeader(parent.getChildAdapterPosition(contactChild))) {
            c.save();
            // Shifts the copy up by the overlap: a 48 px header with the next header's top at 30
            // px is drawn at -18.
            c.translate(0, contactChild.getTop() - header.getHeight());
            header.draw(c);
            c.restore();
        } else {
            c.save();
            c.translate(0, 0);
            header.draw(c);
            c.restore();
        }
    }

    public final View getHeaderViewForItem(int itemPosition, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return null;
        }
        int headerPosition = RecyclerView.NO_POSITION;
        // Walks back from the row itself, so a header row is its own header; if no header lies at
        // or above it, nothing is drawn.
        for (int position = itemPosition; position >= 0; position--) {
            if (isHeader.isHeader(position)) {
                headerPosition = position;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return null;
        }
        // Creating and binding happen only when the header position changes, so scrolling within
        // one section reuses the same view.
        if (currentHeader == null || currentHeaderPosition != headerPosition) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(headerPosition));
            //noinspection unchecked
            adapter.onBindViewHolder(holder, headerPosition);
            // The holder's view is never attached to the list, so it has to be measured and laid
            // out here or it would draw with zero size.
            fixLayoutSize(parent, holder.itemView);
            currentHeader = holder;
            currentHeaderPosition = headerPosition;
        }
        return currentHeader.itemView;
    }

    public final View getChildInContact(RecyclerView parent, int contactPoint) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Top is inclusive and bottom exclusive, so a row whose bottom equals the contact
            // point does not count.
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint) {
                return child;
            }
        }
        return null;
    }

    public final void fixLayoutSize(ViewGroup parent, View view) {
        // Width is exactly the list's width and height is unbounded, so the header wraps its
        // content unless its layout params say otherwise; the list's padding is subtracted in both
        // directions.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
                view.getLayoutParams() != null ? view.getLayoutParams().width : ViewGroup.LayoutParams.MATCH_PARENT);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
                view.getLayoutParams() != null ? view.getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT);
        view.measure(childWidth, childHeight);
        // Laid out at the origin; its place on screen comes only from the canvas translate in
        // onDrawOver.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
