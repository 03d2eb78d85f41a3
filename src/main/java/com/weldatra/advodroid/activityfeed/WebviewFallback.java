/*
 * Opens a feed item in the in-app web view when the Custom Tab path uses this fallback. It caches
 * the item under its attribute id, launches FeedWebViewActivity, then applies a slide-up
 * transition.
 */
package com.weldatra.advodroid.activityfeed;

import android.app.Activity;

import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customtabs.CustomTabActivityHelper;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.dh.android.googleplay.R;

public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {
    @Override
    public void openUri(Activity activity, Feed feedItem, String color, String profileUserId, String currentIndex, String location) {
        Cache.getInstance().getLruCache().put(feedItem.getAttributes().getId(), feedItem);
        // When the item has a video, its embed HTML and URL go to the web view; otherwise both are
        // passed as null.
        boolean hasMedium = feedItem.getAttributes().getVideo() != null;
        activity.startActivity(FeedWebViewActivity.createIntent(activity, feedItem
                        .getAttributes().getId(), color, profileUserId, currentIndex, location,
                hasMedium ? feedItem.getAttributes().getVideo().getEmbed_html() : null,
                feedItem.getTitle(),
                hasMedium ? feedItem.getAttributes().getVideo().getUrl() : null));

        activity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }
}
