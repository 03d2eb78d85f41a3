/*
 * Holds one carousel item of an assistant message as read from JSON, with one shape covering
 * content, people, summaries, links and polls. Most fields are final and set by the constructor or
 * by deserialization; dataTable, trackingContext, pollResults and buttons stay mutable. getTitle
 * and getDescription work as a pair so the text is shown once: the description moves into the
 * title slot when the title is blank.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.iaction.Action;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AssistantResultModel extends BaseObservable {
    public static final String TYPE_SUMMARY_CARD = "summary";
    public static final String TYPE_PERSON = "person";

    @SerializedName("id") public final String id;
    @SerializedName("type") public final String type;
    @SerializedName("image_url") public final String imageUrl;
    @SerializedName("title") public final String title;
    @SerializedName("description") public final String description;
    @SerializedName("deeplink_url") public final String deeplinkUrl;

    @SerializedName("author") public final String author;
    @SerializedName("avatar_url") public final String avatarUrl;

    @SerializedName("text") public final String text;
    @SerializedName("background_color") public final String backgroundColor;
    @SerializedName("endpoint") public final String endpoint;
    @SerializedName("link") public final AssistantLinkModel linkModel;
    @SerializedName("action") public final Action action;
    /**
     * Table rows, each a list of cell strings; null when the JSON has no data_table.
     */
    @SerializedName("data_table") public  List<List<String>> dataTable;


    @SerializedName("tracking_context") public  Map<String, String> trackingContext;
    @SerializedName("poll_results") public List<AssistantPollResult> pollResults;

    @SerializedName("item_buttons")
    public List<ApiButtonModel> buttons = null;


    public AssistantResultModel(
            String id,
            String type,
            String imageUrl,
            String title,
            String description,
            String deeplinkUrl,
            String author,
            String avatarUrl,
            String text,
            String backgroundColor,
            String endpoint,
            AssistantLinkModel linkModel,
            Action action) {
        this.id = id;
        this.type = type;
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
        this.deeplinkUrl = deeplinkUrl;
        this.author = author;
        this.avatarUrl = avatarUrl;
        this.text = text;
        this.backgroundColor = backgroundColor;
        this.endpoint = endpoint;
        this.linkModel = linkModel;
        this.action = action;
    }

    public String getDescription() {
        // Returns empty text when the title is blank, because getTitle then already shows the
        // description; e.g. a blank title and the description Weekly update give the title Weekly
        // update and an empty description.
        if (StringUtils.isBlank(title)) {
            return "";
        } else {
            return description;
        }
    }

    public String getTitle() {
        // Blank means null, empty or whitespace only; any other title is returned as is.
        return StringUtils.isNotBlank(title) ? title : description;
    }
}
