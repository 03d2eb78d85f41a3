/*
 * Builds the comments page URL from a feed item id and an optional comment and reply id, and opens
 * it in the WebView activity this class extends. Callers use newIntent, which fills the title and
 * URL extras. A deep link arrives with only the id extras, so onCreate derives the title and URL
 * before calling the superclass. Both paths first set StateManager's HTML text to empty.
 */
package com.weldatra.advodroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * The comments of a content item (and a comment's replies), shown as the program's web comments page under
 * {@link StateManager#getCommentsRootUrl(Context)}. Opened from the comment button or the
 * {@code sc://contents/{feed_item_id}/comments[/{comment_id}[/replies[/{reply_id}]]]} links.
 */
public class CommentsWebViewActivity extends WebViewActivity {

    @Inject
    public ApiJobManagerHandler jobManagerHandler;

    public static Intent newIntent(Context context, String feedItemId, String commentId, String replyId,
                                   String title, String url) {
        StateManager.setHtmlText("");
        Intent intent = new Intent(context, CommentsWebViewActivity.class);
        intent.putExtra("feed_item_id", feedItemId);
        intent.putExtra("comment_id", commentId);
        intent.putExtra("reply_id", replyId);
        // A blank title or URL falls back to the comments string and to buildCommentsUrl, so
        // callers may pass null for either.
        intent.putExtra("extra_title", StringUtils.isNotBlank(title) ? title : context.getString(R.string.comments));
        intent.putExtra("extra_url", StringUtils.isNotBlank(url) ? url : buildCommentsUrl(feedItemId, commentId, replyId));
        return intent;
    }

    /**
     * {@code <root_url>/contents/<feed_item_id>/comments[/<comment_id>[/replies[/<reply_id>]]]}
     */
    public static String buildCommentsUrl(String feedItemId, String commentId, String replyId) {
        // defaultString turns a missing root into an empty string, giving a path that starts at
        // /contents instead of the text null; removeEnd keeps a root ending in a slash from
        // producing a double slash.
        String root = StringUtils.defaultString(StateManager.getCommentsRootUrl(WeldaTraApplication.getInstance()));
        StringBuilder url = new StringBuilder(StringUtils.removeEnd(root, "/"))
                .append("/contents/").append(feedItemId).append("/comments");
        if (StringUtils.isNotBlank(commentId)) {
            url.append('/').append(commentId);
            // A null reply id and a blank one differ. With feed id f1 and comment c2, a null reply
            // id stops at .../contents/f1/comments/c2, while an empty reply id gives
            // .../comments/c2/replies, the comment's reply list.
            if (replyId != null) {
                url.append("/replies");
                if (StringUtils.isNotBlank(replyId)) {
                    url.append('/').append(replyId);
                }
            }
        }
        return url.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Skipped when restoring state or when a URL extra already exists, so a URL set by
        // newIntent is kept.
        if (savedInstanceState == null && StringUtils.isBlank(intent.getStringExtra("extra_url"))) {
            // opened by a deep link: its path parameters arrive as extras
            StateManager.setHtmlText("");
            intent.putExtra("extra_title", getString(R.string.comments));
            intent.putExtra("extra_url", buildCommentsUrl(intent.getStringExtra("feed_item_id"),
                    intent.getStringExtra("comment_id"), intent.getStringExtra("reply_id")));
        }
        // The extras are written before super.onCreate so the superclass sees the derived title
        // and URL. jobManagerHandler is injected only afterwards, so it is still null while
        // super.onCreate runs.
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().getGraph().injectCommentsWebViewActivity(this);
    }
}
