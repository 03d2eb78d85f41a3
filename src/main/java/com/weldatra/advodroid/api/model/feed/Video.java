/*
 * Gson model of a feed video: its URL, source type, duration kept as a string, caption tracks,
 * caption playlists and embed HTML. Every field is public and settable, so callers may read either
 * the fields or the accessors.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Video {
    @SerializedName("url")
    public String url;
    @SerializedName("source_type")
    public String source_type;
    @SerializedName("duration")
    public String duration;
    /**
     * Set to null explicitly, so a response without "captions" leaves null here rather than an
     * empty list.
     */
    @SerializedName("captions")
    public List<Caption> captions = null;
    /**
     * The JSON key is the plural "caption_playlists", while the field and its accessors use the
     * singular name.
     */
    @SerializedName("caption_playlists")
    public List<CaptionPlaylist> caption_playlist;
    @SerializedName("embed_html")
    public String embed_html;

    public List<CaptionPlaylist> getCaptionPlaylist() {
        return caption_playlist;
    }

    public void setCaptionPlaylist(List<CaptionPlaylist> captionPlaylist) {
        this.caption_playlist = captionPlaylist;
    }

    public String getEmbed_html() {
        return embed_html;
    }

    public void setEmbed_html(String embed_html) {
        this.embed_html = embed_html;
    }

    public List<Caption> getCaptions() {
        return captions;
    }

    public void setCaptions(List<Caption> captions) {
        this.captions = captions;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
