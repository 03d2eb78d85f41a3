/*
 * Helpers for building server requests. httpMethodCode maps a method name to a Volley request
 * constant. getBaseUrl trims a welcome or ease-of-access page URL down to the base URL in front of
 * that path segment.
 */
package com.weldatra.advodroid.util;

import android.content.Context;

import com.android.volley.Request;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ApiServiceUtil {

    public static void loadApiPrefixes(Context context) {
        String serverPrefix = context.getString(R.string.server_prefix);

        String assetApiPrefix = serverPrefix + context.getString(R.string.v1_api_prefix);
        String feedApiPrefix = serverPrefix + context.getString(R.string.v2_api_prefix);
        String webPrefix = context.getString(R.string.web_prefix);
    }

    public static int httpMethodCode(String httpMethod) {
        // Matching is exact and case-sensitive, so "get" or "DELETE" returns -1. A null name
        // throws, because switching on a String dereferences it.
        switch (httpMethod) {
            case "GET":
                return Request.Method.GET;
            case "POST":
                return Request.Method.POST;
            case "PUT":
                return Request.Method.PUT;
            default:
                return -1;
        }
    }

    /**
     * Get base url
     *
     * @param welcomeUrl the welcome url
     * @return the base url
     */
    public static String getBaseUrl(String welcomeUrl) {
        if (StringUtils.isEmpty(welcomeUrl)) {
            return "";
        }

        if (welcomeUrl.contains("/welcome")) {
            int index = welcomeUrl.lastIndexOf("/welcome");
            return welcomeUrl.substring(0, index);
        } else if (welcomeUrl.contains("/ease_of_access")) {
            int index = welcomeUrl.lastIndexOf("/ease_of_access");
            return welcomeUrl.substring(0, index);
        }
        return "";
    }
}
