/*
 * Plays one or more video URIs from the launching intent in a full-screen ExoPlayer and tracks
 * which parts of the video the user has watched. The feed item is looked up in a shared cache by
 * the intent's feed id, and the activity finishes if it is missing. Lifecycle callbacks create the
 * player in initializePlayback() and free it in releasePlayer(), and the resume position and
 * watched segments are saved into the feed's cache params in between. Player callbacks record
 * watched ranges as merged millisecond segments. Once more than 95% of the duration is covered,
 * the acknowledge button is enabled, and play statistics and errors are sent to analytics.
 */
package com.weldatra.advodroid.videoplayer.exoplayer;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.SwipeDismissActivity;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.FeedCacheParams;
import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.databinding.PlayerActivityViewModel;
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.videoplayer.AudioStateManager;
import com.weldatra.advodroid.videoplayer.datamodels.VideoPlayerModel;
import com.weldatra.advodroid.videoplayer.exoplayer.datasourceimpl.SCDefaultHttpDataSourceFactory;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class VideoPlayerActivity extends SwipeDismissActivity implements View.OnClickListener, Player.EventListener, PlayerControlView.VisibilityListener, AudioStateManager.AudioStateListener, StyledPlayerControlView.VisibilityListener {

    /**
     * Shared by every instance and installed as the process-wide default CookieHandler in
     * onCreate, so HTTP requests made through java.net use its cookie store.
     */
    public static final CookieManager cookieManager = new CookieManager();
    static {
        // ACCEPT_ORIGINAL_SERVER keeps a cookie only when its domain matches the server that sent
        // it.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Created at construction, so it is bound to the main thread's looper; media source events are
     * delivered to eventLogger through it.
     */
    public Handler handler = new Handler();

    @Inject
    public FeedsCacheManager mFeedsCacheManager;
    /**
     * Handed to the action bar click handler and disposed in onDestroy, so any subscription added
     * to it ends with the activity.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Set when the track selection dialog opens and cleared by its dismiss listener, so a second
     * tap cannot open another dialog.
     */
    public boolean trackDialogOpen;
    /**
     * Replaced with a new instance on every initializePlayback call; only the latest one is
     * released in onDestroy.
     */
    public AudioStateManager audioStateManager;

    /**
     * The cache entry for this feed id, shared with FeedsCacheManager, so resume position and
     * watched segments written here outlive this activity.
     */
    public FeedCacheParams feedCacheParams;

    public PlayerActivityViewModel binding;
    public SimpleExoPlayer player;
    public VideoPlayerModel playerModel;

    public DataSource.Factory mediaDataSourceFactory;
    public DefaultTrackSelector trackSelector;
    public DefaultBandwidthMeter bandwidthMeter;
    /**
     * The DUMMY manager stays in use unless the intent carries a DRM scheme UUID.
     */
    public DrmSessionManager drmSessionManager = DrmSessionManager.DUMMY;
    public EventLogger eventLogger;

    /**
     * True after an error or a pending storage permission request; it makes the retry button
     * visible and makes initializePlayback build and prepare the media again.
     */
    public boolean needsPrepare;
    public boolean playWhenReady;
    /**
     * C.INDEX_UNSET means no in-session resume point, so initializePlayback falls back to the
     * cached resume position.
     */
    public int resumeWindowIndex;
    public long resumePosition;

    /**
     * Fires every second while playback is open to extend the current watched segment; it is
     * disposed once the video counts as watched.
     */
    public Disposable acknowledgeTimer;

    public Feed feed = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WeldaTraApplication.getInstance().getGraph().injectVideoPlayerActivity(this);
        // FLAG_SECURE blocks screenshots and keeps the window content off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        clearResumePosition();

        playWhenReady = true;
        // Built before bandwidthMeter is assigned, so the meter reference passed here is whatever
        // the field holds at this point.
        mediaDataSourceFactory = dataSourceFactoryFor(true);

        // Installs the shared manager only once per process, because the check skips it when it is
        // already the default.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        String feedId = getIntent().getExtras().getString("feed_id");
        if (StringUtils.isNotBlank(feedId)) {
            // A new entry starts with C.TIME_UNSET as its resume position. Because that is not
            // greater than zero, initializePlayback treats it as "no saved position" and plays
            // from the start.
            feedCacheParams = (FeedCacheParams) mFeedsCacheManager.getFeedCacheParams().get(feedId);
            if (feedCacheParams == null) {
                feedCacheParams = new FeedCacheParams();
                feedCacheParams.setResumeVideoPosition(C.TIME_UNSET);
                mFeedsCacheManager.getFeedCacheParams().put(feedId, feedCacheParams);
            }

            feed = (Feed) Cache.getInstance().getLruCache().get(feedId);
        }
        // Without a cached Feed there is nothing to show in the action bar or to acknowledge, so
        // the activity closes before any view is bound.
        if (feed == null) {
            finish();
            return;
        }

        bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        final SCActionClickHandler actionClickHandler = new SCActionClickHandler(getIntent().getStringExtra("channel_id"),
                getIntent().getStringExtra("location"),
                resolveProfileId(getIntent()),
                true,
                mCompositeDisposable);

        playerModel = new VideoPlayerModel();

        // The layout is bound only after the feed check, so the binding exists whenever the
        // lifecycle continues past onCreate.
        binding = (PlayerActivityViewModel) DataBindingUtil.setContentView(this, R.layout.player_activity);
        binding.setData(playerModel);
        ScBottomActionBar bottomActionBar = new ScBottomActionBar();
        bottomActionBar.setIconColor(R.color.white);
        bottomActionBar.setIconMuteColor(R.color.white_30_fade);
        bottomActionBar.setReactionCounts(FeedDataUtil.getReactionCounts(feed));
        bottomActionBar.setFeedItem(feed);
        bottomActionBar.setEnabled(true);
        bottomActionBar.setShowAcknowledgeButton(feed.showAcknowledgeButton());
        binding.setBottomBarData(bottomActionBar);
        binding.setBottomBarButtonHandler(actionClickHandler);

        binding.root.setOnClickListener(this);
        binding.retryButton.setOnClickListener(this);
        binding.selectTracksButton.setOnClickListener(this);
        binding.playerView.setControllerVisibilityListener(this);
        // The loading spinner is tinted white to stand out against the player background.
        binding.loading.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        releasePlayer();
        playWhenReady = true;
        clearResumePosition();
        setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            initializePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayback();
        }
    }

    @Override
    public void onDestroy() {
        if (audioStateManager != null) {
            audioStateManager.abandonAudioFocus();
            audioStateManager.release();
        }
        mCompositeDisposable.dispose();
        if (acknowledgeTimer != null && !acknowledgeTimer.isDisposed()) {
            acknowledgeTimer.dispose();
        }
        super.onDestroy();
    }

    /**
     * Any running timer is disposed first, so at most one timer is live. Each tick runs on the
     * main thread and, while a segment is open and the player is READY, merges the range from the
     * segment start to the current position. Repeated ticks only extend the same segment, and
     * addWatchedSegment may enable acknowledging mid-play.
     */
    public final void startAcknowledgeTimer() {
       if (acknowledgeTimer != null && !acknowledgeTimer.isDisposed()) {
           acknowledgeTimer.dispose();
       }
       acknowledgeTimer = Observable.interval(1L,TimeUnit.SECONDS)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(t->{
                   if (feed.getAttributes().getAcknowledgement() != null && player != null && player.getPlaybackState() == Player.STATE_READY) {
                        if (segmentStarted) {
                            addWatchedSegment(segmentStartPosition, player.getCurrentPosition());
                        }
                   }
               });
    }

    @Override
    public void onAudioFocusGain() {
        Timber.d("focus GAIN", new Object[0]);
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onAudioFocusLoss() {
        Timber.d("focus LOSS", new Object[0]);
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onAudioFocusLossTransient() {
    }

    /**
     * Wall-clock time when the current segment started, used to estimate how far playback got
     * before a buffering stall.
     */
    public long segmentStartTime = 0;
    /**
     * Player position in milliseconds where the current watched segment began.
     */
    public long segmentStartPosition = 0;
    public long totalPlayedMs = 0;
    /**
     * Comma-separated "start-end" pairs in whole seconds, sent with the play statistics in onStop.
     */
    public String watchedSegmentsText = "";
    public ArrayList<WatchedSegment> watchedSegments = new ArrayList<>();
    public boolean segmentStarted = false;
    /**
     * A segment opens when the player becomes READY while playing, and closes on pause, buffering
     * or end. For example, if it starts at 12500 ms and pauses at 47900 ms, "12-47" is appended to
     * the text and 35400 ms to totalPlayedMs. When the position has not moved since the segment
     * start, only a new segment can open. Afterwards the loading indicator, controls and
     * keep-screen-on flag follow the playback state.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        if (segmentStartPosition != player.getCurrentPosition()) {
            switch (playbackState) {
                case Player.STATE_READY:
                    // Start playing movie...
                    if (playWhenReady) {
                        segmentStartPosition = player.getCurrentPosition();
                        segmentStartTime = System.currentTimeMillis();
                        segmentStarted = true;
                    }
                    // Pressed Pause
                    else if (segmentStarted) {

                        // A previous segment has been saved, add a comma to signal the beginning of a new one
                        if (StringUtils.isNotEmpty(watchedSegmentsText)) {
                            watchedSegmentsText += ",";
                        }
                        // The cast binds before the division, so each position is truncated to
                        // whole seconds after converting to int.
                        watchedSegmentsText += (int)segmentStartPosition/1000 + "-" + (int)player.getCurrentPosition()/1000;

                        addWatchedSegment(segmentStartPosition, player.getCurrentPosition());

                        totalPlayedMs += player.getCurrentPosition() - segmentStartPosition;

                        // The next segment starts from the pause point, so resuming without a seek
                        // does not count the same range twice.
                        segmentStartPosition = player.getCurrentPosition();
                        segmentStarted = false;
                    }
                    break;
                case Player.STATE_BUFFERING:
                    // While buffering, the position may not reflect what was shown, so the end is
                    // estimated from elapsed wall-clock time. For example, a segment starting at
                    // 10000 ms that began 5000 ms ago records "10-15". segmentStarted and
                    // segmentStartTime are left unchanged here.
                    if (playWhenReady && segmentStartTime != 0) {
                        long intervalMs = System.currentTimeMillis() - segmentStartTime;
                        int resumeOffset = (int) (segmentStartPosition + intervalMs) / 1000;

                        if (StringUtils.isNotEmpty(watchedSegmentsText)) {
                            watchedSegmentsText += ",";
                        }
                        watchedSegmentsText += (int) segmentStartPosition / 1000 + "-" + resumeOffset;
                        addWatchedSegment(segmentStartPosition, segmentStartPosition + intervalMs);
                        totalPlayedMs += intervalMs;
                    }
                    break;
                case Player.STATE_ENDED:
                    // A zero position means nothing was played, so no segment is recorded.
                    if (player.getCurrentPosition() > 0) {
                        if (StringUtils.isNotEmpty(watchedSegmentsText)) {
                            watchedSegmentsText += ",";
                        }
                        watchedSegmentsText += (int) segmentStartPosition / 1000 + "-" + (int)
                                player.getCurrentPosition()/1000;

                        addWatchedSegment(segmentStartPosition, player.getCurrentPosition());

                        totalPlayedMs += player.getCurrentPosition() - segmentStartPosition;
                    }

                    segmentStartPosition = player.getCurrentPosition();
                    break;
            }
        } else if (playWhenReady && playbackState == Player.STATE_READY) {
            segmentStartPosition = player.getCurrentPosition();
            segmentStartTime = System.currentTimeMillis();
            segmentStarted = true;
        }

        playerModel.setLoading(false);

        // At the end the player rewinds to 0 and pauses with controls shown, so the user can
        // replay instead of seeing an idle player.
        if (playbackState == Player.STATE_ENDED) {
            showControls();
            player.seekTo(0);
            player.setPlayWhenReady(false);
        }
        if (playbackState == Player.STATE_READY) {
            showRetryButton();
        }
        if(playbackState == Player.STATE_BUFFERING){
            playerModel.setLoading(true);
        }
        // The screen stays on only while playback is active and wanted; being idle, having ended
        // or being paused all let it sleep.
        if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED || !playWhenReady) {
            binding.playerView
                    .setKeepScreenOn(false);
        } else {
            binding.playerView
                    .setKeepScreenOn(true);
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        if (needsPrepare) {
            // This will only occur if the user has performed a seek whilst in the error state. Update the
            // resume position so that if the user then retries, playback will resume from the position to
            // which they seeked.
            savePosition(true);
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline,
                                  @Player.TimelineChangeReason int reason) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        String errorString = null;

        if (e.type == ExoPlaybackException.TYPE_RENDERER) {
            Exception cause = e.getRendererException();
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                        (MediaCodecRenderer.DecoderInitializationException) cause;
                // The message chosen depends on what is known: a failed decoder query, a missing
                // secure decoder, no decoder at all for the MIME type, or a named codec that
                // failed to instantiate.
                String codecName = decoderInitializationException.codecInfo == null
                        ? null : decoderInitializationException.codecInfo.name;
                String decoderName;
                if (codecName == null) {
                    if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                        decoderName = getString(R.string.error_querying_decoders);
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        decoderName =
                                getString(
                                        R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                    } else {
                        decoderName = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                    }
                } else {
                    decoderName =
                            getString(R.string.error_instantiating_decoder, codecName);
                }
                errorString = decoderName;
            }
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            logPlaybackError(bundle.getString("current_tab"),
                    bundle.getInt("feed_position"),
                    bundle.getString("feed_item_id"),
                    bundle.getString("feed_id"),
                    bundle.getString("channel_id"),
                    bundle.getBoolean("feed_featured"),
                    errorString,
                    e.type);
        }

        if (errorString != null) {
            showToast(errorString);
        }

        // Setting needsPrepare before either branch makes the next initializePlayback rebuild the
        // media source.
        needsPrepare = true;
        // Falling behind a live window cannot resume from the saved point, so the position is
        // cleared and playback restarts at the default live position. Other errors keep the
        // position and wait for the user to tap retry.
        if (isBehindLiveWindow(e)) {
            clearResumePosition();
            initializePlayback();
        } else {
            savePosition(true);
            showRetryButton();
            showControls();
        }
    }

    @SuppressWarnings("ReferenceEquality")
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        showRetryButton();
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                    == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                showToastResource(R.string.error_unsupported_video);
            }
            if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO)
                    == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                showToastResource(R.string.error_unsupported_audio);
            }
        }
    }

    @Override
    public void onVisibilityChange(int visibility) {
        binding.controlsRoot.setVisibility(visibility);
    }

    // Internal methods

    @Override
    public SwipeDismissActivity.DismissDirectionEnum getDismissDirection() {
        return SwipeDismissActivity.DismissDirectionEnum.DOWN;
    }

    @Override
    public boolean isSwipeDismissEnabled() {
        return true;
    }

    /**
     * Called from onStart or onResume, on retry, and after a storage permission grant. A new
     * player is built only when none exists. The media source is rebuilt only for a new player or
     * after an error or permission wait. Returns early without preparing if the DRM scheme is
     * unsupported, the intent action is unknown, or a storage permission request was made.
     */
    public final void initializePlayback() {

        Intent intent = getIntent();
        audioStateManager = new AudioStateManager(this);
        audioStateManager.setListener(this);
        audioStateManager.init();


        // Focus is requested on every call, including retries, because the audio manager is
        // recreated each time.
        audioStateManager.requestAudioFocus();

        boolean needNewPlayer = player == null;
        if (needNewPlayer) {
            intent.getBooleanExtra("prefer_extension_decoders", false);

            // DRM setup must happen before the player is built because the manager is passed into
            // every media source created later.
            UUID drmSchemeUuid = intent.hasExtra("drm_scheme_uuid")
                    ? UUID.fromString(intent.getStringExtra("drm_scheme_uuid")) : null;
            if (drmSchemeUuid != null) {
                String drmLicenseUrl = intent.getStringExtra("drm_license_url");
                String[] keyRequestPropertiesArray = intent.getStringArrayExtra("drm_key_request_properties");
                try {
                    drmSessionManager = buildDrmSessionManager(drmSchemeUuid, drmLicenseUrl,
                            keyRequestPropertiesArray);
                } catch (UnsupportedDrmException e) {
                    showToastResource(e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME
                            ? R.string.error_drm_unsupported_scheme : R.string.error_drm_unknown);
                    return;
                }
            }

            trackSelector = new DefaultTrackSelector(this, new AdaptiveTrackSelection.Factory());

            DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(this);
            trackSelector.setParameters(builder.build());

            player = new SimpleExoPlayer.Builder(this)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(new DefaultLoadControl())
                    .build();

            player.addListener(this);
            eventLogger = new EventLogger(trackSelector);
            player.addListener(eventLogger);
            player.addAnalyticsListener(eventLogger);
            player.addMetadataOutput(eventLogger);

            // The player view is attached before prepare so the first frames render into it.
            binding.playerView.setPlayer(player);
            player.setPlayWhenReady(playWhenReady);
        }

        if (needNewPlayer || needsPrepare) {
            String action = intent.getAction();
            Uri[] uris;
            String[] extensions;
            // The single-item action takes its URI from the intent data. The list action takes a
            // URI array and an optional extension array; a missing extension array becomes all
            // nulls, so each type is inferred from its URI.
            if ("com.weldatra.advodroid.video.VIEW".equals(action)) {
                uris = new Uri[]{intent.getData()};
                extensions = new String[]{intent.getStringExtra("extension")};
            } else if ("com.google.android.exoplayer.demo.action.VIEW_LIST".equals(action)) {
                String[] uriStrings = intent.getStringArrayExtra("uri_list");
                uris = new Uri[uriStrings.length];
                for (int i = 0; i < uriStrings.length; i++) {
                    uris[i] = Uri.parse(uriStrings[i]);
                }
                extensions = intent.getStringArrayExtra("extension_list");
                if (extensions == null) {
                    extensions = new String[uriStrings.length];
                }
            } else {
                showToast(getString(R.string.unexpected_intent_action, action));
                return;
            }
            // If a read-storage permission request was started, preparation is deferred;
            // onRequestPermissionsResult calls this method again.
            if (Util.maybeRequestReadExternalStoragePermission(this, uris)) {
                // The player will be reinitialized if the permission is granted.
                needsPrepare = true;
                return;
            }
            MediaSource[] mediaSources = new MediaSource[uris.length];
            for (int i = 0; i < uris.length; i++) {
                mediaSources[i] = buildMediaSource(uris[i], extensions[i]);
                // Source events go to the same logger as player events, delivered through handler
                // on the main thread.
                mediaSources[i].addEventListener(handler, eventLogger);
            }
            MediaSource mediaSource = mediaSources.length == 1 ? mediaSources[0]
                    : new ConcatenatingMediaSource(mediaSources);
            // An in-session resume point from releasePlayer or an error wins over the cached
            // position. Only when there is none are the cached watched segments restored and the
            // cached position used as the start.
            boolean haveResumePosition = resumeWindowIndex != C.INDEX_UNSET;
            if (haveResumePosition) {
                player.seekTo(resumeWindowIndex, resumePosition);
            } else {
                if (feedCacheParams != null) {
                    if (!feedCacheParams.getViewedVideoSegments().isEmpty()) {
                        watchedSegments = feedCacheParams.getViewedVideoSegments();
                        maybeAcknowledgeWatched();
                    }
                    if (feedCacheParams.getResumeVideoPosition() > 0) {
                        // The first watched segment then begins at the restored point instead of
                        // 0.
                        segmentStartPosition = feedCacheParams.getResumeVideoPosition();
                        player.seekTo(feedCacheParams.getResumeVideoPosition());
                        haveResumePosition = true;
                    }
                }
            }
            // The second argument resets the position only when no seek was done, so a seek made
            // above is kept through setMediaSource.
            player.setMediaSource(mediaSource, !haveResumePosition);
            player.prepare();
            needsPrepare = false;
            showRetryButton();
        }

        // Started after preparation on every call; startAcknowledgeTimer replaces any earlier
        // timer.
        if (feed.getAttributes().getAcknowledgement() != null) {
            startAcknowledgeTimer();
        }
    }

    /**
     * The type comes from the URI unless an extension override is given, which is turned into a
     * fake file suffix. For example, "mpd" becomes ".mpd" and selects DASH. Adaptive formats load
     * chunks with the bandwidth-metered factory and manifests with a factory built without the
     * meter; progressive media gets no DRM manager. Any other type throws IllegalStateException.
     */
    public final MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(uri)
                : Util.inferContentType("." + overrideExtension);
        switch (type) {
            case C.TYPE_SS:
                return new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(mediaDataSourceFactory),
                        dataSourceFactoryFor(false))
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(uri);
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                        dataSourceFactoryFor(false))
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(uri);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(mediaDataSourceFactory, new DefaultExtractorsFactory())
                        .createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * The key request properties are read as name and value pairs. With five entries, the loop
     * runs for i = 0 and 2, so two pairs are set and the last entry is ignored. Multi-session lets
     * separate keys be held per stream. Throws UnsupportedDrmException when the device lacks the
     * scheme.
     */
    public final DrmSessionManager buildDrmSessionManager(UUID uuid, String licenseUrl,
                                                          String[] keyRequestPropertiesArray) throws UnsupportedDrmException {
        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(licenseUrl, httpDataSourceFactoryFor(false));
        if (keyRequestPropertiesArray != null) {
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
            }
        }
        return new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .setMultiSession(true)
                .build(drmCallback);
    }

    public final void showControls() {
        binding.controlsRoot
                .setVisibility(View.VISIBLE);
    }

    /**
     * Keeps playWhenReady and the position so the next initializePlayback restores them. The
     * position is saved only when READY, because of the false flag. Nulling player is what tells
     * initializePlayback to build a new one.
     */
    public final void releasePlayer() {
        com.weldatra.advodroid.util.Util.onPlayerReleased();

        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            savePosition(false);
            player.release();
            player = null;
            trackSelector = null;
            eventLogger = null;
        }
    }

    public final void savePosition(boolean updateVideoPosition) {
        // The flag forces a save during errors or seeks in the error state, when the player is not
        // READY.
        if (player.getPlaybackState() == Player.STATE_READY || updateVideoPosition) {
            resumeWindowIndex = player.getCurrentWindowIndex();
            // A non-seekable window records C.TIME_UNSET, and a negative position is clamped to 0.
            resumePosition = player.isCurrentWindowSeekable() ? Math.max(0, player.getCurrentPosition())
                    : C.TIME_UNSET;
            saveResumeState();
        }
    }

    /**
     * Writes the position and the current segment list into the shared cache params, so a later
     * visit to the same feed can restore both.
     */
    public final void saveResumeState() {
        if (feedCacheParams != null) {
            feedCacheParams.setResumeVideoPosition(resumePosition);
            feedCacheParams.setViewedVideoSegments(watchedSegments);
        }
    }

    public final void clearResumePosition() {
        // The window index being C.INDEX_UNSET is the marker initializePlayback checks; resetting
        // resumePosition alone would not be enough.
        resumeWindowIndex = C.INDEX_UNSET;
        resumePosition = C.TIME_UNSET;
    }

    /**
     * Returns a new DataSource factory.
     *
     * @param useBandwidthMeter Whether to set {@link #bandwidthMeter} as a listener to the new
     *                          DataSource factory.
     * @return A new DataSource factory.
     */
    public final DataSource.Factory dataSourceFactoryFor(boolean useBandwidthMeter) {
        return createDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    /**
     * Returns a new HttpDataSource factory.
     *
     * @param useBandwidthMeter Whether to set {@link #bandwidthMeter} as a listener to the new
     *                          DataSource factory.
     * @return A new HttpDataSource factory.
     */
    public final HttpDataSource.Factory httpDataSourceFactoryFor(boolean useBandwidthMeter) {
        return createHttpDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Show the controls on any key event.
        binding.playerView.showController();
        // If the event was not handled then see if the player view can handle it.
        return super.dispatchKeyEvent(event) || binding.playerView.dispatchMediaKeyEvent(event);
    }

    // OnClickListener methods
    @Override
    public void onClick(View view) {

        if (view == binding.retryButton) {
            initializePlayback();
        }

        if (view.getId() == com.google.android.exoplayer2.R.id.exo_play) {
            audioStateManager.requestAudioFocus();
        }
        // The dialog opens only when the selector has tracks to show and no dialog is already
        // open.
        if (view == binding.selectTracksButton
                && !trackDialogOpen
                && TrackSelectionDialog.hasTracks(trackSelector)) {
            trackDialogOpen = true;
            TrackSelectionDialog trackSelectionDialog =
                    TrackSelectionDialog.create(trackSelector, /* onDismissListener= */ dismissedDialog -> trackDialogOpen = false);
            trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
        }
    }

    /**
     * The controls container is cleared so that it holds only the retry button. The button is
     * visible only while needsPrepare is true, which is why this is called after every state
     * change that can alter that flag.
     */
    public final void showRetryButton() {
        binding.controlsRoot.removeAllViews();
        binding.retryButton
                .setVisibility(needsPrepare ? View.VISIBLE : View.GONE);
        binding.controlsRoot.addView(binding.retryButton);
    }

    public final void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public final void showToastResource(int messageId) {
        showToast(getString(messageId));
    }

    /**
     * Walks the source exception's cause chain, since the behind-live-window exception may be
     * wrapped several levels deep. Any non-source error returns false at once.
     */
    public static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only the first result is checked, matching the single storage permission asked for. A
        // denial closes the player because the media cannot be read.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initializePlayback();
        } else {
            showToastResource(R.string.storage_permission_denied);
            finish();
        }
    }

    // Activity input

    @Override
    public void onBackPressed() {
        // Back uses the same exit path as the swipe-to-dismiss gesture, including the deep-link
        // handling.
        exitPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }

        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
        // Undoes the registration made in resetAcknowledgeTimer.
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AssistantEvent<Boolean> event) {
        if (event.type == AssistantEvent.EventType.TODO) {
            if (!event.result) {
                ToastUtil.showShortToast(R.string.api_404_error);
                updateAcknowledgeButton();
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            logPlaybackStats(bundle
                            .getString("current_tab"), bundle
                            .getString("feed_item_id"), bundle
                            .getString("feed_id"),
                    totalPlayedMs, watchedSegmentsText);
        }
    }

    // Play stats
    public final void logPlaybackStats(String location, String itemId,
                                  String feedId, long playDurationMs, String watchedSegmentsText ) {
        BehaviorAnalytics.Builder trackBuilder = BehaviorAnalytics.builder
                ();
        trackBuilder.add("advocate_id",
                StateManager.getProfileId(this));
        trackBuilder.add("feed_item_id", itemId);
        switch (location) {
            case "DEEPLINK_VIEW":
                trackBuilder.add("location",
                        "deep_link");
                break;
            case "HOME":
                trackBuilder.add("location",
                        "personalized_feed");
                break;
            case "EXPLORE":
                trackBuilder.add("location",
                        "channel");
                break;
        }
        trackBuilder.add("content_id",
                feedId);
        trackBuilder.add("play_duration",
                playDurationMs/1000);
        trackBuilder.add("watched_segments",
                watchedSegmentsText);
        trackBuilder.build().track("ADV:video_play");
    }

    /**
     * The channel id is left out for deep-link views. The status code carries the playback
     * exception type, not an HTTP status.
     */
    public final void logPlaybackError(String location,
                                  int position,
                                  String itemId,
                                  String feedId,
                                  String channelId,
                                  boolean featured,
                                  String error,
                                  int statusCode) {
        BehaviorAnalytics.Builder trackBuilder = BehaviorAnalytics.builder
                ();
        trackBuilder.add("position", position);
        trackBuilder.add("content_id",
                feedId);
        trackBuilder.add("feed_item_id", itemId);

        switch (location) {
            case "DEEPLINK_VIEW":
                trackBuilder.add("location",
                        "deep_link");
                break;
            case "HOME":
                trackBuilder.add("location",
                        "personalized_feed");
                break;
            case "EXPLORE":
                trackBuilder.add("location",
                        "channel");
                break;
        }
        if (!StringUtils.equals(location, "DEEPLINK_VIEW")) {
            trackBuilder.add("content_channel_id",
                    channelId);
        }
        trackBuilder.add("auto_play", 0);
        trackBuilder.add("error_title",
                error);
        trackBuilder.add("status_code", statusCode);
        trackBuilder.add("featured", Boolean
                .valueOf(featured));
        trackBuilder.build().track("ADV:ContentVideo:error");
    }

    /**
     * When this activity is the only one in its task, such as when it was opened from a deep link,
     * finishing would leave no screen behind, so it navigates up to rebuild the back stack.
     * Otherwise it goes back normally with a slide-down exit.
     */
    public final void exitPlayer() {
        if (isTaskRoot()) {
            finish();
            DeeplinkBackstackManagment.navigateUp(this);
        } else {
            super.onBackPressed();
            overridePendingTransition(0, R.anim.slide_down);
        }
    }

    /**
     * Every HTTP request from this factory carries an Authorization header built from the current
     * session id, read at creation time. Default ExoPlayer connect and read timeouts apply.
     */
    public HttpDataSource.Factory createHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        HttpDataSource.BaseFactory dataSourceFactory = new SCDefaultHttpDataSourceFactory
                (Util.getUserAgent(this, "ExoPlayer"), null /* listener */, DefaultHttpDataSource
                        .DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource
                        .DEFAULT_READ_TIMEOUT_MILLIS, true);
        dataSourceFactory.getDefaultRequestProperties().set
                ("Authorization", "WeldaTraAuth sessionId=\"" + StateManager.getSessionId() + "\"");
        return dataSourceFactory;
    }


    /**
     * DefaultDataSourceFactory serves local file, asset and content URIs itself and hands HTTP(S)
     * URIs to the authorized HTTP factory.
     */
    public DataSource.Factory createDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultDataSourceFactory(this, /* bandwidthMeter */ bandwidthMeter,
                createHttpDataSourceFactory(bandwidthMeter));
    }

    /**
     * Enables the acknowledge button in its active style. The background is tinted by multiplying
     * it with the app's primary color, the text is white, and the label comes from the feed's
     * acknowledgement settings. Assumes the feed has an acknowledgement.
     */
    public final void updateAcknowledgeButton() {
        // color overlay

        Drawable background = binding.bottomactionbar.acknowledgeButton.getBackground();
        if (background != null) {
            int fillColor = AssetManager.getPrimaryColor(this);
            background.setColorFilter(new PorterDuffColorFilter(fillColor, PorterDuff.Mode.MULTIPLY));
            binding.bottomactionbar.acknowledgeButton.setBackground(background);
        }
        binding.bottomactionbar.acknowledgeButton.setTextColor(getResources().getColor(R.color.white));

        binding.bottomactionbar.acknowledgeButton.setText(feed.getAttributes().getAcknowledgement().getLabel());
        binding.bottomactionbar.acknowledgeButton.setClickable(true);
        binding.bottomactionbar.acknowledgeButton.setEnabled(true);

    }

    /**
     * Returns the intent's profile id extra whenever an intent is given, and the stored profile id
     * only when the intent is null.
     */
    public final String resolveProfileId(Intent intent) {
        String currentProfileId = StateManager.getProfileId(WeldaTraApplication.getInstance());
        if (intent != null) {
            return intent.getStringExtra("profile_id");
        }
        return currentProfileId;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Do nothing.
    }

    // Merges the played range into the list of watched segments, which is kept sorted by start position
    public final void addWatchedSegment(long startTime, long endTime) {
        int i=0;
        if (!(watchedSegments.isEmpty()) && startTime <= watchedSegments.get(watchedSegments.size()-1).endPosition) {
            while (i < watchedSegments.size()) {
                WatchedSegment segment = watchedSegments.get(i);
                if (startTime < segment.startPosition) {
                    if (endTime < segment.startPosition) {
                        watchedSegments.add(i, new WatchedSegment(startTime, endTime));
                        break;
                    } else if (endTime < segment.endPosition) {
                            // Extends the segment backwards. The range starts earlier and ends
                            // inside it, so the stored end is kept.
                            watchedSegments.remove(i);
                            watchedSegments.add(i, new WatchedSegment(startTime, segment.endPosition));
                            break;
                    } else {
                        // The range covers this segment and reaches the next one. The scan finds
                        // the last segment it touches, and the end grows to that segment's end.
                        // For example, adding (5,45) to [(0,10),(20,30),(40,50)] stops at (40,50),
                        // sets the end to 50, and removes the later segments, leaving [(0,50)].
                        if (i != watchedSegments.size() - 1 && endTime >= watchedSegments.get(i + 1).startPosition) {
                            int j = i;
                            int lastOverlapping = j;
                            while (true) {
                                if (j >= watchedSegments.size() || endTime < watchedSegments.get(j).startPosition) {
                                    j = lastOverlapping;
                                    break;
                                }
                                if (endTime <= watchedSegments.get(j).endPosition) {
                                    break;
                                }
                                lastOverlapping = j;
                                j++;
                            }
                            endTime = Math.max(endTime, watchedSegments.get(j).endPosition);
                            // Removal runs from the highest index down, so earlier indexes stay
                            // valid while segments are removed.
                            for (int k=j; k>i; k--) {
                                watchedSegments.remove(k);
                            }
                        }
                        watchedSegments.remove(i);
                        watchedSegments.add(i, new WatchedSegment(startTime, endTime));
                        break;
                    }
                } else if (endTime <= segment.endPosition){
                    break;
                } else if (startTime <= segment.endPosition ) {
                    if (i != watchedSegments.size() - 1 && endTime >= watchedSegments.get(i + 1).startPosition) {
                        int j = i;
                        int lastOverlapping = j;
                        while (true) {
                            if (j >= watchedSegments.size() || endTime < watchedSegments.get(j).startPosition) {
                                j = lastOverlapping;
                                break;
                            }
                            if (endTime <= watchedSegments.get(j).endPosition) {
                                break;
                            }
                            lastOverlapping = j;
                            j++;
                        }
                        endTime = Math.max(endTime, watchedSegments.get(j).endPosition);
                        for (int k=j; k>i; k--) {
                            watchedSegments.remove(k);
                        }
                    }
                    watchedSegments.remove(i);
                    watchedSegments.add(i, new WatchedSegment(Math.min(startTime, segment.startPosition), endTime));
                    break;

                }
                i++;
            }
        } else {
            watchedSegments.add(new WatchedSegment(startTime, endTime));
        }
        // Each addition rechecks the watched total, but only for feeds whose acknowledge button
        // can be enabled.
        if (feed.enableAcknowledgeButton()) {
            maybeAcknowledgeWatched();
        }
    }
    /**
     * Marks the video as watched. The button is enabled, and if the per-second timer is still
     * running it is stopped and the activity registers for acknowledgement results. Because the
     * timer is then disposed, later calls skip registering again.
     */
    public final void resetAcknowledgeTimer() {
        if (feed.enableAcknowledgeButton()) {
            updateAcknowledgeButton();
            if (acknowledgeTimer != null && !acknowledgeTimer.isDisposed()) {
                acknowledgeTimer.dispose();
                if (feed.enableAcknowledgeButton()) {
                    EventBus.getDefault().register(this);
                }
            }
        }
    }

    // Enables acknowledging once more than 95% of the video has been watched
    public final void maybeAcknowledgeWatched() {
        // Overlapping ranges were merged on insertion, so summing segment lengths does not double
        // count. For example, 96000 ms watched of a 100000 ms video gives 0.96, which passes the
        // threshold.
        long totalWatched = 0;
        for (WatchedSegment segment: watchedSegments) {
            totalWatched += segment.endPosition-segment.startPosition;
        }
        if ((double) totalWatched/player.getDuration() > 0.95) {
            resetAcknowledgeTimer();
        }
    }

    /**
     * One watched range in milliseconds of player position, with the start not after the end.
     */
    public class WatchedSegment {
        public long startPosition;
        public long endPosition;
        public WatchedSegment( long start, long end ) {
            startPosition = start;
            endPosition = end;
        }
    }


}
