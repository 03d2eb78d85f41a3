/*
 * Handles a tap on a shortlist card. The tap is first throttled through EventQueue, and the card's
 * shortlist type is then mapped to a content list type and an optional state filter. An analytics
 * event is logged with the location and the card's profile id, and ContentListActivity is then
 * started. Analytics is always logged before navigation, and a tap that is rejected or has an
 * unmapped type does neither.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import android.content.Context;
import android.view.View;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.advodroid.util.EventQueue;

public class ShortListCardModelClickHandler {

    /**
     * Sent as the "location" property with every click event logged by this handler.
     */
    public final String location;
    public final EventQueue mEventQueue;

    public ShortListCardModelClickHandler(CacheManager cacheManager, EventQueue eventQueue, String location) {
        mEventQueue = eventQueue;
        this.location = location;
    }

    public void handleCardClick(View view, ShortListCardModel shortListCardModel) {
        //Event pacing.
        if(!mEventQueue.shouldFire(EventQueue.CLICK)) {
            return;
        }
        // Default event name for every mapped type except BOOKMARK, which overrides it below.
        String event = "ADV:RecentActivity:seeall";
        ApplicationConstants.ContentListType contentListType;
        ApplicationConstants.ShortListType stateShortListType;
        switch(shortListCardModel.getShortListType()) {
            // All five submission states open the same SUBMISSION_SUMMARY list and differ only in
            // the state filter; for example, PENDING gives SUBMISSION_SUMMARY with a PENDING
            // filter.
            case DRAFT:
                contentListType = ApplicationConstants.ContentListType.SUBMISSION_SUMMARY;
                stateShortListType = ApplicationConstants.ShortListType.DRAFT;
                break;
            case PENDING:
                contentListType = ApplicationConstants.ContentListType.SUBMISSION_SUMMARY;
                stateShortListType = ApplicationConstants.ShortListType.PENDING;
                break;
            case ARCHIVED:
                contentListType = ApplicationConstants.ContentListType.SUBMISSION_SUMMARY;
                stateShortListType = ApplicationConstants.ShortListType.ARCHIVED;
                break;
            case SCHEDULED:
                contentListType = ApplicationConstants.ContentListType.SUBMISSION_SUMMARY;
                stateShortListType = ApplicationConstants.ShortListType.SCHEDULED;
                break;
            case PUBLISHED:
                contentListType = ApplicationConstants.ContentListType.SUBMISSION_SUMMARY;
                stateShortListType = ApplicationConstants.ShortListType.PUBLISHED;
                break;
            // Bookmarks open their own list type with no state filter and use a separate event
            // name.
            case BOOKMARK:
                contentListType = ApplicationConstants.ContentListType.BOOKMARK;
                stateShortListType = null;
                event= "ADV:Bookmarks:seeall";
                break;
            case RECENT:
                contentListType = ApplicationConstants.ContentListType.RECENT;
                stateShortListType = ApplicationConstants.ShortListType.RECENT;
                break;
            // Any other shortlist type is ignored: nothing is logged and no screen opens.
            default:
                return;
        }
        logClickAnalytics(event, shortListCardModel.getProfileId());
        openContentList(view.getContext(), contentListType, stateShortListType, shortListCardModel.getProfileId());
    }

    /**
     * Builds one analytics record with the handler's location and the given profile id, then
     * tracks it under the given event name.
     */
    public final void logClickAnalytics(String event, String profileId) {
        BehaviorAnalytics.Builder analyticsBuilder = BehaviorAnalytics.builder();
        analyticsBuilder.put("location", location);
        analyticsBuilder.put("profile_id", profileId);
        analyticsBuilder.track(event);
    }

    /**
     * Starts the list from the caller's context; newIntent gets nulls and an empty string for its
     * other arguments, and the shortlist type passed here is null for bookmarks.
     */
    public final void openContentList(Context context, ApplicationConstants.ContentListType
        contentListType, ApplicationConstants.ShortListType shortListType, String profileId){
        context.startActivity(ContentListActivity.newIntent(context, null, null, contentListType,"", profileId, shortListType));
    }
}
