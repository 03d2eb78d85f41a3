/*
 * Lists the share targets and maps each one to the SetIntent builder that fits its content.
 * createShareIntent checks the feed field that builder needs and returns null when the check
 * fails. isAvailableFor is a separate per-app test of whether a target applies to a feed. The two
 * methods test different fields for several apps, and the image builders can also return null, so
 * callers must still handle null from createShareIntent.
 */
package com.weldatra.advodroid.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.weldatra.advodroid.api.model.feed.Feed;

import org.apache.commons.lang3.StringUtils;

public enum SocialApp {
  BUFFER,
  EVERNOTE,
  FACEBOOK,
  GOOGLE_PLUS,
  LINKED_IN,
  MESSAGE,
  PINTEREST,
  POCKET,
  TWITTER,
  INSTAGRAM,
  GMAIL,
  YAMMER,
  CHATTER,
  WHATSAPP;


  /**
   * Each case returns a builder's intent when its check passes. Otherwise it breaks to the final
   * return null.
   */
  public Intent createShareIntent(Context context, PackageInfo packageInfo, Feed feed) {
    switch (this) {
      case POCKET:
        if (!TextUtils.isEmpty(feed.getShortUrl()))
          return SetIntent.buildShortUrlOnlyIntent(packageInfo, feed);
        break;
      case BUFFER:
      case EVERNOTE:
      case GOOGLE_PLUS:
      case MESSAGE:
        if (!TextUtils.isEmpty(feed.getShortUrl()))
          return SetIntent.buildTextAndShortUrlIntent(packageInfo, feed);
        break;
      case LINKED_IN:
        if (!TextUtils.isEmpty(feed.getShortUrl()))
          return SetIntent.buildTextAndShortUrlIntent(packageInfo, feed);
        break;
      case GMAIL:
        // Uses the same two conditions as the GMAIL case in isAvailableFor.
        if (!TextUtils.isEmpty(feed.getBackgroundImageUrl()) && !TextUtils.isEmpty(feed.getTextToShare()))
          return SetIntent.buildEmailIntent(context, packageInfo.packageName, feed);
        break;
      case INSTAGRAM:
        if (Util.isValidUrl(feed.getBackgroundImageUrl()))
          return SetIntent.buildImageShareIntent(packageInfo, feed);
        break;
      case TWITTER:
        if (Util.isValidUrl(feed.getShortUrl()))
          return SetIntent.buildTwitterShareIntent(packageInfo, feed);
        break;
      case FACEBOOK:
        if (Util.isValidUrl(feed.getUniquifiedOriginalUrl())) {
          // A uniquified original URL that already contains "facebook.com" (in any letter case) is
          // shared as is; any other valid URL is replaced by the short URL.
          if (feed.getUniquifiedOriginalUrl().toLowerCase().contains("facebook.com"))
            return SetIntent.buildUniquifiedUrlIntent(packageInfo, feed);
          else
            return SetIntent.buildShortUrlOnlyIntent(packageInfo, feed);
        }
        break;
      case PINTEREST:
        // "link" items share text with the source URL and return null when that URL is empty, with
        // no fallback to the image. Other source types share the downloaded image when the
        // background URL is valid.
        if (StringUtils.equals(feed.getSourceType(), "link")) {
          if (!TextUtils.isEmpty(feed.getSourceUrl()))
            return SetIntent.buildSourceUrlShareIntent(packageInfo, feed);
        } else if (Util.isValidUrl(feed.getBackgroundImageUrl())) {
          return SetIntent.buildImageShareIntent(packageInfo, feed);
        }
        break;
      case YAMMER:
        if (Util.isValidUrl(feed.getShortUrl()))
          return SetIntent.buildTextAndShortUrlIntent(packageInfo, feed);
        break;
      case CHATTER:
        if (Util.isValidUrl(feed.getBackgroundImageUrl()))
          return SetIntent.buildImageUriShareIntent(packageInfo, feed);
        break;
      // Last case, so it needs no break.
      case WHATSAPP:
        if (!TextUtils.isEmpty(feed.getShortUrl()))
          return SetIntent.buildShortUrlShareIntent(packageInfo, feed);
    }
    
    return null;
  }
  
  /**
   * Every constant has its own case, so the default branch is reached only by a constant added
   * without one.
   */
  public boolean isAvailableFor(Feed feed) {
    switch (this) {
        
      case GOOGLE_PLUS:
      case EVERNOTE:
      case BUFFER:
      case MESSAGE:
        return !TextUtils.isEmpty(feed.getTextToShare());
      case TWITTER:
        // Twitter applies when there is a valid link URL or a valid background image URL.
        return (!TextUtils.isEmpty(feed.getLinkUrl()) && Util.isValidUrl(feed.getLinkUrl())) ||
                Util.isValidUrl(feed.getBackgroundImageUrl());
      case POCKET:
        return !TextUtils.isEmpty(feed.getLinkUrl());
      case FACEBOOK:
        return (Util.isValidUrl(feed.getUniquifiedOriginalUrl()));
      case INSTAGRAM:
        // Instagram applies only to items of type "content_image" that also have a valid image
        // URL.
        return Util.isValidUrl(feed.getBackgroundImageUrl())
                && StringUtils.equals(feed.getType(), "content_image");
      case PINTEREST:
      case YAMMER:
      case CHATTER:
        return Util.isValidUrl(feed.getBackgroundImageUrl());
      case GMAIL:
        return !TextUtils.isEmpty(feed.getBackgroundImageUrl()) && !TextUtils.isEmpty(feed.getTextToShare());
      case LINKED_IN:
      case WHATSAPP:
        // LinkedIn and WhatsApp are gated on the sharing URL, not on the short URL that
        // createShareIntent checks.
        return Util.isValidUrl(feed.getSharingUrl());

      default:
        return !TextUtils.isEmpty(feed.getLinkUrl());
    }
  }
}
