/*
 * Shows offline, timeout, retry and plain snackbars on an activity's content view. Offline and
 * timeout snackbars are de-duplicated through the static activeSnackbars list: a type is added
 * before its snackbar is shown and removed in its onDismissed callback, so while one is tracked,
 * later requests of that type return null. Plain showSnackbar calls resolve an Integer message as
 * a string resource and take any other object's toString.
 */
package com.weldatra.advodroid.util.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.functions.Action;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Common utility functions for showing snackbars of various types.
 *
 */
public class SnackBarUtils {
    /**
     * Keys for the de-duplication in activeSnackbars; plain and retry snackbars have no entry.
     */
    public enum SnackbarTypes{
        NO_NETWORK,
        NETWORK_TIMEOUT
    }

    /**
     * Shared by every activity in the process; an entry means a snackbar of that type is tracked
     * as on screen.
     */
    public static List<SnackbarTypes> activeSnackbars = new ArrayList<>();

    public static List getActiveSnackbars(){
        return activeSnackbars;
    }




    /**
     * Only an Activity has a content view to anchor to, so any other context gets null and leaves
     * activeSnackbars untouched.
     */
    public static Snackbar showOfflineSnackbar(@NonNull Context context, boolean doFinish) {
        Snackbar snackbar = null;
        if (context instanceof Activity) {
            View v = ((Activity) context).findViewById(android.R.id.content);
            snackbar = showOfflineSnackbar(v, doFinish, context);
        }
        return snackbar;
    }

    /**
     * Shown indefinitely, so it stays until OK is tapped or it is dismissed another way;
     * finishWhenDismissed makes the OK tap finish the activity.
     */
    public static Snackbar showOfflineSnackbar(View locationView, boolean finishWhenDismissed, Context context) {
        if (activeSnackbars.contains(SnackbarTypes.NO_NETWORK)) {
            return null;
        }
        activeSnackbars.add(SnackbarTypes.NO_NETWORK);

        Snackbar snackbar = SnackBarUtils.showSnackbar(context, locationView, R.string.network_offline, finishWhenDismissed, false);
        Snackbar.Callback callback = new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                getActiveSnackbars().remove(SnackbarTypes.NO_NETWORK);
            }
        };
        // Without this callback the NO_NETWORK entry would stay and block every later offline
        // snackbar.
        snackbar.addCallback(callback);
        return snackbar;
    }

    public static Snackbar showOfflineSnackbar(Context context, boolean finishWhenDismissed, boolean temporary) {

        // The Activity check comes before the add, so a rejected context leaves no entry behind.
        if (activeSnackbars.contains(SnackbarTypes.NO_NETWORK) || !(context instanceof Activity)) {
            return null;
        }
        activeSnackbars.add(SnackbarTypes.NO_NETWORK);

        View v = ((Activity) context).findViewById(android.R.id.content);
        Snackbar snackbar = SnackBarUtils.showSnackbar(context, v, R.string.network_offline, finishWhenDismissed, temporary);
        Snackbar.Callback callback = new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                getActiveSnackbars().remove(SnackbarTypes.NO_NETWORK);
            }
        };
        snackbar.addCallback(callback);
        return snackbar;
    }

    /**
     * Neither wrapper finishes the activity on OK; temporary picks LENGTH_LONG over indefinite.
     */
    public static Snackbar showSnackbar(Activity context, int errorMessageResId, boolean temporary) {
        View view = context.findViewById(android.R.id.content);
        return showSnackbar(context, view, errorMessageResId, false, temporary);
    }

    public static Snackbar showSnackbar(Activity context, String errorMessage, boolean temporary) {
        View view = context.findViewById(android.R.id.content);
        return showSnackbar(context, view, errorMessage, false, temporary);
    }

    public static Snackbar showSnackbar(@NonNull Context context, @NonNull View locationView, @NonNull final Object message, boolean finishWhenDismissed, boolean temporary) {
        String messageText;
        // A resource id must arrive boxed as Integer; a String or other object is shown through
        // toString.
        if (message instanceof Integer) {
            messageText = context.getString((Integer) message);
        } else {
            messageText = message.toString();
        }

        final Snackbar snackbar = Snackbar.make(locationView, messageText, temporary ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the action also dismisses the snackbar, so OK both closes it and, when
                // requested, finishes a still-running Activity.
                if (finishWhenDismissed && context instanceof Activity && !((Activity) context).isFinishing()) {
                    ((Activity) context).finish();
                }
            }
        });
        snackbar.show();
        return snackbar;
    }

    public static Snackbar showSnackbar(@NonNull WeakReference<Activity> context, @NonNull View locationView, @NonNull final Object message, boolean finishWhenDismissed, boolean temporary) {
        String messageText;
        if (message instanceof Integer) {
            messageText = context.get().getString((Integer) message);
        } else {
            messageText = message.toString();
        }

        // Unlike the Context variant, temporary means LENGTH_SHORT and no OK button; only
        // indefinite ones get OK.
        final Snackbar snackbar = Snackbar.make(locationView, messageText, temporary ? Snackbar.LENGTH_SHORT : Snackbar.LENGTH_INDEFINITE);
        if ( !temporary ) {
            snackbar.setAction(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finishWhenDismissed) {
                        // The activity is read again at tap time, so one already collected or
                        // finishing is left alone.
                        Activity activity = context.get();
                        if (activity != null && !activity.isFinishing()) {
                            activity.finish();
                        }
                    }
                }
            });
        }
        snackbar.show();
        return snackbar;
    }

    public static Snackbar showTimeoutSnackbar(Context context, final Runnable retryCommand) {
        Snackbar snackbar = null;
        if (context instanceof Activity) {
            // get the activity's root content view
            Activity activity = (Activity) context;
            View coordinatorLayoutView = activity.findViewById(android.R.id.content);
            snackbar = showTimeoutSnackbar(activity, coordinatorLayoutView, retryCommand);
        }
        return snackbar;
    }

    public static Snackbar showTimeoutSnackbar(final Activity context, View coordinatorLayoutView, final Runnable retryCommand) {
        // Example: a timeout while one is still showing returns null, so only the first caller's
        // retryCommand can run.
        if (activeSnackbars.contains(SnackbarTypes.NETWORK_TIMEOUT)) {
            return null;
        }
        activeSnackbars.add(SnackbarTypes.NETWORK_TIMEOUT);
        Snackbar snackbar = Snackbar.make(coordinatorLayoutView, R.string.network_timeout, Snackbar.LENGTH_LONG);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry runs only while the activity is alive; removing the entry again in
                // onDismissed does nothing, because ArrayList.remove on a missing element returns
                // false.
                if(!context.isFinishing() && !context.isDestroyed()) {
                    retryCommand.run();
                    getActiveSnackbars().remove(SnackbarTypes.NETWORK_TIMEOUT);
                }
            }
        };
        snackbar.setAction(R.string.retry, onClickListener);

        Snackbar.Callback callback = new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                getActiveSnackbars().remove(SnackbarTypes.NETWORK_TIMEOUT);
            }
        };
        snackbar.addCallback(callback);
        snackbar.show();
        return snackbar;
    }

    /**
     * Not de-duplicated, so repeated calls stack snackbars.
     */
    public static Snackbar showRetrySnackbar(View locationView, @StringRes int action, Action runnable){
        Snackbar snackbar = Snackbar.make(locationView, action, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.retry, v -> {
            // Action.run declares Exception, so failures are caught and printed here rather than
            // thrown out of the click handler.
            try {
                runnable.run();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        snackbar.show();
        return snackbar;
    }
}
