/*
 * Robolectric tests of the debug tools. The first checks that ten taps on the "App version"
 * setting followed by an accelerometer shake open DebugSettingsActivity only while the music
 * stream is muted. The second checks that log recording writes Timber output to logs.txt in the
 * cache directory, and that the share button offers that file through an ACTION_SEND chooser. The
 * first test signs in through BackendTest before it opens the settings screen.
 */
package com.weldatra.advodroid.util.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.preference.PreferenceFragment;
import android.widget.CheckBox;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;
import com.weldatra.advodroid.preferences.SettingsTest;
import com.weldatra.advodroid.util.CacheUtil;
import com.weldatra.dh.android.googleplay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.nio.file.Files;

import timber.log.Timber;

public class DebugMenuTest extends BackendTest {

    /**
     * Sends ten accelerometer readings of 20 on each axis to every listener registered with the
     * shadow SensorManager. The timestamps are i * 50,000,000 ns, so the readings are 50 ms apart,
     * from 0 to 450 ms.
     */
    static void shake(SensorManager sensors, Sensor accelerometer) {
        for (int i = 0; i < 10; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{20f, 20f, 20f})
                    .setTimestamp(i * 50_000_000L).build());
        }
    }

    @Test
    public void tenTapsOnTheVersionWhileMutedThenAShakeOpenTheDebugMenu() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added to the shadow SensorManager before any settings activity is set up,
        // so an accelerometer exists by the time that screen starts.
        shadowOf(sensors).addSensor(accelerometer);
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop Main, which the sign-in opened
        SCPreferencesFragmentActivity activity = Robolectric.buildActivity(SCPreferencesFragmentActivity.class).setup().get();
        PreferenceFragment settings = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.root_container);

        // with sound on, ten taps and a shake do nothing
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        for (int i = 0; i < 10; i++) {
            SettingsTest.tap(settings, "App version");
        }
        shake(sensors, accelerometer);
        // getNextStartedActivity gives null only if nothing was started since the queue was
        // cleared. Without the clear after sign-in, it would return Main and this assertion would
        // fail.
        assertNull(shadowOf(app).getNextStartedActivity());

        activity = Robolectric.buildActivity(SCPreferencesFragmentActivity.class).setup().get();
        settings = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.root_container);
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // The music stream is now at volume 0, the muted case in the test's name. The same ten
        // taps and shake must now start DebugSettingsActivity.
        for (int i = 0; i < 10; i++) {
            SettingsTest.tap(settings, "App version");
        }
        shake(sensors, accelerometer);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugSettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void recordedLogsAreSharedAsAFile() throws Exception {
        DebugSettingsActivity debug = Robolectric.buildActivity(DebugSettingsActivity.class).setup().get();
        CheckBox recording = debug.findViewById(R.id.logRecordingCheckBox);
        // The click goes to the label beside the checkbox, not to the checkbox itself, and must
        // still tick the box.
        debug.findViewById(R.id.logRecordingText).performClick();
        assertTrue(recording.isChecked());

        Timber.d("welding arc stable");
        File log = new File(CacheUtil.getCacheDirectory(app()), "logs.txt");
        // The line may reach the file after Timber.d returns, so the test polls until logs.txt
        // exists and holds the message.
        waitFor(() -> log.exists() && new String(Files.readAllBytes(log.toPath())).contains("welding arc stable"));

        debug.findViewById(R.id.shareLogFile).performClick();
        // The share button starts a chooser; the ACTION_SEND intent it wraps is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(debug).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI string is also the assertion message, so a failure shows which file was shared.
        assertTrue(stream.toString(), stream.toString().endsWith("logs.txt"));
    }

    /**
     * Shorthand for the Robolectric application context, used above to find the cache directory.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
