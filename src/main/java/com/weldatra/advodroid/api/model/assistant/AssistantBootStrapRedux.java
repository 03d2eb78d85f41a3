/*
 * Top-level bootstrap payload that gathers four lists: bootstrap items, deeplink routes, actions
 * and assets. Each list starts null and stays null when its key is absent from the JSON, so
 * readers must check before iterating.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssistantBootStrapRedux extends BaseObservable {

    @SerializedName("assistant_bootstrap")
    @Expose
    public List<AssistantBootStrapItem> assistantBootstrap = null;

    @SerializedName("deeplink_routes")
    @Expose
    public List<AssistantDeeplinkRoute> deeplinkRoutes = null;

    @SerializedName("actions")
    @Expose
    public List<AssistantActions> actions = null;

    @SerializedName("assets")
    @Expose
    public List<AssistantAssets> assets = null;
}
