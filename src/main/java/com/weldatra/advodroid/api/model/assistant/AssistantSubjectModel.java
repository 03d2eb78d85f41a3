/*
 * Describes the payload attached to an assistant message, such as a carousel, summary, HTML blob,
 * button list, poll or inbox list, as read from JSON. AssistantResponse and
 * AssistantMessageApiModel call isValid, which checks only the type, before reading any other
 * field. Beyond getters, it resolves a display title and parses the background color into an
 * Android color int, falling back to white.
 */
package com.weldatra.advodroid.api.model.assistant;

import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AssistantSubjectModel extends BaseObservable {

    @SerializedName("type")
    public String type;

    /**
     * Read from deeplink_url or, as an alternate key, endpoint, so both payload shapes land in
     * this field.
     */
    @SerializedName(value = "deeplink_url", alternate = "endpoint")
    public String endpoint;

    @SerializedName("buttons")
    public List<ApiButtonModel> buttons = null;

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("html_blob")
    public String htmlData;

    @SerializedName("items")
    public List<AssistantResultModel> items;

    @SerializedName("banner_url")
    public String bannerUrl;

    @SerializedName("expired_at")
    public String expiredAt;

    @SerializedName("author")
    public AssistantAuthorModel author;

    @SerializedName("data_table")
    public List<List<String>> dataTable;

    @SerializedName("action")
    public Action action;

    @SerializedName("selection_type")
    public String selectionType;
    /**
     * A primitive int, so it reads 0 when the JSON omits max_selections.
     */
    @SerializedName("max_selections")
    public int maxSelections;
    @SerializedName("selection")
    public String selection;
    @SerializedName("inbox_items")
    public List<AssistantInboxItem> inboxItems;
    @SerializedName("poll_result")
    public List<AssistantPollResult> pollResults;
    @SerializedName("background_color")
    public String imageBackgroundColor;

    /**
     * Has no serialized name and defaults to false.
     */
    public boolean updateViewBinderInPlace;

    /**
     * Validate if the subject content is valid or has throwaway data
     *
     * @returns true if valid
     */
    public boolean isValid() {
        // Only the type is checked: a subject with a blank type counts as throwaway however much
        // other data it holds, and any non-blank type passes even if every other field is empty.
        return StringUtils.isNotBlank(type) ?
                true :
                false;
    }

    /**
     * Returns an empty string whatever the description holds.
     */
    public String getCardDescription(){
        return "";
    }

    public String getCardTitle() {
        // Falls back from title to description to empty text; defaultIfEmpty tests only for null
        // or empty, so a title made of spaces is still returned.
        return StringUtils.defaultIfEmpty(title, StringUtils.defaultIfEmpty(description, ""));
    }

    public Integer getParsedImageBgColor() {
        // A blank value skips parsing and uses the app's white color resource.
        if (StringUtils.isBlank(imageBackgroundColor)) {
            return ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.white);
        }
        try {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on text it cannot read, which the catch turns into white.
            return Color.parseColor(imageBackgroundColor);
        } catch (Exception e) {
            e.printStackTrace();
            return ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.white);
        }
    }

    public String getType() {
        return type;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public List<ApiButtonModel> getButtons() {
        return buttons;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public AssistantAuthorModel getAuthor() {
        return author;
    }

    public Action getAction() {
        return action;
    }

    public String getSelectionType() {
        return selectionType;
    }

    public int getMaxSelections() {
        return maxSelections;
    }

    public String getSelection() {
        return selection;
    }

    public List<AssistantPollResult> getPollResults() {
        return pollResults;
    }

    public String getImageBackgroundColor() {
        return imageBackgroundColor;
    }

    public boolean getUpdateViewBinderInPlace() {
        return updateViewBinderInPlace;
    }
}
