/*
 * Builds tweet text from a feed item: the share text with its hashtag, an "RT @source" form for
 * Twitter-sourced items, or only the hashtag when there is no share text.
 */
package com.weldatra.advodroid.util;

import android.text.TextUtils;

import com.weldatra.advodroid.api.model.feed.Feed;

public class TwitterFeedHelper {

  public static String buildHashtag(Feed feed) {
    return TextUtils.isEmpty(feed.getDefaultHashtag()) ? "" : "#" + feed.getDefaultHashtag();
  }

  public static String buildTextWithHashtag(Feed feed) {
    String hashtag = TwitterFeedHelper.buildHashtag(feed);
    return feed.getTextToShare() + " " + hashtag;
  }

  public static String buildRetweetText(Feed feed) {
    String hashtag = TwitterFeedHelper.buildHashtag(feed);
    // With source "acme", text "Hi" and hashtag "news" this gives "RT @acme Hi#news", with no
    // space before the hashtag, unlike buildTextWithHashtag's "Hi #news".
    return "RT" + (TextUtils.isEmpty(feed.getSourceName()) ? "" : " @" + feed.getSourceName())
            + " " + feed.getTextToShare() + hashtag;
  }

  public static String buildShareText(Feed feed) {
    return !TextUtils.isEmpty(feed.getTextToShare())
            ? isTwitterSourced(feed) ? buildRetweetText(feed) : buildTextWithHashtag(feed)
            : buildHashtag(feed);
  }

  public static boolean isTwitterSourced(Feed feed) {
    // getSourceType() must not be null, since equals is called on it.
    return feed.getSourceType().equals("twitter");
  }

}
