package com.weldatra.advodroid.util.debug

import android.util.Log
import com.weldatra.advodroid.util.FileUtil
import timber.log.Timber
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Log handler that will write each message into a file.
 * The file size is trimmed to avoid unbounded growth.
 * It works on a separate background thread to avoid blocking the calling thread.
 *
 * We keep two files, new lines are appended to [logFile].
 * When the counted lines exceed 2500, the last 1000 lines are copied
 * into [tempFile], which is then moved over [logFile].
 */
class FileLogTree(directory: File) : Timber.DebugTree() {

    // File is fixed so the user can easily find it and share when needed.
    // It is replaced by temp during the swap.
    private val logFile = File(directory, "logs.txt")
    private val tempFile = File(directory, "temp_logs.txt")
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss.SSS", Locale.getDefault())
    /**
     * With a single thread, writes run in submission order. After init, lineCount, both files and
     * the non-thread-safe dateFormat are touched only from this thread.
     */
    private val executor = ScheduledThreadPoolExecutor(1)
    private var lineCount = 0

    init {
        // Counting the lines already present keeps the 2500 limit across restarts.
        if (logFile.exists()) {
            // Count the existing lines
            lineCount = logFile.readLines().size
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Execute the logging in a separate thread
        executor.submit(Runnable { writeLine(priority, tag, message) })
    }

    /**
     * Write the props into a line, and add to the logfile
     */
    private fun writeLine(priority: Int, tag: String?, message: String) {
        // Log the entry
        if (!logFile.exists()) {
            logFile.createNewFile()
        }

        val pretty = timestamp() +
                " [" + priorityLabel(priority) + "]" +
                " TAG[" + tag + "]" +
                " " + message +
                "\n"

        var writer: FileWriter? = null
        try {
            writer = FileWriter(logFile, true)
            writer.use { fw -> fw.append(pretty) }
        } catch (e: Exception) {
            // When this tree is planted, the error is also queued here as another line.
            Timber.e(e)
        } finally {
            FileUtil.closeQuietly(writer)
        }

        trimLogFile()
    }

    /*
     * Trim the file by creating "temp_logs.txt", and copy the last 1000 lines from logfile to temp.
     * Then move temp over logs.txt
     */
    private fun trimLogFile() {
        // A very rough procedure to trim the amount of lines.
        lineCount++
        if (lineCount > 2500) {
            // Example: at lineCount 2501, a 2501-line file keeps indices 1501 to 2500, which is
            // 1000 lines. The next trim comes after 1501 more writes.
            var boundary = 1000
            // This goes straight to logcat, so the notice bypasses Timber and does not land in the
            // file being trimmed.
            Log.println(Log.INFO, "FileLogTree", "Cleaning log file")

            if (!tempFile.exists()) {
                tempFile.createNewFile()
            }
            var writer: FileWriter? = null
            try {
                writer = FileWriter(tempFile)
                writer.use { temp ->
                    val lines = logFile.readLines()
                    for ((index, line) in lines.withIndex()) {
                        if (index >= lines.size - boundary) {
                            temp.appendln(line)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                FileUtil.closeQuietly(writer)
            }

            // Lastly swap the files
            FileUtil.moveFile(tempFile, logFile)
            // Counting resumes from the number of lines kept.
            lineCount = boundary

            tempFile.delete()
        }
    }

    private fun timestamp(): String {
        val now = System.currentTimeMillis()
        return dateFormat.format(Date(now))
    }

    private fun priorityLabel(priority: Int): String {
        return when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            else -> "/"
        }
    }
}
