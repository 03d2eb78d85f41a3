/*
 * Avatar data from the API: an image URL, a color string and an optional Action. It is
 * Serializable so it can be passed along whole.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.iaction.Action;

import java.io.Serializable;

public class AvatarInfo implements Serializable {

    @SerializedName("action")
    @Expose
    public Action action;
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("color")
    @Expose
    public String color;

    /**
     * Sets only the URL; action and color stay null.
     */
    public AvatarInfo(String url) {
        this.url = url;
    }

    /**
     * No-argument constructor so that Gson can create the object and fill its fields from JSON.
     */
    public AvatarInfo() {
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
