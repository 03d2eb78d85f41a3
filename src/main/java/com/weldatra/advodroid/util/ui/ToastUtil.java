package com.weldatra.advodroid.util.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.weldatra.advodroid.WeldaTraApplication;

import java.lang.ref.WeakReference;

/**
 * Utility class to show a Toast, cancelling the previously shown one.
 *
 */
public final class ToastUtil {
    /**
     * Used to repost calls made off the main thread, where Toast must be created and shown.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak, so a finished toast can be collected; cancel happens only if it is still reachable.
     */
    public static WeakReference<Toast> lastToast = null;

    /**
     * Display a long toast message with a string resource id.
     *
     * @param messageId String resource id to be displayed in the toast.
     */
    public static void showLongToast(int messageId) {
        showToast(WeldaTraApplication.getInstance(), messageId, Toast.LENGTH_LONG);
    }

    /**
     * Display a short toast message with a string resource id.
     *
     * @param messageId String resource id to be displayed in the toast.
     */
    public static void showShortToast(int messageId) {
        showToast(WeldaTraApplication.getInstance(), messageId, Toast.LENGTH_SHORT);
    }

    /**
     * Display a short toast message with a string.
     *
     * @param message String to be displayed in the toast.
     */
    public static void showShortToast(String message) {
        showToast(WeldaTraApplication.getInstance(), message, Toast.LENGTH_SHORT);
    }

    /**
     * Display a toast message with a string id or a String object.
     *
     * @param messageId Resource id for string to be displayed in the toast.
     * @param message   String to be displayed in the toast.
     * @param length    Length of the toast #Toast.LENGTH_LONG or #Toast.LENGTH_SHORT
     */
    public static void showToast(final Context context, final int messageId, final String message, final int length) {
        // Off-main-thread calls return at once, and the toast appears later on the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> showToast(context, messageId, message, length));
            return;
        }
        // Cancelling the previous toast makes a new message replace it rather than queue behind
        // it.
        if (lastToast != null && lastToast.get() != null) lastToast.get().cancel();

        // A nonzero messageId wins over message; 0 is never a valid resource id, so it selects the
        // string.
        Toast toast = Toast.makeText(context, messageId != 0 ? context.getResources().getString(messageId) : message, length);
        toast.show();
        lastToast = new WeakReference<>(toast);
    }

    public static void showToast(Context context, String message, final int length) {
        showToast(context, 0, message, length);
    }

    public static void showToast(Context context, int messageId, final int length) {
        showToast(context, messageId, null, length);
    }
}
