/*
 * Turns the on-screen visibility of feed card views into impression events that are sent once for
 * each new sighting. Each pre-draw of the activity window asks for a check, and these requests
 * collapse into one run posted on the main-thread handler 500 ms later. trackView stores, per
 * view, the feed id, threshold, event and feed in a weak map. A run measures every tracked view;
 * for a view visible enough whose feed id counts as new, it records the impression in the event
 * cache and dispatches it by event name. release stops all later checks.
 */
package com.weldatra.advodroid.analytics.tracking.impressions;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.OnboardingAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Detects when a view or viewgroup is visible on the screen
 */
public class VisibilityTracker {

    /**
     * Per-view record; mMinVisiblePercent is the share of the view's area that must be on screen
     * before the view counts as seen.
     */
    public static class TrackingInfo {
            public String mFeedId;
            public int mMinVisiblePercent;
            public FeedTrackEvent mFeedTrackEvent;
            public View mRootView;
            public Feed mFeed;

            private TrackingInfo() {
            }
    }

    public interface OnImpressionListener {
        void onImpression(View root, int percent, String feedId,
               FeedTrackEvent tracker, Feed feed);
    }

    public interface VisibilityTrackerListener {
        void onVisibilityChanged(Set<View> visibleViews, Set<View> hiddenViews);
    }

    /**
     * True from the moment a run is posted until that run starts.
     */
    public boolean checkScheduled;
    public VisibilityChecker visibilityChecker;
    public Runnable visibilityRunnable;
    /**
     * Keys are held weakly, so an entry drops out once its view is garbage-collected, without any
     * explicit removal.
     */
    public WeakHashMap<View, TrackingInfo> trackingInfos;
    /**
     * A main-looper handler, so runs happen on the UI thread, where view geometry can be read;
     * release sets it to null.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * trackedViews maps each impressed feed id to its view, and trackedFeedIds lists impressed ids
     * in order; isNewImpression reads both.
     */
    public Map<String, View> trackedViews;
    public List<String> trackedFeedIds;


    @Inject
    public CacheManager mCacheManager;

    /**
     * Notified after every run with the views found visible and hidden in that run.
     */
    public VisibilityTrackerListener listener;
    private static final int PREDRAW_VISIBILITY_CHECK_DELAY = 500;

