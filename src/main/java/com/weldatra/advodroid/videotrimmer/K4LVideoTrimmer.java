/*
 * A trimmer view: it plays a video and lets the user pick a start and end, in milliseconds, no
 * further apart than the maximum duration. When the player is prepared, the video length becomes
 * both bars' maximum and the default range. Save pauses playback, tells the listener, and cuts the
 * range on a background thread. The cut copies compressed samples into an mp4 file without
 * re-encoding. The outcome is posted back to the main thread as getResult with the new file's URI,
 * or onError.
 */
package com.weldatra.advodroid.videotrimmer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.weldatra.dh.android.googleplay.R;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Video trimmer view: plays the picked video and lets the user choose the start and end of the part to keep (at most
 * the maximum duration); Save cuts that range into a new mp4 file at the destination path, Cancel gives up.
 */
public class K4LVideoTrimmer extends FrameLayout {

    /**
     * Calls come on the main thread: onTrimStarted before the cut, then getResult or onError;
     * cancelAction comes from the Cancel button.
     */
    public interface OnTrimVideoListener {
        void onTrimStarted();

        void getResult(Uri uri);

        void cancelAction();

        void onError(String message);
    }

    public final VideoView videoView;
    public final SeekBar startBar;
    public final SeekBar endBar;
    public final TextView rangeText;
    /**
     * Brings results from the trimming thread back to the main thread, where the listener and
     * views may be used.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Uri videoUri;
    public String destinationPath;
    /**
     * Integer.MAX_VALUE means no limit until setMaxDuration is called; the start-bar arithmetic
     * widens to long so adding to it cannot overflow.
     */
    public int maxDurationMs = Integer.MAX_VALUE;
    /**
     * The video length in milliseconds, also both bars' maximum, so bar progress values are
     * milliseconds.
     */
    public int durationMs;
    public OnTrimVideoListener listener;

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        startBar = new SeekBar(context);
        endBar = new SeekBar(context);
        rangeText = new TextView(context);
        Button cancel = new Button(context);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> {
            videoView.stopPlayback();
            if (listener != null) {
                listener.cancelAction();
            }
        });
        Button save = new Button(context);
        save.setText(R.string.save);
        save.setOnClickListener(v -> startTrim());

        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(save, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(videoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        column.addView(rangeText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        column.addView(startBar);
        column.addView(endBar);
        column.addView(buttons);
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // One listener serves both bars and tells them apart by identity.
        SeekBar.OnSeekBarChangeListener rangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The setProgress calls below on the other bar come back here as not from the
                // user; returning stops the two bars from moving each other in turn.
                if (!fromUser) {
                    return;
                }
                // keep start before end and the range within the maximum duration
                if (seekBar == startBar) {
                    // The end is pushed to at least the start and to at most start plus the
                    // maximum. With a 15000 limit and the end at 30000, start 20000 leaves the end
                    // at 30000, and start 40000 moves it to 40000.
                    endBar.setProgress((int) Math.max(progress, Math.min(endBar.getProgress(), (long) progress + maxDurationMs)));
                } else {
                    // The start is pulled down to the end and up to end minus the maximum. With a
                    // 15000 limit and the start at 5000, moving the end to 30000 moves the start
                    // to 15000.
                    startBar.setProgress(Math.min(progress, Math.max(startBar.getProgress(), progress - maxDurationMs)));
                }
                // The preview always shows the start of the range, even when the end bar is
                // dragged.
                videoView.seekTo(seekBar == startBar ? progress : startBar.getProgress());
                updateRangeText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                videoView.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                videoView.start();
            }
        };
        startBar.setOnSeekBarChangeListener(rangeListener);
        endBar.setOnSeekBarChangeListener(rangeListener);
        // Bars get their range only here, once the duration is known; the default range runs from
        // 0 to the shorter of the video and the limit.
        videoView.setOnPreparedListener(mp -> {
            durationMs = mp.getDuration();
            startBar.setMax(durationMs);
            endBar.setMax(durationMs);
            startBar.setProgress(0);
            endBar.setProgress(Math.min(durationMs, maxDurationMs));
            updateRangeText();
            videoView.start();
        });
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    public void setDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
    }

    /** Longest part the user may keep, in seconds. */
    public void setMaxDuration(int maxDurationSeconds) {
        // Stored in milliseconds to match the bar units.
        this.maxDurationMs = maxDurationSeconds * 1000;
    }

    public void setVideoURI(Uri videoUri) {
        this.videoUri = videoUri;
        videoView.setVideoURI(videoUri);
    }

    /**
     * Clearing the listener makes results posted after this point do nothing.
     */
    public void destroy() {
        videoView.stopPlayback();
        listener = null;
    }

    /**
     * Integer division truncates, so 14999 ms shows as 14.
     */
    public final void updateRangeText() {
        String seconds = getContext().getString(R.string.short_seconds);
        rangeText.setText(startBar.getProgress() / 1000 + " " + seconds + " - " + endBar.getProgress() / 1000 + " "
                + seconds);
    }

    public final void startTrim() {
        videoView.pause();
        // Milliseconds become microseconds, the unit MediaExtractor and MediaMuxer use.
        final long startUs = startBar.getProgress() * 1000L;
        final long endUs = endBar.getProgress() * 1000L;
        // Falls back to the cache directory when no destination was set; the timestamped name
        // avoids overwriting an earlier cut.
        final File destination = new File(destinationPath != null ? destinationPath
                : getContext().getCacheDir().getPath(), "trimmed_" + System.currentTimeMillis() + ".mp4");
        if (listener != null) {
            listener.onTrimStarted();
        }
        // Extracting and muxing block on file I/O, so they run off the main thread.
        new Thread(() -> {
            try {
                trim(getContext(), videoUri, destination, startUs, endUs);
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.getResult(Uri.fromFile(destination));
                    }
                });
            } catch (Exception e) {
                // The partial output is deleted before the error is reported.
                destination.delete();
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onError(e.getMessage());
                    }
                });
            }
        }).start();
    }

    /** Copies the samples of every audio/video track between startUs and endUs into an mp4 file. */
    public static void trim(Context context, Uri source, File destination, long startUs, long endUs) throws Exception {
        destination.getParentFile().mkdirs();
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(context, source, null);
            muxer = new MediaMuxer(destination.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Maps extractor track index to muxer track index, with -1 for tracks that are neither
            // audio nor video; they are not selected and nothing is written for them.
            int[] trackMap = new int[extractor.getTrackCount()];
            // At least 1 MiB, raised to the largest KEY_MAX_INPUT_SIZE a selected track declares,
            // so one sample always fits.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackMap.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                trackMap[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            // Copies the video rotation into the output; MediaMuxer accepts the orientation hint
            // only before start().
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, source);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotation != null) {
                    muxer.setOrientationHint(Integer.parseInt(rotation));
                }
            } finally {
                retriever.release();
            }
            // Starts at the sync sample at or before startUs, so the first video frame written is
            // a key frame that can be decoded.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            muxer.start();
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                // Stops at the end of the input (negative size) or at the first sample past endUs.
                if (info.size < 0 || extractor.getSampleTime() > endUs) {
                    break;
                }
                // Rebases times to the range start and clamps samples before it to 0; with startUs
                // 2 000 000, a sample at 1 800 000 gets 0 and one at 2 500 000 gets 500 000.
                info.presentationTimeUs = Math.max(0, extractor.getSampleTime() - startUs);
                // Carries over the sync flag so the muxer marks key frames in the output.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                int track = trackMap[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            // stop() finalizes the mp4; release in the finally block frees both objects on success
            // and on failure.
            muxer.stop();
        } finally {
            if (muxer != null) {
                muxer.release();
            }
            extractor.release();
        }
    }
}
