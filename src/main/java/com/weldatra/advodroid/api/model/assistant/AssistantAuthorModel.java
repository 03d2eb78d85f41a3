/*
 * Holds the author of an assistant subject as read from JSON: a name, an id and a nested avatar
 * with a color and an image URL. Only the avatar's fields carry @Expose, while the outer fields
 * use @SerializedName alone.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantAuthorModel extends BaseObservable {
    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public String id;

    @SerializedName("avatar")
    public AssistantAvatar avatar;

    public String getName() {
        return name;
    }

    public AssistantAvatar getAvatar() {
        return avatar;
    }

    /**
     * Non-static inner class, so each avatar instance is bound to an enclosing author instance;
     * its setters change fields without notifying any observer.
     */
    public class AssistantAvatar {
        @Expose
        @SerializedName("color")
        public String color;

        @Expose
        @SerializedName("url")
        public String url;

        public String getColor() {
            return color;
        }

        public String getUrl() {
            return url;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
