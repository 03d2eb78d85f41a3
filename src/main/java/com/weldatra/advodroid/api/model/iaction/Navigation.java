/*
 * Holds the target of a navigation action: the url to open, a type string and a title, all final
 * and set once. The four TYPE_ constants name its known type values, but nothing here checks the
 * type against them.
 */
package com.weldatra.advodroid.api.model.iaction;

import com.google.gson.annotations.SerializedName;

public class Navigation {

    public static final String TYPE_DEEPLINK = "deeplink";
    public static final String TYPE_INTERNAL = "internal";
    public static final String TYPE_EXTERNAL = "external";
    public static final String TYPE_AUTHORIZATION = "authorization";

    @SerializedName("url")
    public final String url;

    @SerializedName("type")
    public final String type;

    @SerializedName("title")
    public final String title;

    public Navigation(String url, String type, String title) {
        this.url = url;
        this.type = type;
        this.title = title;
    }
}
