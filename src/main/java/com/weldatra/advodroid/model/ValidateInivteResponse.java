/*
 * Holds the reply to an invite validation, with the program id and a result string.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;

public class ValidateInivteResponse {
    public String program_id;
    public String result;

    /**
     * Gson binds JSON by field, so the snake_case field names themselves already match these keys.
     */
    @SerializedName("program_id")
    public String getProgramId() {
        return program_id;
    }

    @SerializedName("result")
    public String getResult() {
        return result;
    }

}
