/*
 * Vertical, non-reversed linear layout manager for a RecyclerView. It turns off predictive item
 * animations, keeps focus on an EditText when no next focusable view is found, and scrolls
 * smoothly with a snappy scroller.
 */
package com.weldatra.advodroid.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nshmura.snappysmoothscroller.LinearLayoutScrollVectorDetector;
import com.nshmura.snappysmoothscroller.SnappySmoothScroller;

public class FeedLayoutManager extends LinearLayoutManager {
    public FeedLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public View onFocusSearchFailed(View focused, int focusDirection,
                                    RecyclerView.Recycler recycler,
                                    RecyclerView.State state) {

        if (focused instanceof EditText) {
            // Returning the focused EditText keeps focus where it is instead of letting the base
            // class pick another view.
            return focused;
        } else {
            return super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each call builds a new scroller for the adapter position; the vector detector gives it
        // the scroll direction from this manager's layout.
        SnappySmoothScroller.Builder builder = new SnappySmoothScroller.Builder();
        SnappySmoothScroller smoothLayoutScroller = builder.setPosition(position)
                .setScrollVectorDetector(new LinearLayoutScrollVectorDetector(this))
                .build(recyclerView.getContext());
        startSmoothScroll(smoothLayoutScroller);
    }
}
