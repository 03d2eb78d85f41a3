package com.weldatra.advodroid.api.model.iaction;

import com.google.gson.annotations.SerializedName;

/**
 * A call the server asks the app to make on the assistant host: HTTP method, relative endpoint and JSON body (a string).
 */
public class Request {

    @SerializedName("endpoint")
    public String endpoint;

    @SerializedName("method")
    public String method;

    @SerializedName("payload")
    public String payload;
}
