/*
 * A FrameLayout whose topmost child, the surface, can be dragged sideways with a ViewDragHelper
 * and settles either back at zero or fully off one edge. Touch events go to the helper when
 * swiping is enabled, and computeScroll drives the settle animation frame by frame. When the
 * helper goes idle with the surface fully out, the offset is stored in openOffset and each
 * listener's onOpen is called. From then on no new drag is captured, and onLayout keeps reapplying
 * the stored offset.
 */
package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout whose top child can be swiped sideways; swiping it past half its width (or flinging it)
 * slides it out and tells the listeners that the layout is open.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * Told when a swipe has slid the content out.
     */
    public abstract static class SimpleSwipeListener {
        /**
         * Called on the UI thread from the drag callback, once the surface has settled fully off
         * screen.
         */
        public abstract void onOpen(SwipeLayout layout);
    }

    /**
     * Built in the constructor with the callback that does the clamping, snapping and open
     * detection.
     */
    private final ViewDragHelper dragHelper;
    /**
     * Iterated over a copy when notified, so a listener may add or remove listeners from inside
     * onOpen.
     */
    private final List<SimpleSwipeListener> swipeListeners = new ArrayList<>();
    /**
     * When false, drags are not captured and touch handling falls back to FrameLayout.
     */
    private boolean swipeEnabled = true;
    /**
     * Zero while closed; once open it holds the surface's left edge, for example 1000 or -1000 on
     * a layout 1000 px wide, and nonzero values block new captures.
     */
    private int openOffset;

    /**
     * Only the inflation constructor exists, so the layout must come from XML or be built with an
     * AttributeSet.
     */
    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the last child can be grabbed, and only while no open offset is stored.
                return swipeEnabled && openOffset == 0 && child == getSurfaceView();
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                // Asking the parent not to intercept keeps a scrolling ancestor from taking over
                // the gesture once the surface is held.
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A nonzero range lets the helper start a horizontal drag even when the touch
                // lands on a clickable child.
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the surface within one width of its rest position on either side.
                return Math.max(-getWidth(), Math.min(getWidth(), left));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Returning the current top blocks any vertical movement.
                return child.getTop();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int left = releasedChild.getLeft();
                int width = getWidth();
                // A fling counts only when it moves in the same direction the surface is already
                // offset, so a fast swipe back toward zero never opens.
                boolean flung = Math.abs(xvel) > dragHelper.getMinVelocity() && Math.signum(xvel) == Math.signum(left);
                int target = 0;
                // Example with width 1000: left 300 and a slow release settles back to 0, left 600
                // settles to 1000, and left -200 with a leftward fling settles to -1000.
                if (left != 0 && (Math.abs(left) > width / 2 || flung)) {
                    target = left > 0 ? width : -width;
                }
                dragHelper.settleCapturedViewAt(target, releasedChild.getTop());
                // Starts the frame loop that computeScroll continues until the settle ends.
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                View surface = getSurfaceView();
                // Only the transition to idle matters, and only once, while no offset is stored
                // yet.
                if (state != ViewDragHelper.STATE_IDLE || surface == null || openOffset != 0) {
                    return;
                }
                int left = surface.getLeft();
                // The surface must have reached the full width; a settle back to zero leaves it
                // closed.
                if (left != 0 && Math.abs(left) >= getWidth()) {
                    openOffset = left;
                    for (SimpleSwipeListener listener : new ArrayList<>(swipeListeners)) {
                        listener.onOpen(SwipeLayout.this);
                    }
                }
            }
        });
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void addSwipeListener(SimpleSwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeAllSwipeListener() {
        swipeListeners.clear();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // The helper decides whether a drag has begun and, if so, takes the rest of the gesture
        // from the children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the following events of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle; once it finishes, the helper reports the idle state that
        // triggers the open check.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        if (surface != null && openOffset != 0) {
            // The layout pass puts the surface back at its rest position, so the stored offset is
            // shifted back in to keep an opened surface out of view.
            surface.offsetLeftAndRight(openOffset - surface.getLeft());
        }
    }

    private View getSurfaceView() {
        // In a FrameLayout the last child draws on top; null when there are no children.
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }
}
