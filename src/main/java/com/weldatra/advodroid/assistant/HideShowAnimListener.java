package com.weldatra.advodroid.assistant;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows a view when its show animation starts and hides it once its hide animation has ended.
 */
public class HideShowAnimListener extends AnimatorListenerAdapter {

    public final View view;
    public final boolean hide;

    public HideShowAnimListener(View view, boolean hide) {
        this.view = view;
        this.hide = hide;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (!hide) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (hide) {
            view.setVisibility(View.GONE);
        }
    }
}
