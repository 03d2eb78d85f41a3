/*
 * Describes one assistant action read from JSON: the action name, method and endpoint come from
 * serialized keys, while programId and primaryKey carry no serialization annotations and only
 * primaryKey has accessors.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantActions extends BaseObservable {

    @SerializedName("action")
    @Expose
    public String action;
    @SerializedName("method")
    @Expose
    public String method;
    @SerializedName("endpoint")
    @Expose
    public String endpoint;
    public String programId;
    public String primaryKey;

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
