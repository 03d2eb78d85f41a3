/*
 * trackRequest stamps the start time and fills a fresh builder, and trackFailure must follow it on
 * the same instance, since it reads both fields to add the elapsed seconds and send the event.
 */
package com.weldatra.advodroid.analytics;

import org.apache.commons.lang3.StringUtils;

/**
 * Tracks a failed API request ({@code ADV:APIRequest:fail}) with its method, path and elapsed time.
 */
public class ApiAnalytics {
    public long requestStartTime;
    public BehaviorAnalytics.Builder builder;

    public void trackRequest(String url, String basePath, String method) {
        requestStartTime = System.currentTimeMillis();
        String path = StringUtils.startsWith(url, basePath) ? url.substring(basePath.length()) : url;
        String shortPath = path.contains("?") ? path.substring(0, path.indexOf("?")) : path;

        builder = BehaviorAnalytics.builder();
        builder.put("method", method);
        // Each slash followed by digits becomes /:number, so /users/42/posts/7 is reported as
        // /users/:number/posts/:number.
        builder.put("short_path", shortPath.replaceAll("/\\d+", "/:number"));
        builder.put("path", path);
    }

    public void trackFailure() {
        builder.put("elapsed", (System.currentTimeMillis() - requestStartTime) / 1000.0);
        builder.build().track("ADV:APIRequest:fail");
    }
}
