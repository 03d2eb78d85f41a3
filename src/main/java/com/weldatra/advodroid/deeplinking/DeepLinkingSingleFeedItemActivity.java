/*
 * Opens a DeepLinkingFragment for a single feed item. createIntent stores the item's id under
 * "feed_id", and onCreate reads that same key back and passes it to
 * DeepLinkingFragment.newInstance.
 */
package com.weldatra.advodroid.deeplinking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.dh.android.googleplay.R;

/**
 * Shows the contents of a content message feed item as a feed of their own.
 */
public class DeepLinkingSingleFeedItemActivity extends AppCompatActivity {

    public static Intent createIntent(Activity activity, Feed feed) {
        Intent intent = new Intent(activity, DeepLinkingSingleFeedItemActivity.class);
        intent.putExtra("feed_id", feed.getFeedItemId());
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_linking);
        // Only on first creation: after recreation the FragmentManager restores the fragment
        // itself, and adding it again would stack a second one in root_container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root_container,
                            DeepLinkingFragment.newInstance(getIntent().getStringExtra("feed_id"), true))
                    .commit();
        }
    }
}
