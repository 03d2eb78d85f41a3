/*
 * Pairs a single answer with its program id; this is the one-answer counterpart of the batch form
 * that holds a list of Response objects. The response field stays null until it is set or
 * deserialised.
 */
package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionsResponse {

    @SerializedName("program_id")
    @Expose
    public String programId;
    @SerializedName("response")
    @Expose
    public Response response = null;

    public String getProgramId() {
        return programId;
    }

    public Response getResponse() {
        return response;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

}
