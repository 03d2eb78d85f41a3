/*
 * Lets horizontally scrolling children inside the pager scroll first, then hands the gesture to
 * the pager once a child has reached an edge and the swipe keeps going that way. canScroll records
 * the edge flags. dispatchTouchEvent turns them into shouldIntercept before the base dispatch, and
 * onInterceptTouchEvent reads that flag during the same dispatch.
 */
package com.weldatra.advodroid.assistant

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import androidx.viewpager.widget.ViewPager

class SwipeLayoutViewPager(context: Context, attrs: AttributeSet): ViewPager(context, attrs) {
    var startX : Float? = null
    var shouldIntercept = false

    var reachedEnd = false
    /**
     * Starts true, so a rightward swipe on a child that has not been scrolled yet goes to the
     * pager.
     */
    var reachedStart = true

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        if (v is HorizontalScrollView) {
            val scrollX = v.scrollX
            // Maximum scroll offset: a 1500 px child in a 1000 px view gives 500.
            val totalScrollX = v.run {
                getChildAt(0).width - width
            }

            //Scrolled completely to the end
            if (scrollX == totalScrollX) reachedEnd = true
            if (scrollX == 0) reachedStart = true
            // Always reports that the child can scroll, so only the edge flags decide when the
            // pager takes over.
            return true
        }else if (v is SwipeLayoutViewPager && v.currentItem == 0 && dx > 0){
            return true
        }
        return super.canScroll(v, checkV, dx, x, y)
    }

    /**
     * Alternates between calls. The first stores x and returns 0; the next returns the distance
     * from that x and clears it. So only every second move event gives a direction.
     */
    fun computeDeltaX(event: MotionEvent) : Float{
        if (startX == null){
            val down = event.x
            startX = down

            return 0F
        } else {
            val up = event.x
            val startXCopy = startX
            startX = null
            return up - startXCopy!!
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Reset on every event, so an intercept decision lasts for one dispatch only.
        shouldIntercept = false

        when(ev.action){
            MotionEvent.ACTION_MOVE -> {
                val delta = computeDeltaX(ev)

                // A negative delta is a leftward drag. If the child had reached its end, the pager
                // takes the drag and the flag is consumed.
                if (delta < 0F){
                    if (reachedEnd){
                        shouldIntercept = true
                        reachedEnd = false
                    }
                    reachedStart = false
                }else if (delta > 0F){
                    if (reachedStart){
                        shouldIntercept = true
                        reachedStart = false
                    }
                    reachedEnd = false
                }
            }
        }

        // Must come after the flag update, because the base dispatch calls onInterceptTouchEvent.
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (shouldIntercept) {
            true
        } else super.onInterceptTouchEvent(ev)
    }
}
