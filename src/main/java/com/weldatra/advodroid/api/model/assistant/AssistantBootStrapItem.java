/*
 * Describes one assistant bootstrap entry (type, icon, title, description, endpoint) mapped from
 * JSON; the three setters also fire a data-binding change notification so bound views refresh.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

public class AssistantBootStrapItem extends BaseObservable {

    @SerializedName("type")
    public String type;

    @SerializedName("icon_url")
    public String iconUrl;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("endpoint")
    public String endpoint;

    /**
     * Each setter passes its own fixed generated property id to notifyPropertyChanged; type and
     * endpoint have no setter, so writing them directly triggers no notification.
     */
    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(151);
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        notifyPropertyChanged(108);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(153);
    }
}
