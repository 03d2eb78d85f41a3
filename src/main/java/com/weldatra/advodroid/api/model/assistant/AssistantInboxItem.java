/*
 * Represents one assistant inbox entry read from JSON, with its text, image, deeplink, tracking
 * context and optional open and dismiss requests. It implements Dismissable, so code working
 * through that interface reads its analytics key and dismiss request and calls onDismiss, which
 * logs a fixed dismiss event.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.assistantredux.models.Dismissable;

import java.io.Serializable;
import java.util.Map;

public class AssistantInboxItem implements Serializable, Dismissable {

    /**
     * Filled from either the key or the analytics_key JSON field, and returned as the analytics
     * key.
     */
    @SerializedName(value = "key", alternate = "analytics_key")
    public String key;

    @SerializedName("id")
    public String identifier;

    @SerializedName("type")
    public String type;

    @SerializedName("tracking_context")
    public Map<String, String> trackingContext;

    @SerializedName("button_image_url")
    public String buttonImageUrl;

    @SerializedName("text")
    public String inboxItemText;

    @SerializedName("deeplink_url")
    public String deeplinkUrl;

    @SerializedName("attribution")
    public String attribution;

    @SerializedName("dismiss_request")
    public Request dismissRequest;

    @SerializedName("action")
    public Action action;

    @SerializedName("open_request")
    public Request openRequest;

    public int position;

    @Override
    public String getAnalyticsKey() {
        return key;
    }

    @Override
    public boolean isDismissable() {
        // Dismissable only when a dismiss request was supplied, so getDismissRequest is non-null
        // whenever this returns true.
        return dismissRequest != null;
    }

    @Override
    public Request getDismissRequest() {
        return dismissRequest;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public void onDismiss() {
        // Records the dismissal as an inbox item tap under a fixed event name, passing the whole
        // item.
        AssistantAnalytics.trackInboxItemTap(this, "ADV:AssistantInbox:Item:dismiss");
    }
}
