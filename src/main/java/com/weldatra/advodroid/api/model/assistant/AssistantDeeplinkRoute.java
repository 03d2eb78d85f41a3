/*
 * Maps one deeplink route from JSON: the route, the endpoint its data is loaded from, and a type.
 * programId and primaryKey have no serialization annotations and sit beside the mapped fields.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantDeeplinkRoute extends BaseObservable {

    @SerializedName("route")
    @Expose
    public String route;
    @SerializedName("data_endpoint")
    @Expose
    public String dataEndpoint;
    @SerializedName("type")
    @Expose
    public String type;

    public String programId;

    public String primaryKey;

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
