/*
 * Reads a list of channels from either the "content_channels" or the "content_channel" key.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentChannelsResponse {
    @SerializedName(value = "content_channels", alternate = "content_channel")
    public List<ContentChannel> contentChannels;

    public List<ContentChannel> getContentChannels() {
        return contentChannels;
    }

    public void setContentChannels(List<ContentChannel> contentChannels) {
        this.contentChannels = contentChannels;
    }

    /**
     * False both for a missing list and for an empty one; true once there is at least one channel.
     */
    public boolean isResponseValid() {
        return (contentChannels != null && contentChannels.size() > 0);
    }
}
