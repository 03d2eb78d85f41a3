package com.weldatra.advodroid.util.debug;

import android.util.Log;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.util.CacheUtil;
import com.weldatra.advodroid.util.FileUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * While log recording is on, appends an uncaught exception to the recorded log file ("logs.txt" in the cache
 * directory, the file the debug menu shares) before handing it to the previous handler.
 */
public class CrashLogWriterHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashLogWriterHandler() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        File logFile = new File(CacheUtil.getCacheDirectory(WeldaTraApplication.getInstance()), "logs.txt");
        FileWriter writer = null;
        try {
            writer = new FileWriter(logFile, true);
            writer.append(new SimpleDateFormat("dd/MM/yyyy hh:mm:ss.SSS", Locale.getDefault()).format(new Date()))
                    .append(" [E] TAG[Crash] Uncaught exception in thread ").append(thread.getName()).append("\n")
                    .append(Log.getStackTraceString(throwable)).append("\n");
        } catch (IOException e) {
            Log.e("CrashLogWriterHandler", "Could not write the crash to the log file", e);
        } finally {
            FileUtil.closeQuietly(writer);
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
