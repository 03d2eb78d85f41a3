/*
 * Collects one picking session's options behind chainable setters that return this. Creating an
 * instance stores it in the static current field, so a new session replaces the previous one for
 * every reader of getCurrent. The three constructor values are fixed; the rest start with
 * defaults: one item, three columns, half-size thumbnails, a new GlideEngine, and preview, albums
 * and image mode on.
 */
package com.weldatra.advodroid.mediaPicker;

import com.weldatra.advodroid.mediaPicker.analytics.MediaPickerAnalyticsProvider;
import com.weldatra.advodroid.mediaPicker.engine.ImageEngine;
import com.weldatra.advodroid.mediaPicker.engine.impl.GlideEngine;
import com.weldatra.advodroid.mediaPicker.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * The options of one picking session. The last one created is what the picker screens read
 * ({@link #getCurrent()}).
 */
public final class SelectionCreator {

    /**
     * Null until the first instance is created; afterwards it keeps the latest instance referenced
     * until the next one replaces it.
     */
    public static SelectionCreator current;

    public final MediaPickerBuilder mediaPickerBuilder;
    public final Set<MimeType> mimeTypes;
    public final boolean mediaTypeExclusive;
    public boolean countable;
    public boolean captureEnabled;
    public CaptureStrategy captureStrategy;
    public int maxSelectable = 1;
    public int spanCount = 3;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine = new GlideEngine();
    public boolean originalEnabled;
    public boolean autoHideToolbar;
    public boolean previewEnabled = true;
    public boolean albumsEnabled = true;
    public boolean imageMode = true;
    public MediaPickerAnalyticsProvider analytics;

    public SelectionCreator(MediaPickerBuilder mediaPickerBuilder, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.mediaPickerBuilder = mediaPickerBuilder;
        this.mimeTypes = mimeTypes;
        this.mediaTypeExclusive = mediaTypeExclusive;
        // Publishing here makes the instance visible through getCurrent before any setter runs;
        // setters called later still change the same object.
        current = this;
    }

    public static SelectionCreator getCurrent() {
        return current;
    }

    public SelectionCreator setCountable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator setCaptureEnabled(boolean captureEnabled) {
        this.captureEnabled = captureEnabled;
        return this;
    }

    public SelectionCreator setCaptureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    /**
     * Values below one throw and leave the previous value in place.
     */
    public SelectionCreator setMaxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("spanCount cannot be less than 1");
        }
        this.spanCount = spanCount;
        return this;
    }

    /**
     * Accepts 0 < scale <= 1: 0.5 and 1.0 pass, while 0.0 and 1.5 throw.
     */
    public SelectionCreator setThumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) {
            throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        }
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator setOriginalEnabled(boolean originalEnabled) {
        this.originalEnabled = originalEnabled;
        return this;
    }

    public SelectionCreator setAutoHideToolbar(boolean autoHideToolbar) {
        this.autoHideToolbar = autoHideToolbar;
        return this;
    }

    public SelectionCreator setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
        return this;
    }

    public SelectionCreator setAlbumsEnabled(boolean albumsEnabled) {
        this.albumsEnabled = albumsEnabled;
        return this;
    }

    public SelectionCreator setImageMode(boolean imageMode) {
        this.imageMode = imageMode;
        return this;
    }

    public SelectionCreator setAnalytics(MediaPickerAnalyticsProvider analytics) {
        this.analytics = analytics;
        return this;
    }

    /**
     * True only when counting is off and one item may be picked; for example, countable=false with
     * maxSelectable=1 gives true, while maxSelectable=9 or countable=true gives false.
     */
    public boolean singleSelectionModeEnabled() {
        return !countable && maxSelectable == 1;
    }
}
