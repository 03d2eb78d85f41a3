/*
 * Describes one question delivered by the server: its id, wording, type, help text, optional
 * choices, timestamps and flags. Gson fills the public fields by their SerializedName keys, and
 * the getters and setters read and write those same fields, so both routes share one state. The
 * Expose marks matter only when the Gson instance excludes fields that lack them, and all nine
 * fields here carry one.
 */
package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Questions {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("help_text")
    @Expose
    public String helpText;
    @SerializedName("question_type")
    @Expose
    public String questionType;
    @SerializedName("question_text")
    @Expose
    public String questionText;
    /**
     * A Boolean wrapper rather than a boolean, so a missing key stays null instead of false; the
     * same holds for required.
     */
    @SerializedName("verified")
    @Expose
    public Boolean verified;
    /**
     * Timestamps are kept as raw strings, and nothing in this class parses them.
     */
    @SerializedName("published_at")
    @Expose
    public String publishedAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;
    /**
     * Stays null until it is set or present in the payload, so an empty list and a missing list
     * remain distinct.
     */
    @SerializedName("choices")
    @Expose
    public List<String> choices = null;
    @Expose
    @SerializedName("required")
    public Boolean required;

    public List<String> getChoices() {
        return choices;
    }

    public String getHelpText() {
        return helpText;
    }

    public String getId() {
        return id;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public Boolean getRequired() {
        return required;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Boolean getVerified() {
        return verified;
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }
}
