/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, using a key that
 * deriveKey makes by hashing a password with SHA-256. encryptString turns UTF-8 text into Base64
 * ciphertext and decryptString reverses it; both pass the shared defaultIv to encrypt and decrypt,
 * so a value reads back only with the same key. getEncryptionKey builds that key from
 * AppStateManger's secret and returns null on any failure.
 */
package com.weldatra.advodroid.util.preferences;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.weldatra.advodroid.statemanagers.AppStateManger;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public class EncryptPreference {

    /**
     * IV used by both string methods; its length must equal the 16-byte AES block size or cipher
     * init throws, and changing its contents leaves earlier stored values unreadable.
     */
    public static final byte[] defaultIv = {1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0};

    public static String decryptString(final SecretKeySpec secretKeySpec, String input)
            throws GeneralSecurityException {
        try {
            byte[] ciphertext = Base64.decode(input, Base64.NO_WRAP);
            // With a wrong key or altered ciphertext the PKCS7 padding check usually fails, and
            // doFinal throws BadPaddingException, a GeneralSecurityException.
            byte[] result = decrypt(secretKeySpec, defaultIv, ciphertext);
            return new String(result, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.e("UnsupportedEncodingException");
            throw new GeneralSecurityException(e);
        }
    }

    public static String encryptString(final SecretKeySpec secretKeySpec, String value)
            throws GeneralSecurityException {
        try {
            // Example: "abc" is 3 UTF-8 bytes, padded to one 16-byte block, whose ciphertext
            // encodes to 24 Base64 characters; a 16-byte input gains a whole padding block and
            // becomes 32 bytes.
            byte[] result = encrypt(secretKeySpec, defaultIv, value.getBytes("UTF-8"));
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    public static byte[] decrypt(final SecretKeySpec secretKeySpec, final byte[] iv, final byte[] ciphertext)
            throws GeneralSecurityException {
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
        byte[] plainText = cipher.doFinal(ciphertext);
        return plainText;
    }

    public static byte[] encrypt(final SecretKeySpec secretKeySpec, final byte[] iv, final byte[] plaintext)
            throws GeneralSecurityException {
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
        return cipher.doFinal(plaintext);
    }

    /**
     * Derives a secret key from a String password.
     *
     * @param pass the password to use to derive the key.
     * @return a new SecretKeySpec instance.
     * @throws NoSuchAlgorithmException     if 'SHA-256' algorithm is missing
     * @throws UnsupportedEncodingException if an error occurs while encoding password
     */
    public static SecretKeySpec deriveKey(final String pass) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        final byte[] bytes = pass.getBytes("UTF-8");
        digest.update(bytes, 0, bytes.length);
        // SHA-256 yields 32 bytes, so this is an AES-256 key, and the same password always gives
        // the same key.
        final byte[] key = digest.digest();
        return new SecretKeySpec(key, "AES");
    }

    @Nullable
    public static SecretKeySpec getEncryptionKey(){
       try {
           String encryptionKeyString = AppStateManger.getEncryptionSecret();
           // A null secret makes pass.getBytes throw NullPointerException, caught below like any
           // other failure, so callers must handle a null key.
           SecretKeySpec encryptionKey = deriveKey(encryptionKeyString);
           return encryptionKey;
       }catch ( Exception ex )
       {
           Timber.e("initEncryption: Failed");
       }
       return null;
    }


}
