package com.weldatra.advodroid.videoplayer.exoplayer;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.io.IOException;

/**
 * Debug log of the video player: ExoPlayer's analytics logger, also registered as the player's listener, metadata
 * output and the media sources' event listener (the sources' load errors and the stream metadata are logged here).
 */
public class EventLogger extends com.google.android.exoplayer2.util.EventLogger
        implements Player.EventListener, MetadataOutput, MediaSourceEventListener {

    public EventLogger(MappingTrackSelector trackSelector) {
        super(trackSelector, "EventLogger");
    }

    @Override
    public void onMetadata(Metadata metadata) {
        for (int i = 0; i < metadata.length(); i++) {
            logd("metadata: " + metadata.get(i));
        }
    }

    @Override
    public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
                            MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        loge("loadError [window=" + windowIndex + ", " + loadEventInfo.uri + "]: " + error);
    }
}
