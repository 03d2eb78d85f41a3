/*
 * Makes a bottom LinearLayout in a CoordinatorLayout move opposite to an AppBarLayout. The first
 * callback records the app bar's top. Each change then translates the child by initialTop minus
 * the current top. For example, with initialTop 0 and the app bar scrolled to -120, the child
 * moves down 120. All nested scrolls are accepted.
 */
package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class SCWebViewBottomBarBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    /**
     * -1 marks "not yet recorded"; the first onDependentViewChanged call replaces it.
     */
    public int initialTop = -1;

    public SCWebViewBottomBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout target, View dependency) {

        if (initialTop == -1) {
            initialTop = dependency.getTop();
        }
        final float yDiff = -dependency.getTop() + initialTop;
        target.setTranslationY(yDiff);

        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, LinearLayout child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // Returning true for every axis makes the coordinator deliver all nested scrolls to this
        // behavior.
        return true;
    }
}
