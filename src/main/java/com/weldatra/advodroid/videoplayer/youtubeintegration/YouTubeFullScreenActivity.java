/*
 * Plays one YouTube video full screen through the YouTube player library, and opens a feed web
 * view instead when the player cannot start. createIntent packs the video id and eight
 * feed-related extras. onCreate reads only the video id and starts player initialization, whose
 * outcome arrives in onInitializationSuccess or onInitializationFailure. The other extras are read
 * back only to build the web-view intent, and a recoverable failure shows a dialog whose return
 * re-runs initialization through onActivityResult.
 */
package com.weldatra.advodroid.videoplayer.youtubeintegration;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.databinding.YouTubeViewModel;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

public class YouTubeFullScreenActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Stays empty until onCreate copies the "youtube_id" extra, and keeps that value when the
     * intent has no extras.
     */
    public String videoId = "";
    public YouTubeViewModel binding;

    /**
     * The keys written here must match those read in onCreate and openFeedWebView, and each
     * argument is stored unchanged under its own key.
     */
    public static Intent createIntent(
            Context context,
            String videoId,
            String feedId,
            String channelId,
            String profileId,
            String position,
            String location,
            String extraHTML,
            String extraTitle,
            String extraUrl
    ) {
        Intent intent = new Intent(context, YouTubeFullScreenActivity.class);
        intent.putExtra("youtube_id", videoId);
        intent.putExtra("feed_id", feedId);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("profile_id", profileId);
        intent.putExtra("position", position);
        intent.putExtra("location", location);
        intent.putExtra("extra_html", extraHTML);
        intent.putExtra("extra_title", extraTitle);
        intent.putExtra("extra_url", extraUrl);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.hide();

        binding = DataBindingUtil.setContentView(this, R.layout.youtube_full_screen_activity);

        if(getIntent() != null && getIntent().getExtras() != null){
            videoId = getIntent().getExtras().getString("youtube_id");
        }

        // Initialization is asynchronous, and the player reports back through this activity's
        // OnInitializedListener methods, which read videoId later.
        binding.player.initialize(getString(R.string.youtube_api_key), this);
    }

    public final void exitFullScreen() {
        // No enter animation is used, and the outgoing screen slides down before UIUtil returns to
        // the main activity.
        overridePendingTransition(0, R.anim.slide_down);
        UIUtil.launchMainActivity(this);
    }

    public final void openFeedWebView() {
        // Rebuilds the web-view request from the extras this activity was launched with, and any
        // key missing from that intent is passed on as null.
        Intent intent =  FeedWebViewActivity.createIntent(
                this,
                getIntent().getStringExtra("feed_id"),
                getIntent().getStringExtra("channel_id"),
                getIntent().getStringExtra("profile_id"),
                getIntent().getStringExtra("position"),
                getIntent().getStringExtra("location"),
                getIntent().getStringExtra("extra_html"),
                getIntent().getStringExtra("extra_title"),
                getIntent().getStringExtra("extra_url")
        );
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The base call finishes this activity first, then exitFullScreen sets the exit animation
        // and launches the main activity.
        super.onBackPressed();
        exitFullScreen();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        player.addFullscreenControlFlag(2);
        // When the player restores its own saved state, the video is not loaded again.
        if (!wasRestored)
            player.loadVideo(videoId);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        // Let the user resolve the error if possible, otherwise fall back to the web view.
        if (errorReason.isUserRecoverableError()) {
            // Request code 1 links this dialog to the check in onActivityResult.
            errorReason.getErrorDialog(this, 1).show();
        } else {
            openFeedWebView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request 1 retries initialization with the same key, whatever the result
        // code, and other request codes are ignored.
        if (requestCode == 1) {
            binding.player.initialize(getApplication().getString(R.string.youtube_api_key), this);
        }
    }
}
