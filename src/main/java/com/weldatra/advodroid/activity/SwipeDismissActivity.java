package com.weldatra.advodroid.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * An Activity superclass that interacts with Touch and
 * recognizes screen gestures, such as Flings (Swipe).
 * <p>
 * By extending this class, the resulting Activity will
 * be able to capture gestures that will
 * dismiss the Activity when performed  according to some
 * configuration/business logic.
 */
public abstract class SwipeDismissActivity extends FeedSuperActivity {

    public GestureDetector gestureDetector;

    /**
     * Override dispatchTouchEvent to catch any
     * exceptions thrown by the GestureDetector.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // A null detector means swipe dismissal is off, and every event goes through normal
            // dispatch. An event the detector consumes never reaches the views.
            if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
                return true;
            }

            // Exceptions from the detector or child views are logged, and the event is reported as
            // unhandled instead of crashing.
            return super.dispatchTouchEvent(event);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Called from SuperActivity.onCreate's super call. This happens before login redirect,
        // injection and setContentView, so overrides must not depend on them. WebViewActivity sets
        // its fields before calling super, so they are ready here.
        if (isSwipeDismissEnabled()) {
            gestureDetector = new GestureDetector(this, new SwipeDetector());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // With a detector present, super.onTouchEvent is bypassed entirely.
            return gestureDetector != null ? gestureDetector.onTouchEvent(event) : super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Subclasses that choose to implement this Activity
     * to be able to be "Dismissed" by the SwipeGesture,
     * need to also specify how Dismissible they will be.
     *
     * @return DismissDirectionEnum value indicating the
     * direction in which the SwipeGesture dismisses the Activity
     */
    public DismissDirectionEnum getDismissDirection() {
        return DismissDirectionEnum.LEFT;
    }

    /**
     * Override this, at least from the Activity where specific
     * checks are needed, in order to provide logic that would allow
     * the Activity to decide if its dismissal should be allowed at all.
     * <p>
     * Its default value is TRUE, meaning that dismissal is allowed and
     * will proceed as intended.
     * <p>
     * ie: HorizontallyScrollable Activity (say a landscape WebView) should
     * not be dismissed when it has not reached its right-end of scrolling.
     * To prevent this from happening, implementers would provide logic to determine
     * the behavior.
     *
     * @return TRUE to allow the screen to be dismissed,
     * or FALSE to have it hold onto its place while the
     * user either continues or abandons the gesture on screen
     */
    public boolean canDismiss() {
        return true;
    }

    public abstract boolean isSwipeDismissEnabled();

    /**
     * Enum value containing the possible directions within which
     * a Swipe can happen, and be picked up for processing.
     */
    public enum DismissDirectionEnum {
        LEFT, DOWN
    }

    /**
     * Our very own SwipeDetector, extending from its
     * default the OnGestureListener (simple)
     * abstraction.
     */
    public class SwipeDetector extends GestureDetector.SimpleOnGestureListener {
        /**
         * Private, so only this class creates detectors, and only when isSwipeDismissEnabled() is
         * true.
         */
        private SwipeDetector() {}

        @Override
        public boolean onFling(MotionEvent velStart, MotionEvent velEnd, float velocityX, float velocityY) {

            try {
                if (velStart == null || velEnd == null) {
                    return false;
                }

                // Determine the points (index in the stream) where touch events started: pointerIndex v.s. pointerId
                final int pointerIndexStart = (velStart.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                // For ACTION_DOWN and ACTION_MOVE the encoded pointer index is 0. A second
                // finger's ACTION_POINTER_DOWN yields 1.
                final int pointerIndexEnd = (velEnd.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

                // Read on every fling, so a subclass may change the direction at runtime.
                switch (getDismissDirection()) {
                    case LEFT:

                        // These are compared with getX/getY pixel values. The same numbers cover a
                        // shorter physical swipe on denser screens.
                        final int SWIPE_MIN_DEVIATION = 150;
                        final int SWIPE_MIN_DISTANCE = 250;
                        final int SWIPE_THRESHOLD_VELOCITY = 200;

                        // Right Swipe
                        if (Math.abs(velStart.getY(pointerIndexStart) - velEnd.getY(pointerIndexEnd)) > SWIPE_MIN_DEVIATION) {
                            //Moved more vertically than allowed
                            return false;
                        }

                        // LEFT fires when the finger travels toward the right edge. Example: a
                        // start of (100,500) and an end of (400,560) gives dx 300 > 250 and dy 60
                        // ≤ 150. With |velocityX| > 200, that dismisses.
                        if (velEnd.getX(pointerIndexEnd) - velStart.getX(pointerIndexStart) > SWIPE_MIN_DISTANCE
                                && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                            // Only trigger dismissal if allowed
                            if (canDismiss()) {
                                // Dismissal goes through onBackPressed, so overrides such as
                                // WebViewActivity's history step apply to swipes too.
                                onBackPressed();
                                return true;
                            }
                        }
                        // A refused or too-short fling falls through and returns false, leaving
                        // the gesture unhandled.
                        break;

                    case DOWN:
                        final int SWIPE_MIN_DEVIATION1 = 150;
                        final int SWIPE_MIN_DISTANCE1 = 250;
                        final int SWIPE_THRESHOLD_VELOCITY1 = 200;

                        // Down Swipe
                        if (Math.abs(velStart.getX(pointerIndexStart) - velEnd.getX(pointerIndexEnd)) > SWIPE_MIN_DEVIATION1) {
                            //Moved more horizontally than allowed
                            return false;
                        }

                        // DOWN mirrors LEFT on the other axis: at least 250 px downward, at most
                        // 150 px sideways, and |velocityY| > 200.
                        if (velEnd.getY(pointerIndexEnd) - velStart.getY(pointerIndexStart) > SWIPE_MIN_DISTANCE1
                                && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY1) {
                            // Only trigger dismissal if allowed
                            if (canDismiss()) {
                                onBackPressed();
                                return true;
                            }
                        }
                        break;

                    default:
                        // Noop, LEFT and DOWN are the only DismissDirectionEnum values
                }
            } catch (Exception e) {
                e.printStackTrace(); // Non fatal
            }

            return false;
        }
    }
}
