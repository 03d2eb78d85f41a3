package com.weldatra.advodroid.security;

/**
 * Marks an activity that the root check on resume leaves alone (see {@link RootDetectionUtil}).
 */
public interface SkipSecureCheckActivity {
}
