/*
 * Requests a feed reload, optionally forced, and says whether a progress indicator should be
 * shown.
 */
package com.weldatra.advodroid.events;

public class UpdateFeedEvent {
    public boolean forceRefresh;
    /**
     * Starts as true, so the one-argument constructor always requests progress display; only the
     * two-argument form can turn it off.
     */
    public boolean showProgress = true;

    public UpdateFeedEvent(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public UpdateFeedEvent(boolean forceRefresh, boolean showProgress) {
        this.forceRefresh = forceRefresh;
        this.showProgress = showProgress;
    }

    public boolean isForceRefresh(){
        return forceRefresh;
    }

    public boolean isShowProgress() {
        return showProgress;
    }
}
