/*
 * Shows a dialog that offers to copy a piece of text to the system clipboard whenever a
 * CopyDialogShowEvent arrives on the default EventBus. The handler follows the activity's
 * lifecycle. It subscribes on resume and unsubscribes on pause, so events posted while the
 * activity is paused are not delivered here. Any dialog still showing at pause is dismissed.
 */
package com.weldatra.advodroid.events.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.weldatra.advodroid.events.CopyDialogShowEvent;
import com.weldatra.dh.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CopyDialogHandler implements LifecycleObserver {
    public final Activity activity;
    /**
     * Holds the most recent dialog built by showCopyDialog. Each call overwrites it, and it is set
     * back to null only when a showing dialog is dismissed at pause.
     */
    public Dialog dialog;

    public CopyDialogHandler(AppCompatActivity activity) {
        this.activity = activity;
        // Adding the observer here is what makes the resume and pause callbacks below run.
        activity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        // This is paired with the unregister at pause, so each resume registers once and EventBus
        // never sees a second register for this object.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        EventBus.getDefault().unregister(this);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Subscribe
    public void onEvent(CopyDialogShowEvent event) {
        showCopyDialog(event.text);
    }

    public final void showCopyDialog(final String text) {
        dialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(activity.getString(R.string.copy_description))
                .setPositiveButton(activity.getString(R.string.copy),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ClipboardManager clipboard = (ClipboardManager)
                                        activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                // "shareText" is only the clip's label; the text argument is what
                                // gets pasted.
                                ClipData clip = ClipData.newPlainText("shareText", text);
                                clipboard.setPrimaryClip(clip);
                            }
                        })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // This parameter shadows the dialog field, so this dismisses the dialog
                        // whose button was clicked.
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }
}
