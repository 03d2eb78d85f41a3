/*
 * Hosts the post editor and forwards nearly all of its work to a SubmissionHandler built over the
 * bound layout. The launch intent goes to the handler in onCreate and again on each new intent;
 * activity results, permission results, the toolbar's up button and the back key all go to the
 * handler as well. launchEditSubmission passes the item by caching it under its id and putting
 * only that id in the intent.
 */
package com.weldatra.advodroid.submitcontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.SubmitContentNewViewModel;
import com.weldatra.advodroid.mediaPicker.internal.ui.MediaSelectionFragment;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

/**
 * The editor for a new post (photo or photos, video, link, note, article) or for an existing one.
 * Started with the extra {@code submit_content_type}, with a share intent (ACTION_SEND), or through
 * {@link #launchEditSubmission(Context, Feed)}; the work is done by {@link SubmissionHandler}.
 */
public class SubmitContentActivity extends AppCompatActivity implements MediaSelectionFragment.ResultHost {

    @Inject
    public CacheManager mCacheManager;

    public SubmitContentNewViewModel viewModel;
    public SubmissionHandler submissionHandler;

    /**
     * Opens the editor on an existing submission. The handler reads the item back from {@link Cache}.
     */
    public static void launchEditSubmission(Context context, Feed feed) {
        // Only the id travels in the intent; the full item is put into the shared LRU cache under
        // that id first, so it is there before the activity starts.
        Cache.getInstance().getLruCache().put(feed.getId(), feed);
        Intent intent = new Intent(context, SubmitContentActivity.class);
        intent.putExtra("submit_action_type", "submit_action_type_edit");
        intent.putExtra("feed_item_id", feed.getId());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().getGraph().injectSubmitContentActivity(this);
        viewModel = DataBindingUtil.setContentView(this, R.layout.activity_submit_content);
        // The toolbar must be set as the action bar before getSupportActionBar returns it; the up
        // arrow is then shown and the title hidden.
        setSupportActionBar(viewModel.toolbarSubmit);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Created after setContentView because it takes the binding.
        submissionHandler = new SubmissionHandler(this, viewModel);
        submissionHandler.handleLaunchIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent instead of the one that
        // first started the activity.
        setIntent(intent);
        submissionHandler.handleLaunchIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        submissionHandler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        submissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like back: both go to onCancelClicked.
            submissionHandler.onCancelClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity by itself; closing is left to
        // onCancelClicked.
        submissionHandler.onCancelClicked();
    }
}
