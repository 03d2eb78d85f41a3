/*
 * Holds the assistant bootstrap payload that Gson maps from JSON: an icon URL, a description and a
 * list of buttons. Each field is @Expose and bound to its serialized name, and the fields are read
 * back only through the getters.
 */
package com.weldatra.advodroid.assistant.datamodel;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;

import java.util.List;

public class AssistantBootStrap extends BaseObservable {
    @Expose
    @SerializedName("icon_url")
    private String iconUrl;
    @Expose
    @SerializedName("buttons")
    private List<ApiButtonModel> buttons;
    @Expose
    @SerializedName("description")
    private String description;

    public String getIconUrl() {
        return iconUrl;
    }

    public List<ApiButtonModel> getButtons() {
        return buttons;
    }

    public String getDescription() {
        return description;
    }
}
