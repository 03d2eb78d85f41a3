package com.weldatra.advodroid.mediaPicker.internal.utils;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * ExifInterface wrapper around the framework ExifInterface class.
 */
public final class ExifInterfaceCompat {


    /**
     * returns ExifInterface for the filename
     *
     * @param filename the absolute path for the file
     * @return the ExifInterface for the file
     */
    public static ExifInterface createExifInterface(String filename) throws IOException {
        // Null is rejected here with an explicit message before the framework ExifInterface is
        // built.
        if (filename == null) {
            throw new NullPointerException("filename should not be null");
        }
        // The framework constructor throws IOException if the file cannot be read.
        ExifInterface exifInterface = new ExifInterface(filename);
        return exifInterface;
    }
}
