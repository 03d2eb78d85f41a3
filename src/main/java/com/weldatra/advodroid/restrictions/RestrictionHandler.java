/*
 * Reacts to managed configuration from the device's restrictions service. registerReceiver
 * installs a listener for restriction changes that calls handleRestrictionsChanged, which stores
 * the copy-paste flag and, when the config carries a validation token, compares it with the stored
 * one through enforceValidationToken. checkValidationToken runs the same comparison on demand by
 * reading the token directly. registerReceiver and unregisterReceiver must be called on the same
 * handler, because the receiver is kept in a field.
 */
package com.weldatra.advodroid.restrictions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.RestrictionsManager;
import android.os.Bundle;

import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * A misc list of restrictions/settings for managed config apps
 */
public class RestrictionHandler {



    public RestrictionHandler() {
    }



    /**
     * Set by registerReceiver and cleared by unregisterReceiver; a second registerReceiver
     * replaces the field, so only the latest receiver can be unregistered.
     */
    public BroadcastReceiver restrictionsReceiver;

    public void registerReceiver(Context context) {

        restrictionsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleRestrictionsChanged(context);
            }
        };
        // A registration failure is only logged, and the field still holds the receiver, so a
        // later unregister tries to remove it and logs its own failure.
        try {
            context.registerReceiver(restrictionsReceiver,
                    new IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED));
        } catch (Exception e){
            Timber.e(e);
        }
    }

    public void handleRestrictionsChanged(Context context){
        RestrictionsManager restrictionsManager =
                (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        Bundle appRestrictions = restrictionsManager.getApplicationRestrictions();
        // Defaults to false, so a config without this key stores copy and paste as allowed.
        boolean isCopyPasteDisabled = false;

        if (appRestrictions.containsKey("isCopyPasteDisabled")) {
            isCopyPasteDisabled = appRestrictions.getBoolean("isCopyPasteDisabled");
        }

        //Logout if validation token is stale.
        if (appRestrictions.containsKey("validationToken")) {
            // The token is checked only when the key is present, whereas checkValidationToken
            // falls back to a default when the key is missing.
            String validationToken = appRestrictions.getString("validationToken");
            String storedValidationToken = AppStateManger.getValidationToken();
            enforceValidationToken(context, validationToken, storedValidationToken);
        }

        RestrictionSettings.setCopyPasteDisabled(context, isCopyPasteDisabled);

    }

    public void unregisterReceiver(Context context) {
        if (restrictionsReceiver != null) {
            try {
                context.unregisterReceiver(restrictionsReceiver);
            } catch (Exception e) {
                Timber.e(e);
            }
            // Clearing the field makes a second call a no-op.
            restrictionsReceiver = null;
        }
    }

    public static void checkValidationToken(Context context) {
        String validationToken = getValidationToken(context);
        String storedValidationToken = AppStateManger.getValidationToken();
        enforceValidationToken(context, validationToken, storedValidationToken);
    }

    public static String getValidationToken(Context context) {
        RestrictionsManager restrictionsManager =
                (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        Bundle appRestrictions = restrictionsManager.getApplicationRestrictions();
        // A missing key yields the given default instead of null.
        return appRestrictions.getString("validationToken", "");
    }

    public static boolean isValidationTokenMatching(Context context, String storedValidationToken){
        String validationToken = getValidationToken(context);
        // StringUtils.equals treats two nulls as equal and a null and a non-null as different.
        return StringUtils.equals(validationToken, storedValidationToken);
    }

    /**
     * Logs the user out when a validation token is stored and the managed config
     * sends a different one.
     */
    public static void enforceValidationToken(Context context, String sentValidationToken, String storedValidationToken){
        // With no stored token there is nothing to enforce; otherwise any mismatch logs out, for
        // example stored t1 with sent t2, or stored t1 with sent null.
        if(StringUtils.isNotEmpty(storedValidationToken) && !StringUtils.equals(sentValidationToken, storedValidationToken)){
            ToastUtil.showLongToast(R.string.authentication_fail);
            AccountUtils.logout(context);
        }
    }

}
