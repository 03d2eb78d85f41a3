package com.weldatra.advodroid.api.model.feed;

/**
 * A caption playlist of a video ({@code video.caption_playlists[]}); the app reads none of its fields.
 */
public class CaptionPlaylist {
}
