package com.weldatra.advodroid.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's feed-item screens (the swipe-dismissible viewers and every {@link SuperActivity}):
 * the AppCompat activity their toolbar, fragments and lifecycle build on.
 */
public abstract class FeedSuperActivity extends AppCompatActivity {
}
