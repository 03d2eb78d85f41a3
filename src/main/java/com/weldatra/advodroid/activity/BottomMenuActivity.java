package com.weldatra.advodroid.activity;

/**
 * Marks the activity that hosts the app's bottom navigation menu (feed, assistant, submit and menu tabs).
 */
public interface BottomMenuActivity {
}
