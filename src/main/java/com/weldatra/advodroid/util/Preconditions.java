package com.weldatra.advodroid.util;

/**
 * Checks that return the reference unchanged when it is non-null and otherwise throw
 * NullPointerException with the message, so they can be used inside assignments.
 */
public class Preconditions {

    public static <T> T checkNotNull(T reference) {
        return checkNotNull(reference, "Argument must not be null");
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
