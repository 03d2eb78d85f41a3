package com.weldatra.advodroid.api.model.feed;

/**
 * A caption track of a video ({@code video.captions[]}); the app reads none of its fields.
 */
public class Caption {
}
