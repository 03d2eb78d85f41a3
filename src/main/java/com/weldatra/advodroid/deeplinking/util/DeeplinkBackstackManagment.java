package com.weldatra.advodroid.deeplinking.util;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;

/**
 * Helpers for Up navigation that carry a selected tab into the parent activity's intent.
 */
public class DeeplinkBackstackManagment {




    /**
     * Navigates up to the most appropriate parent activity.
     * The given tab is put into the parent intent as the selected tab.
     *
     * @param activity The current activity.
     * @param tabStop The string identifier for the selected tab, may be null.
     */
    public static void navigateUpWithTab(Activity activity, String tabStop) {

        // This is null when no parent activity is declared for this activity, and then the method
        // does nothing.
        Intent upIntent = NavUtils.getParentActivityIntent(activity);
        if (upIntent != null) {

            // The extra is written even when tabStop is null, so the parent always receives a
            // "selected_tab" key.
            upIntent.putExtra("selected_tab", tabStop);

            if (NavUtils.shouldUpRecreateTask(activity, upIntent) || activity.isTaskRoot()) {

                // The parent is not in this task, or this activity is the task root:
                // build a new back stack with the parent intent
                TaskStackBuilder tsb = TaskStackBuilder.create(activity);
                tsb.addNextIntent(upIntent);
                tsb.startActivities();
            } else {
                // The parent is in this task, navigate up to it
                NavUtils.navigateUpTo(activity, upIntent);
            }
        }
    }


    /**
     * Same as navigateUpWithTab, but the "selected_tab" extra is null.
     */
    public static void navigateUp(Activity activity) {
        navigateUpWithTab(activity, null);
    }



}
