/* Stand-in for the YouTube Android Player API (it needs the YouTube app as its host): the base activity of screens that
   hold a YouTubePlayerView, a plain Activity here. */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
