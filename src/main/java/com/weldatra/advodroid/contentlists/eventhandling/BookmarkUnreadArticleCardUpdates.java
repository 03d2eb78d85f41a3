/*
 * Adds unread-list behavior on top of the bookmark scroll handling. When an article is reported as
 * viewed, its card is removed, and once the list is empty the fragment is told to show its empty
 * state. Update events run on the main thread, and the parent's shared update logic runs first.
 */
package com.weldatra.advodroid.contentlists.eventhandling;

import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.util.network.JsonUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookmarkUnreadArticleCardUpdates extends BookmarkAllArticleCardUpdates {

    public BookmarkListFragment bookmarkFragment;

    public BookmarkUnreadArticleCardUpdates(ActivityFeedAdapter adapter, RecyclerView recyclerView, BookmarkListFragment fragment, int tabPosition) {
        super(adapter, recyclerView, tabPosition);
        this.bookmarkFragment = fragment;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateFeedItemEvent event) {
        // Returning here skips the parent's handling too whenever no card action is attached.
        if (mArticleCardAction == null) {
            return;
        }

        super.onEventMainThread(event);

        if(event.getUpdateEventType().equals(ApplicationConstants.UpdateEventType.CONTENT_VIEWED)) {
            // For this event type, the feed item id field carries a serialized Feed, which is
            // parsed to get the article id.
            Feed feed = JsonUtil.fromJson(event.getFeedItemId(), Feed.class);
            int position = mArticleCardAction.getPositionForId(feed.getId());
            // -1 means the article is not in this list, so nothing is removed.
            if (position != -1) {
                removeCardAt(position);
                mArticleCardAction.notifyDataSetChanged();
            }

            // Shows empty state in case all bookmarks are viewed
            if (mArticleCardAction.getItemCount() == 0) {
                // The emptiness check runs even when nothing was removed, so an already empty list
                // also shows the empty state. bookmarkFragment must be non-null here.
                bookmarkFragment.showEmptyState();
            }
        }
    }
}
