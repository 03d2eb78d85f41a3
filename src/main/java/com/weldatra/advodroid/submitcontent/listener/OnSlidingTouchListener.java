/*
 * Routes each touch event on a view to a GestureDetector whose inner listener sorts a drag by its
 * net displacement from the first touch and calls one of four overridable swipe hooks. onDown
 * claims every gesture so the detector keeps delivering scroll events. The chosen hook's return
 * value flows back as the result of onScroll and, through the detector, of onTouch. Subclasses
 * override only the hooks they need.
 */
package com.weldatra.advodroid.submitcontent.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import timber.log.Timber;

/**
 * Support base class for swipe gesture listener which helps determine swipe direction
 */
public class OnSlidingTouchListener  implements View.OnTouchListener{

    /**
     * Built once per listener with the inner listener, which calls back into this instance's
     * hooks.
     */
    public final GestureDetector gestureDetector;

    public OnSlidingTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }


    /**
     * The default hooks return false, which reports the swipe as not handled.
     */
    public boolean onSwipeRight() {
        return false;
    }

    public boolean onSwipeLeft() {
        return false;
    }

    public boolean onSwipeUp() {
        // Throws a NullPointerException unless a subclass overrides it
        throw null;
    }

    public boolean onSwipeDown() {
        return false;
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Net displacement along the dominant axis must exceed this many pixels before a hook
         * fires.
         */
        private static final int DISTANCE_THRESHOLD = 100;

        private GestureListener() {}

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            boolean result = false;
            try {
                // Measured from the gesture's first down event to the current one, not from the
                // per-callback distance arguments, so once past the threshold the hook is called
                // again on each later scroll event of the same drag.
                final float distanceYFromeStartToEnd = e2.getY() - e1.getY();
                final float distanceXFromStartToEnd = e2.getX() - e1.getX();
                // The larger axis wins and a tie goes to vertical; for example dx 150 and dy -40
                // passes the 100 check and calls onSwipeRight.
                if (Math.abs(distanceXFromStartToEnd) > Math.abs(distanceYFromeStartToEnd)) {
                    if (Math.abs(distanceXFromStartToEnd) > DISTANCE_THRESHOLD) {
                        if (distanceXFromStartToEnd > 0) {
                            result = onSwipeRight();
                        } else {
                            result = onSwipeLeft();
                        }
                    }
                } else {
                    if (Math.abs(distanceYFromeStartToEnd) > DISTANCE_THRESHOLD) {
                        // Screen Y grows downward, so a positive difference is a downward swipe.
                        if (distanceYFromeStartToEnd > 0) {
                            result = onSwipeDown();
                        } else {
                            result = onSwipeUp();
                        }
                    }
                }
            } catch (Exception exception) {
                // An exception from the arithmetic or from a hook is logged and the callback
                // reports false.
                Timber.e(exception);
            }
            return result;
        }
    }
}
