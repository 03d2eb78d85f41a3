/* Stand-in for the unpublished snappysmoothscroller library: a smooth scroller that scrolls to a position and snaps the
   item there to the start of the list. */
package com.nshmura.snappysmoothscroller;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SnappySmoothScroller extends LinearSmoothScroller {

    private final LinearLayoutScrollVectorDetector scrollVectorDetector;

    SnappySmoothScroller(Context context, LinearLayoutScrollVectorDetector scrollVectorDetector) {
        super(context);
        this.scrollVectorDetector = scrollVectorDetector;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return scrollVectorDetector.getScrollVector(targetPosition);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    public static class Builder {

        private int position;
        private LinearLayoutScrollVectorDetector scrollVectorDetector;

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setScrollVectorDetector(LinearLayoutScrollVectorDetector scrollVectorDetector) {
            this.scrollVectorDetector = scrollVectorDetector;
            return this;
        }

        public SnappySmoothScroller build(Context context) {
            SnappySmoothScroller scroller = new SnappySmoothScroller(context, scrollVectorDetector);
            scroller.setTargetPosition(position);
            return scroller;
        }
    }
}
