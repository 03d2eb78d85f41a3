/*
 * Holds four string lists read by Gson from their snake_case keys: contributor channels, content
 * settings, and the create and edit content configurations.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable allows Java serialization of the object; the lists must be serializable
 * implementations for that to succeed.
 */
public class PublishingConfiguration implements Serializable {

    /**
     * Every list starts null and stays null when its key is absent, so callers must check before
     * iterating.
     */
    @SerializedName("contributor_channels")
    @Expose
    public List<String> contributorChannels = null;

    @SerializedName("content_settings")
    @Expose
    public List<String> contentSettings = null;

    @SerializedName("create_content")
    @Expose
    public List<String> createContentConfig = null;

    @SerializedName("edit_content")
    @Expose
    public List<String> editContentConfig = null;


    public List<String> getContentSettings() {
        return contentSettings;
    }

    public List<String> getContributorChannels() {
        return contributorChannels;
    }

    public List<String> getCreateContentConfig() {
        return createContentConfig;
    }

    public List<String> getEditContentConfig() {
        return editContentConfig;
    }


    /**
     * Setters store the given list reference itself, so later changes made through that reference
     * show up here.
     */
    public void setContentSettings(List<String> contentSettings) {
        this.contentSettings = contentSettings;
    }

    public void setContributorChannels(List<String> contributorChannels) {
        this.contributorChannels = contributorChannels;
    }

    public void setCreateContentConfig(List<String> createContentConfig) {
        this.createContentConfig = createContentConfig;
    }

    public void setEditContentConfig(List<String> editContentConfig) {
        this.editContentConfig = editContentConfig;
    }
}
