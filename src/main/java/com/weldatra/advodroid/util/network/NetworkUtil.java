/*
 * Builds the HTTP header maps sent with app requests: either a version header alone, or that
 * header plus session authorization and locale headers.
 */
package com.weldatra.advodroid.util.network;

import android.content.Context;

import com.weldatra.advodroid.api.network.UserAgentInterceptor;
import com.weldatra.dh.android.googleplay.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class NetworkUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(
            new UserAgentInterceptor("advodroid/4.1.0 (flavor_bnn; release)")).build();

    /**
     * Utility to create the app generic headers
     */
    public static Map<String, String> getAppHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        // The header name comes from a string resource; the value is fixed.
        headers.put(context.getString(R.string.app_version_header), "Android/4.1.0");

        return headers;
    }

    /**
     * Utility to create the default auth headers
     */
    public static Map<String, String> getAuthHeaders(Context context, String sessionId) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(context.getString(R.string.app_version_header), "Android/4.1.0");
        // The session id is quoted inside the scheme, e.g. id abc gives WeldaTraAuth
        // sessionId="abc".
        headers.put("Authorization", "WeldaTraAuth sessionId=\"" + sessionId + "\"");
        // Both locale headers carry the Locale.toString form, such as en_US, read at call time.
        headers.put("X-SC-Locale", Locale.getDefault().toString());
        headers.put("Accept-Language", Locale.getDefault().toString());

        return headers;
    }
}
