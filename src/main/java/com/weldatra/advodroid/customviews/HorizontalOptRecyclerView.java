/*
 * Lets a horizontal list keep sideways drags inside a parent that scrolls. The list records the
 * down point, and once a move passes the touch slop it asks the parent to stop or resume
 * intercepting. The return value still comes from RecyclerView's own logic.
 */
package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalOptRecyclerView extends RecyclerView {
    public float downX, downY;
    public int touchSlop;

    public HorizontalOptRecyclerView(Context context) {
        super(context);
        initTouchSlop();
    }

    public HorizontalOptRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public HorizontalOptRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop();
    }

    public final void initTouchSlop() {
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = e.getX();
                float curY = e.getY();
                float dX = Math.abs(curX - downX);
                float dY = Math.abs(curY - downY);
                // The horizontal test comes first. A move past the slop on both axes, e.g. dX 20
                // and dY 30 with slop 16, is therefore treated as horizontal.
                if (dX > touchSlop) {
                    //Horizontal
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (dY > touchSlop) {
                    // Vertical
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
