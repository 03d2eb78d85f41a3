/*
 * Models an action sent by the server that is either a request or a navigation; the type string
 * decides which of the two payload objects applies. Callers test the kind through the two
 * predicates and can tag the action with a context string.
 */
package com.weldatra.advodroid.api.model.iaction;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

public class Action {

    public static final String TYPE_REQUEST = "request";
    public static final String TYPE_NAVIGATION = "navigation";

    @SerializedName("type")
    public final String type;

    @SerializedName("navigation")
    public final Navigation navigation;

    @SerializedName("request")
    public final Request request;

    /**
     * Has no SerializedName key and starts as "search" for any object built through the
     * constructor.
     */
    public String actionContext = "search";

    public Action(String type, Navigation navigation, Request request) {
        this.type = type;
        this.navigation = navigation;
        this.request = request;
    }

    public String getActionContext() {
        return actionContext;
    }

    /**
     * StringUtils.equals is null-safe, so a null type makes both predicates return false.
     */
    public boolean isNavigationAction() {
        return StringUtils.equals(type,TYPE_NAVIGATION);
    }

    public boolean isRequest() {
        return StringUtils.equals(type,TYPE_REQUEST);
    }

    public void setActionContext(String actionContext) {
        this.actionContext = actionContext;
    }
}
