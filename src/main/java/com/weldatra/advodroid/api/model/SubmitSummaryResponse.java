/*
 * Groups submissions into five lists by state: published, pending, scheduled, archived and draft.
 * Each list starts empty, so a key missing from the JSON leaves an empty list rather than null.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.ArrayList;
import java.util.List;

public class SubmitSummaryResponse {

    @SerializedName("published")
    @Expose
    public List<Feed> published = new ArrayList<>();
    @SerializedName("pending")
    @Expose
    public List<Feed> pending = new ArrayList<>();
    @SerializedName("scheduled")
    @Expose
    public List<Feed> scheduled = new ArrayList<>();
    @SerializedName("archived")
    @Expose
    public List<Feed> archived = new ArrayList<>();
    /**
     * The JSON key is draft, while the field and getter say drafts, and unlike the other lists
     * this one has no setter.
     */
    @SerializedName("draft")
    @Expose
    public List<Feed> drafts = new ArrayList<>();


    public List<Feed> getArchived() {
        return archived;
    }

    public List<Feed> getDrafts() {
        return drafts;
    }

    public List<Feed> getPending() {
        return pending;
    }

    public List<Feed> getPublished() {
        return published;
    }

    public List<Feed> getScheduled() {
        return scheduled;
    }

    /**
     * Returns true only when all five lists are empty; a null list, as a setter may store, makes
     * size throw a NullPointerException.
     */
    public boolean isSummaryResponseEmpty() {
        return published.size() <= 0
                && pending.size() <= 0
                && scheduled.size() <=0
                && archived.size() <=0
                && drafts.size() <= 0;
    }


    public void setArchived(List<Feed> archived) {
        this.archived = archived;
    }

    public void setPending(List<Feed> pending) {
        this.pending = pending;
    }

    public void setPublished(List<Feed> published) {
        this.published = published;
    }

    public void setScheduled(List<Feed> scheduled) {
        this.scheduled = scheduled;
    }


}
