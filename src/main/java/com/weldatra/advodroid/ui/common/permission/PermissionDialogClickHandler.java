/*
 * Routes the two buttons of a permission dialog to listeners supplied by the caller. Each click
 * method cancels the dialog first and then calls its listener with the dialog and the matching
 * button constant.
 */
package com.weldatra.advodroid.ui.common.permission;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import javax.inject.Inject;

public class PermissionDialogClickHandler {

    @Inject
    public PermissionDialogClickHandler(AlertDialog dialog,
                                        DialogInterface.OnClickListener positiveListener,
                                        DialogInterface.OnClickListener negativeListener) {
        this.dialog = dialog;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    private final AlertDialog dialog;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    /**
     * When no positive listener was given, this does nothing at all and the dialog is not
     * cancelled.
     */
    public void clickPositive() {
        if (positiveListener != null) {
            dialog.cancel();
            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }

    /**
     * Same rule as clickPositive: with a null negative listener the dialog stays open.
     */
    public void clickNegative() {
        if (negativeListener != null) {
            dialog.cancel();
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
