/* Stand-in for the unpublished snappysmoothscroller library: tells a SnappySmoothScroller which way to scroll to reach
   a position, as its LinearLayoutManager computes it. */
package com.nshmura.snappysmoothscroller;

import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutScrollVectorDetector {

    private final LinearLayoutManager layoutManager;

    public LinearLayoutScrollVectorDetector(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    PointF getScrollVector(int targetPosition) {
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }
}
