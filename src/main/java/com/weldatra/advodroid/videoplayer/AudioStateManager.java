/*
 * Holds the video player's audio focus for the music stream and relays focus changes to one
 * listener. requestAudioFocus fetches the AudioManager on first use and registers this object as
 * the focus listener. onAudioFocusChange maps the system's events to the three callbacks. release
 * clears the manager, after which abandonAudioFocus does nothing, so focus must be abandoned
 * before release.
 */
package com.weldatra.advodroid.videoplayer;

import android.content.Context;
import android.media.AudioManager;

/**
 * Holds the audio focus for the video player: asks for it when playback starts, gives it back when the player goes
 * away, and tells its listener when another app takes or returns the focus.
 */
public class AudioStateManager implements AudioManager.OnAudioFocusChangeListener {

    public interface AudioStateListener {
        void onAudioFocusGain();

        void onAudioFocusLoss();

        void onAudioFocusLossTransient();
    }

    public final Context context;
    public AudioManager audioManager;
    public AudioStateListener listener;

    public AudioStateManager(Context context) {
        // The application context keeps this object from holding on to an Activity.
        this.context = context.getApplicationContext();
    }

    public void setListener(AudioStateListener listener) {
        this.listener = listener;
    }

    public void init() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean requestAudioFocus() {
        // Callers need not call init first; the manager is fetched lazily here.
        if (audioManager == null) {
            init();
        }
        // Returns false when no AudioManager is available or the system refuses the request.
        return audioManager != null && audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonAudioFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }
    }

    public void release() {
        listener = null;
        audioManager = null;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (listener == null) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                listener.onAudioFocusGain();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                listener.onAudioFocusLoss();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            // A loss where ducking is allowed is reported the same as a transient loss.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                listener.onAudioFocusLossTransient();
                break;
        }
    }
}
