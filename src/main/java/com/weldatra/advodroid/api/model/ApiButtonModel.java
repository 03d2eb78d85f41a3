/*
 * Holds one button as Gson reads it from API JSON: its text and images, an analytics key, a
 * tracking context, and what pressing it does. That behaviour comes either as flat fields (type,
 * method, endpoint, payload, destination) or through a nested Action. getType, getMethod and
 * getEndpoint choose between the two shapes, so callers should use them rather than the raw
 * fields. As a Serializable, it can be passed whole, which also requires the Action, image objects
 * and map it holds to be serializable.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.iaction.Action;

import java.io.Serializable;
import java.util.Map;

/*
 * Model for a button delivered by the API; when an action is present, its type and request take precedence.
 */
public class ApiButtonModel implements Serializable {
    /**
     * Gson fills this field from either "key" or "analytics_key"; when serializing it writes the
     * field as "key".
     */
    @SerializedName(value = "key", alternate = "analytics_key")
    public String key;
    @SerializedName("action")
    public Action action;
    @SerializedName("attribution")
    public String attribution;
    @SerializedName("button_image_url")
    public String buttonImageUrl;
    @SerializedName(value = "buttonText", alternate = "button_text")
    public String buttonText;

    /**
     * Returns the field read from the "image" key; the selected-state image comes from the
     * "selected" key.
     */
    public PollButtonImage getPollButtonImage() {
        return image;
    }

    public PollSelectedButtonImage getPollSelectedButtonImage() {
        return pollSelectedButtonImage;
    }

    @SerializedName("image")
    public PollButtonImage image;

    @SerializedName("method")
    public String method;

    @SerializedName("endpoint")
    public String endpoint;

    @SerializedName("payload_string")
    public String payloadString;

    @SerializedName("destinationCode")
    public String destinationCode;

    @SerializedName("destination_method")
    public String destinationMethod;

    @SerializedName("type")
    public String type;

    @SerializedName("id")
    public String id;

    @SerializedName("selected")
    public PollSelectedButtonImage pollSelectedButtonImage;

    @SerializedName("external_url")
    public String destinationUrl;

    @SerializedName("deeplink_url")
    public String deeplinkUrl;

    @SerializedName("identifier")
    public String identifier;

    @SerializedName("tracking_context")
    public Map<String, String> trackingContext;

    public void setButtonImageUrl(String buttonImageUrl) {
        this.buttonImageUrl = buttonImageUrl;
    }

    public String getButtonImageUrl() {
        return buttonImageUrl;
    }

    public String getAttribution() {
        return attribution;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getDestinationUrl() {
        return destinationUrl;
    }

    public String getKey() {
        return key;
    }

    public String getDestinationCode() {
        return destinationCode;
    }
    public String getIdentifier(){
        return identifier;
    }

    /**
     * A non-null action wins even when action.type is null, in which case this returns null. The
     * flat type is used only when no action arrived.
     */
    public String getType() {
        if (action != null)
            return action.type;
        else
            return type;
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getTrackingContext() {
        return trackingContext;
    }

    /**
     * Needs both action and action.request to be set. For example, an action with no request gives
     * the flat method here, while getType still returns action.type.
     */
    public String getMethod() {
        if (action != null && action.request != null)
            return action.request.method;
        return method;
    }

    public String getEndpoint() {
        if (action != null && action.request != null)
            return action.request.endpoint;
        return endpoint;
    }

    public String getPayloadString() {
        return payloadString;
    }

    public Action getAction() {
        return action;
    }
}
