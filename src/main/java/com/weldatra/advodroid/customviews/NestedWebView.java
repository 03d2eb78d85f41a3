/*
 * Lets a WebView take part in AndroidX nested scrolling. Every NestedScrollingChild method is
 * forwarded to one NestedScrollingChildHelper, and onTouchEvent drives the protocol. A down event
 * starts a vertical nested scroll, each move offers the drag to the parent before and after the
 * WebView handles it, and other actions stop the nested scroll. nestedOffsetY carries the
 * parent-caused shift through one gesture, and an optional callback hears about clamped vertical
 * overscroll.
 */
package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestedWebView extends WebView implements NestedScrollingChild {

    public interface NestedOverScrollCallback {
        void onOverScroll();
    }

    /**
     * Created in the three-argument constructor, which the other constructors reach.
     */
    public NestedScrollingChildHelper childHelper;
    public NestedOverScrollCallback overScrollCallback;
    /**
     * Previous touch Y with parent-caused movement removed; move deltas are measured from it.
     */
    public int lastMotionY;
    /**
     * Total shift applied to touch Y during the current gesture; it is reset on each down event.
     */
    public int nestedOffsetY;
    /**
     * Reused by every move so no arrays are allocated per event; index 1 holds the vertical value.
     */
    public final int[] scrollOffset = new int[2];
    public final int[] scrollConsumed = new int[2];

    public boolean firstTouch = true;

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        childHelper = new NestedScrollingChildHelper(this);
        // Must come after the helper is created, because the override delegates to it.
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // scrollY is 0 at the top edge, so the callback fires only when vertical scrolling is
        // clamped at some other position.
        if (clampedY && scrollY != 0 && overScrollCallback != null) {
            overScrollCallback.onOverScroll();
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        // Works on a copy, so the offsets applied below leave the caller's event untouched.
        MotionEvent trackedEvent = MotionEvent.obtain(event);
        int eventY = (int) trackedEvent.getY();

        if (trackedEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        // Applies the accumulated shift so the WebView sees positions as if the parent had not
        // moved it.
        trackedEvent.offsetLocation(0, nestedOffsetY);
        switch (trackedEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                nestedOffsetY = 0;
                result = super.onTouchEvent(trackedEvent);
                // The very first touch starts 5px above the actual touch point
                if (firstTouch) {
                    eventY -= 5;
                    lastMotionY = eventY;
                    firstTouch = false;
                } else {
                    lastMotionY = eventY;
                }
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up. Example: lastMotionY 500 and eventY 480 give
                // 20. If the parent then consumes 12 and reports a window offset of -12, deltaY
                // drops to 8, lastMotionY becomes 492, the copy moves down 12 and nestedOffsetY
                // becomes -12.
                int deltaY = lastMotionY - eventY;
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    lastMotionY = eventY - scrollOffset[1];
                    trackedEvent.offsetLocation(0, -scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                result = super.onTouchEvent(trackedEvent);

                // Passes the leftover delta to the parent; any window offset it returns moves the
                // copy and is folded into nestedOffsetY and lastMotionY.
                if (dispatchNestedScroll(0, scrollOffset[1], 0, deltaY, scrollOffset)) {
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                    lastMotionY -= scrollOffset[1];
                }
                break;
            default:
                result = super.onTouchEvent(trackedEvent);

                stopNestedScroll();
                trackedEvent.recycle();
                break;
        }
        return result;
    }

    public void setNestedOverScrollCallback(NestedOverScrollCallback nestedOverScrollCallback) {
        this.overScrollCallback = nestedOverScrollCallback;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }
}
