/*
 * Shows a debug screen where tapping a label toggles log recording and a button shares the
 * recorded log file. The choice is stored under "log_recording_enabled" and applied by swapping
 * Timber trees. onCreate only restores the checkbox state from that preference and plants no tree;
 * a tree is planted only when the label is tapped.
 */
package com.weldatra.advodroid.util.debug

import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.util.CacheUtil
import com.weldatra.advodroid.util.Util
import com.weldatra.dh.android.googleplay.R.layout
import timber.log.Timber
import java.io.File

class DebugSettingsActivity : AppCompatActivity() {
    private fun setLogRecording(enabled: Boolean) {
        // Removing every tree first means disabling stops all Timber output, and enabling leaves
        // only the new file tree.
        Timber.uprootAll()

        if (enabled) {
            val cacheDirectory = CacheUtil.getCacheDirectory(this)
            val tree = FileLogTree(cacheDirectory)
            Timber.plant(tree)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout.activity_debug_settings)
        val logRecordingCheckbox = findViewById<CheckBox>(R.id.logRecordingCheckBox)!!
        logRecordingCheckbox.isChecked = StateManager.getBooleanPreference("log_recording_enabled")

        val shareLogFileButton = findViewById<TextView>(R.id.shareLogFile)!!
        shareLogFileButton.setOnClickListener {
            shareLogFile()
        }

        // The label handles the tap and flips the checkbox itself; for example, unchecked becomes
        // checked, true is saved, and a FileLogTree is planted.
        findViewById<TextView>(R.id.logRecordingText)!!.setOnClickListener {
            val logRecordingCheckbox = findViewById<CheckBox>(R.id.logRecordingCheckBox)!!

            val isChecked = !logRecordingCheckbox.isChecked
            logRecordingCheckbox.isChecked = isChecked

            StateManager.setBooleanPreference("log_recording_enabled", isChecked)
            setLogRecording(isChecked)
        }
    }

    private fun shareLogFile() {
        // "logs.txt" is the same file name that FileLogTree writes to.
        val path = CacheUtil.getCachePath(this) + File.separator + "logs.txt"
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, Util.getFileUri(File(path)))
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // If no log has been written yet, a toast is shown and the chooser is not opened.
        if (!File(path).exists()) {
            Toast.makeText(this, "Share file doesn't exists yet!", Toast.LENGTH_LONG).show()
            return
        }
        startActivity(Intent.createChooser(shareIntent, "Share log file"))
    }
}
