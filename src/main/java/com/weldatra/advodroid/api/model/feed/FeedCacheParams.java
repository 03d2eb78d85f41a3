/*
 * Keeps the playback state of a cached video feed item: the position to resume from and the list
 * of watched segments. The list starts empty, and setViewedVideoSegments replaces the reference
 * instead of copying entries.
 */
package com.weldatra.advodroid.api.model.feed;

import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;

import java.util.ArrayList;

public class FeedCacheParams {
    public ArrayList<VideoPlayerActivity.WatchedSegment> watchedSegments = new ArrayList<>();
    public long resumeVideoPosition;


    public long getResumeVideoPosition() {
        return resumeVideoPosition;
    }

    public ArrayList<VideoPlayerActivity.WatchedSegment> getViewedVideoSegments() {
        return watchedSegments;
    }

    public void setResumeVideoPosition(long position) {
        resumeVideoPosition = position;
    }

    public void setViewedVideoSegments(ArrayList<VideoPlayerActivity.WatchedSegment> viewedVideoSegments) {
        watchedSegments = viewedVideoSegments;
    }
}
