package com.weldatra.advodroid.util.debug

import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.media.AudioManager
import android.preference.Preference
import com.squareup.seismic.ShakeDetector
import timber.log.Timber

/**
 * This class purpose is to track the user clicking on a preference.
 *
 * When the user has clicked at least 10 times, and the phone is on silent mode,
 * it will start using the accelerometer to detect a 'shake' event.
 * A shake event then opens the Debug menu.
 */
class DebugActionsTracker(private val context: Context, clickTarget: Preference) {
    init {
        // Returning true from countClick marks every click as handled.
        clickTarget.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            countClick()
        }
    }

    companion object {
        @JvmStatic
        fun install(context: Context, clickTarget: Preference) {
            // The instance is not kept here; the click listener's closure keeps it reachable for
            // as long as the preference holds it.
            DebugActionsTracker(context, clickTarget)
        }
    }

    private var clickCount = 0
    private var shakeDetector: ShakeDetector? = null
    private var settingsOpened: Boolean = false

    private fun countClick(): Boolean {
        clickCount += 1
        // Only the tenth click can start detection. clickCount never resets, so if the phone is
        // not muted at that moment, this tracker will not arm again.
        if (clickCount == 10) {
            if (isMuted()) {
                Timber.d("Click target reached, waiting for shake event...")
                startShakeDetection()
            }
        }
        // Clicking past ten cancels a pending shake wait.
        if (clickCount > 10) {
            shakeDetector?.let {
                Timber.d("Too many clicks, don't do anything further")
                stopShakeDetection()
            }
        }
        return true
    }

    private fun startShakeDetection() {
        val detector = ShakeDetector(ShakeDetector.Listener { openSettings() })
        var sensorManager : SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        detector.start(sensorManager)
        shakeDetector = detector
    }

    private fun stopShakeDetection() {
        shakeDetector?.stop()
        shakeDetector = null
    }

    private fun openSettings() {
        // Shake events can repeat, so only the first one opens the activity.
        if (settingsOpened)
            return

        settingsOpened = true

        stopShakeDetection()

        val settingsIntent = Intent(context, DebugSettingsActivity::class.java)
        context.startActivity(settingsIntent)
    }

    private fun isMuted(): Boolean {
        val audioManager : AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Silent here means the media stream volume is zero, not the ringer mode.
        return (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)
    }
}
