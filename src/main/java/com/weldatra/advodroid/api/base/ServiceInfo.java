/*
 * Reads server prefixes from string resources once, at construction, and derives the versioned API
 * base URLs from them by string concatenation. Every result is kept in a final field, so callers
 * read fixed values and a Context is needed only while constructing.
 */
package com.weldatra.advodroid.api.base;

import android.content.Context;

import com.weldatra.dh.android.googleplay.R;

import timber.log.Timber;

/**
 * Build and store API paths.
 */
public class ServiceInfo {
    public final String mServerPrefix;
    public final String mAssistantServerPrefix;
    public final String mV1ApiPath;
    public final String mV2ApiPath;
    public final String mV3ApiPath;
    public final String mWebPrefix;
    public final String mServiceApiPrefix;
    public final String mAssistantServiceApiPrefix;

    public ServiceInfo(Context context) {
        mServerPrefix = context.getString(R.string.server_prefix);
        mAssistantServerPrefix = context.getString(R.string.assistant_server_prefix);
        // Each versioned path is the server prefix followed directly by the version resource, with
        // no separator added, so any slash between them must come from the resources.
        mV1ApiPath = mServerPrefix + context.getString(R.string.v1_api_prefix);
        mV2ApiPath = mServerPrefix + context.getString(R.string.v2_api_prefix);
        mV3ApiPath = mServerPrefix + context.getString(R.string.v3_api_prefix);
        mWebPrefix = context.getString(R.string.web_prefix);

        // The service prefix appends "api/" with no leading slash, while the assistant prefix
        // below inserts "/api/v1/", so the two server prefixes must differ in their trailing slash
        // to give single slashes.
        mServiceApiPrefix = mServerPrefix + "api/";
        mAssistantServiceApiPrefix = mAssistantServerPrefix + "/api/v1/";

        // Logs the resolved values through Timber at debug level once per construction.
        Timber.d("assistantServerPrefix = %s\n" +
                        "serverPrefix = %s\n" +
                        "v1ApiPath = %s\n" +
                        "v2ApiPath = %s\n" +
                        "\"mV3ApiPath = %s\n" +
                        "webPrefix = %s\n" +
                        "mServiceApiPrefix = %s",
                mAssistantServerPrefix, mServerPrefix, mV1ApiPath, mV2ApiPath, mV3ApiPath, mWebPrefix, mServiceApiPrefix);
    }
}
