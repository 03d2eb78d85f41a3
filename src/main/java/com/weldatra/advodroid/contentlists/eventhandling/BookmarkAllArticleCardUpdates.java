/*
 * Extends the shared article-card update handling with an EventBus subscriber that runs on the
 * main thread. The list and tab index given to the constructor decide which reselection events
 * count.
 */
package com.weldatra.advodroid.contentlists.eventhandling;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.events.TabSelectionEvents;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardUpdates;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Scrolls the bookmark list back to the top when its tab is reselected
 */
public class BookmarkAllArticleCardUpdates extends BaseArticleCardUpdates {

    public RecyclerView recyclerView;
    public int tabPosition;

    public BookmarkAllArticleCardUpdates(ActivityFeedAdapter adapter, RecyclerView recyclerView, int tabPosition) {
        super(adapter);
        this.recyclerView = recyclerView;
        this.tabPosition = tabPosition;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabSelectionEvents(TabSelectionEvents event) {

        // A null list is skipped, and only a RESELECTED event for this tab's index acts.
        if (recyclerView != null && event.getTabIndex() == tabPosition && event.getTabSelectionEvent()
                .equals(ApplicationConstants.TabSelectionEvent.RESELECTED)) {

            // The cast requires the list to use a LinearLayoutManager. The call returns -1 when no
            // item is fully visible.
            int firstCompletelyVisibleItem =
                    ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findFirstCompletelyVisibleItemPosition();

            // Past position 10 the list jumps straight to the top; otherwise it animates. A first
            // fully visible position of 25 jumps, while 4 or -1 scrolls smoothly.
            if (firstCompletelyVisibleItem > 10) {
                recyclerView.scrollToPosition(0);
            } else {
                recyclerView.smoothScrollToPosition(0);
            }
        }
    }
}
