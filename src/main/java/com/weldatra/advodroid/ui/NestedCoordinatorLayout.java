/*
 * Each nested scroll callback first runs the CoordinatorLayout handling for its own behaviours,
 * then forwards the same event upward through the NestedScrollingChildHelper, so this layout's
 * children and an outer scrolling container can share one scroll. Start and fling callbacks report
 * true if either level accepted. Pre-scroll callbacks add up what both levels consumed, and stop
 * callbacks end the outer scroll too.
 */
package com.weldatra.advodroid.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

/**
 * CoordinatorLayout that also acts as a nested scrolling child, passing
 * nested scroll events on to its own nested scrolling parent.
 */
public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild {
    /**
     * Holds the outer parent and the enabled flag; every NestedScrollingChild method here
     * delegates to it.
     */
    public NestedScrollingChildHelper scrollingHelper;

    public NestedCoordinatorLayout(Context context) {
        super(context);
        scrollingHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    public NestedCoordinatorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scrollingHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    public NestedCoordinatorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollingHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return scrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return scrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return scrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return scrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return scrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return scrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        boolean handled = super.onNestedFling(target, velocityX, velocityY, consumed);
        // The parent dispatch sits left of || so it always runs, even when this layout's
        // behaviours already handled the fling.
        return dispatchNestedFling(velocityX, velocityY, consumed) || handled;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean handled = super.onNestedPreFling(target, velocityX, velocityY);
        return dispatchNestedPreFling(velocityX, velocityY) || handled;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // Sum up what this layout and its own nested scrolling parent consumed
        int[][] parentConsumed = new int[2][2];
        // Row 0 collects what this layout's behaviours consumed and row 1 what the outer parent
        // consumed; e.g. behaviours taking dy 10 and the parent 5 give consumed[1] = 15.
        super.onNestedPreScroll(target, dx, dy, parentConsumed[0], type);
        // The outer parent is offered the full dx and dy, not what remains after the behaviours.
        dispatchNestedPreScroll(dx, dy, parentConsumed[1], null);
        consumed[0] = parentConsumed[0][0] + parentConsumed[1][0];
        consumed[1] = parentConsumed[0][1] + parentConsumed[1][1];
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Overload without a scroll type; same two-level summing as above.
        int[][] parentConsumed = new int[2][2];
        super.onNestedPreScroll(target, dx, dy, parentConsumed[0]);
        dispatchNestedPreScroll(dx, dy, parentConsumed[1], null);
        consumed[0] = parentConsumed[0][0] + parentConsumed[1][0];
        consumed[1] = parentConsumed[0][1] + parentConsumed[1][1];
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Forwards the consumed and unconsumed values as received, not adjusted by what this
        // layout's behaviours used.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        boolean started = super.onStartNestedScroll(child, target, axes, type);
        // startNestedScroll is left of || so the outer parent is always asked to join, even when
        // the behaviours accept.
        return startNestedScroll(axes) || started;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        boolean started = super.onStartNestedScroll(child, target, axes);
        return startNestedScroll(axes) || started;
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        super.onStopNestedScroll(target, type);
        // Ends the outer parent's nested scroll after this layout's behaviours have stopped.
        stopNestedScroll();
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        stopNestedScroll();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        scrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // Returns true only if an ancestor accepts the axes; without one, the dispatch calls have
        // no parent to reach.
        return scrollingHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        scrollingHelper.stopNestedScroll();
    }
}
