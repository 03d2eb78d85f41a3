/*
 * Stores string preferences encrypted with the key from EncryptPreference and reads them back
 * decrypted. getString and getPreference differ only on a stored value that fails to decrypt: the
 * first returns the default and logs a warning, the second returns the stored text as it is. The
 * private encrypt and decrypt pass the value through unchanged whenever getEncryptionKey returns
 * null.
 */
package com.weldatra.advodroid.statemanagers;

import android.content.SharedPreferences;

import com.weldatra.advodroid.util.preferences.EncryptPreference;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * Reads and writes string preferences encrypted with the app's key ({@link EncryptPreference#getEncryptionKey()}).
 */
public class StateManagerUtils {

    public static String getString(String key, SharedPreferences preferences, String defaultValue) {
        String stored = preferences.getString(key, null);
        // A missing key returns the default without touching the cipher.
        if (stored == null) {
            return defaultValue;
        }
        try {
            return decrypt(stored);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Timber.w("Could not decrypt preference %s", key);
            return defaultValue;
        }
    }

    public static void setString(String key, String value, SharedPreferences preferences) {
        // A null value deletes the key rather than storing anything, so a later read returns its
        // default.
        if (value == null) {
            preferences.edit().remove(key).apply();
            return;
        }
        try {
            preferences.edit().putString(key, encrypt(value)).apply();
        } catch (GeneralSecurityException e) {
            Timber.e(e, "Could not encrypt preference %s", key);
        }
    }

    public static String getPreference(String key, SharedPreferences preferences, String defaultValue) {
        String stored = preferences.getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        try {
            return decrypt(stored);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Nothing is logged on this path, unlike getString.
            return stored;
        }
    }

    private static String encrypt(String value) throws GeneralSecurityException {
        SecretKeySpec key = EncryptPreference.getEncryptionKey();
        return key == null ? value : EncryptPreference.encryptString(key, value);
    }

    private static String decrypt(String value) throws GeneralSecurityException {
        SecretKeySpec key = EncryptPreference.getEncryptionKey();
        return key == null ? value : EncryptPreference.decryptString(key, value);
    }
}
