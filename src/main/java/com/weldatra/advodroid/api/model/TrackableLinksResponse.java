/*
 * Maps a trackable_links array to TrackableLink entries, each pairing a short URL with a
 * uniquified original URL; no SerializedName is used, so Gson matches the snake_case field names
 * directly.
 */
package com.weldatra.advodroid.api.model;

import java.util.List;

public class TrackableLinksResponse {
    public List<TrackableLink> trackable_links;

    public List<TrackableLink> getTrackableLinks() {
        return trackable_links;
    }

    public static class TrackableLink {
        public String short_url;
        public String uniquified_original_url;

        public String getShortUrl() {
            return short_url;
        }

        public String getUniquifiedOriginalUrl() {
            return uniquified_original_url;
        }
    }
}
