package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a login, sign-up or password step: either a flow {@code code} whose screen comes next, or {@code data}
 * with the new session.
 */
public class AuthenticationResponse {

    @SerializedName("code")
    public String code;

    @SerializedName("data")
    public Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("session_id")
        public String sessionId;

        public String getSessionId() {
            return sessionId;
        }
    }
}
