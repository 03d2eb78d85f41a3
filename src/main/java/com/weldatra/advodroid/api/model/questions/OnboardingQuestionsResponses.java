/*
 * Carries a batch of answers for one program under the program_id and responses keys, and a caller
 * can fill it through the setters before it is sent. The list starts null, so readers must check
 * for null before iterating.
 */
package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnboardingQuestionsResponses {

    @SerializedName("program_id")
    @Expose
    public String programId;
    @SerializedName("responses")
    @Expose
    public List<Response> responses = null;

    public String getProgramId() {
        return programId;
    }

    public List<Response> getResponses() {
        return responses;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setResponses(List<Response> responses) {
        this.responses = responses;
    }

}