    public VisibilityTracker(final Activity context) {
        WeldaTraApplication.from(context).getGraph().injectVisibilityTracker(this);
        visibilityChecker = new VisibilityChecker();
        visibilityRunnable = new VisibilityRunnable();
        trackingInfos = new WeakHashMap<>();
        trackedViews = Collections.synchronizedMap(new HashMap<String,View>());
        trackedFeedIds = Collections.synchronizedList(new ArrayList<String>());
        if (context != null) {
            ViewTreeObserver viewTreeObserver = context.getWindow().getDecorView().getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        VisibilityTracker.this.scheduleVisibilityCheck();
                        // Returning true lets the frame draw; the listener only schedules work.
                        return true;
                    }
                });
            } else {
                Timber.d("Visibility tracker root view is not alive");
            }
        }
    }

    /**
     * Afterwards scheduleVisibilityCheck finds no handler and posts nothing, so tracking stops for
     * good on this instance.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    // track a view (in this case - card)
    public void trackView(View view, int position, String cardFeedId, FeedTrackEvent tracker, Feed feed) {
        TrackingInfo ti = trackingInfos.get(view);
        // A view rebound to a different feed id gets a fresh record and a check; the same id keeps
        // its record and only refreshes the fields below.
        if (ti == null || !StringUtils.equals(ti.mFeedId, cardFeedId )) {
            ti = new TrackingInfo();
            ti.mFeedId = cardFeedId;
            trackingInfos.put(view, ti);
            scheduleVisibilityCheck();
        }
        ti.mRootView = view;
        // The second argument becomes the visibility threshold, which the run caps at 100.
        ti.mMinVisiblePercent = position;
        ti.mFeedTrackEvent = tracker;
        ti.mFeed = feed;
    }

    /**
     * The flag keeps repeated pre-draws from stacking posts: however many frames draw within 500
     * ms, only one run follows.
     */
    public final void scheduleVisibilityCheck() {
        if (!checkScheduled) {
            if (handler != null) {
                checkScheduled = true;
                if (handler != null)
                    handler.postDelayed(visibilityRunnable, PREDRAW_VISIBILITY_CHECK_DELAY);
            }
        }
    }

    /**
     * Dispatch depends only on the event name; any other name goes to trackBookmarkEvent, which
     * reads the viewed flag from the entry's feed attributes.
     */
    public final void trackImpression(FeedTrackEvent feedEvent, Map.Entry<View, TrackingInfo> trackingInfo) {
        if (feedEvent != null) {

            switch (feedEvent.getEventName()) {
                case "ADV:ChannelCard:view":
                case "ADV:ChannelCarousel:view":
                    CommonTrackingUtil.trackChannelFeedEvent(feedEvent);
                    break;
                case "ADV:ContentCard:Question:view":
                case "ADV:ContentCard:Onboard:view":
                    OnboardingAnalytics.trackQuestion(feedEvent.getQuestionId(), feedEvent.getEventName(), feedEvent.getLocation());
                    break;
                default:
                    CommonTrackingUtil.trackBookmarkEvent(feedEvent,
                            trackingInfo.getValue().mFeed.getAttributes().getIsViewed());
                    break;
            }
        }
    }

    public class VisibilityRunnable implements Runnable {
        public final Set<View> visibleViews = Collections.synchronizedSet(new HashSet<View>());
        public final Set<View> hiddenViews = Collections.synchronizedSet(new HashSet<View>());

        @Override
        public void run() {
            // Cleared first, so a pre-draw during this run can queue the next one.
            checkScheduled = false;
            for (Map.Entry<View, TrackingInfo> entry : trackingInfos.entrySet()) {
                View view = entry.getKey();

                // Values above 100 are capped, so a stored 150 is checked as 100.
                int minVisiblePercent = entry.getValue().mMinVisiblePercent > 100 ? 100 : entry.getValue().mMinVisiblePercent;
                String cardFeedId = entry.getValue().mFeedId;

                if (visibilityChecker.isVisible(view, minVisiblePercent)) {
                    visibleViews.add(view);
                    hiddenViews.remove(view);
                    if (isNewImpression(cardFeedId, 3)) {
                        trackedViews.put(cardFeedId, view);
                        trackedFeedIds.add(cardFeedId);
                        FeedTrackEvent feedTrackEvent = entry.getValue().mFeedTrackEvent;
                        // The impression is recorded in the event cache under the event's location
                        // before the event is dispatched.
                        mCacheManager.getEventCache().addImpression(feedTrackEvent.getLocation(), cardFeedId);
                        trackImpression(feedTrackEvent, entry);
                    }
                } else {
                    hiddenViews.add(view);
                    visibleViews.remove(view);
                }
            }
            if (listener != null) {
                listener.onVisibilityChanged(visibleViews, hiddenViews);
            }
            // Both sets are cleared right after the callback, so a listener that keeps them must
            // copy them.
            visibleViews.clear();
            hiddenViews.clear();
        }

        // true when the feed id was never tracked or is not among the last windowSize tracked ids
        public final boolean isNewImpression(String cardFeedId, int windowSize) {
            // With windowSize 3 the indexes read are size-1, size-2 and size-3. With ids
            // [a,b,c,d], "a" differs from d, c and b, so it counts again, while "c" does not. With
            // fewer than three ids, only absence from trackedViews makes an id new.
            return ((trackedFeedIds.size() > windowSize - 1)
                        && !((StringUtils.equals(trackedFeedIds.get(trackedFeedIds.size() - (windowSize - 2)), cardFeedId))
                        || (StringUtils.equals(trackedFeedIds.get(trackedFeedIds.size() - (windowSize - 1)), cardFeedId))
                        || (StringUtils.equals(trackedFeedIds.get(trackedFeedIds.size() - windowSize), cardFeedId))))
                    || !trackedViews.containsKey(cardFeedId);
        }
    }

    public static class VisibilityChecker {
        public final Rect visibleRect = new Rect();

        private VisibilityChecker() {
        }

        /**
         * Synchronized because visibleRect is a single scratch rectangle reused by every call.
         */
        synchronized public boolean isVisible(View view, int minPercentage) {
            if (view == null || view.getVisibility() != View.VISIBLE || view.getParent() == null) {
                return false;
            }

            // getGlobalVisibleRect returns false when no part of the view is on screen; otherwise
            // it fills in the clipped on-screen bounds.
            if (!view.getGlobalVisibleRect(visibleRect)) {
                return false;
            }

            // Longs keep the products from overflowing. For example, a 1080x300 visible part of a
            // 1080x400 view gives 32,400,000, against 30,240,000 at 70 percent and 43,200,000 at
            // 100, so the view counts at 70 but not at 100.
            long visibleArea = (long) visibleRect.height() * visibleRect.width();
            long size = (long) view.getHeight() * view.getWidth();
            // visible when at least minPercentage of the view's area is on screen
            return size > 0 && visibleArea * 100 >= size * minPercentage;
        }
    }
}
