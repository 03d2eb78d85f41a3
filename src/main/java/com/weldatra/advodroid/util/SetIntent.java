/*
 * Builds ACTION_SEND intents that share a Feed item with one specific app, by setting each
 * intent's package to the given package name. Text variants all go through buildPlainTextIntent
 * with a message built from the feed's share text, short or source URL and the optional hashtag
 * suffix. Image variants attach either a content URI for a bitmap downloaded and written to a new
 * file, or the feed's stored image URI. buildTwitterShareIntent combines both paths, and
 * buildEmailIntent assembles a styled body with an HTML footer. The image builders can return
 * null, so callers must handle null.
 */
package com.weldatra.advodroid.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Telephony;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import java.io.File;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class SetIntent {

  /**
   * Waits synchronously on the image download through get(), then saves it to a file and shares a
   * content URI for that file. Any exception along the way (download, save, URI creation) is
   * caught and turned into null, as is a file that does not exist after saving.
   */
  public static Intent buildImageShareIntent(PackageInfo appPackageInfo, Feed feed) {
    try {
      Context context = WeldaTraApplication.getInstance();
      // A random UUID name gives each call its own file instead of reusing one path.
      File dirFile = UIUtil.getShareImageFile(context, UUID.randomUUID().toString());
      // The bitmap is requested at the screen's width and height, cast to int because submit takes
      // pixel sizes as ints.
      Bitmap myBitmap = GlideLoader.loadBitmap(context, feed.getBackgroundImageUrl())
              .submit((int) UIUtil.getScreenWidth(context), (int) UIUtil.getScreenHeight(context))
              .get();

      UIUtil.saveBitmapToFile(myBitmap, dirFile);
      // No result from saveBitmapToFile is checked, so the file's existence is the only sign that
      // the write worked.
      if(!dirFile.exists()){
        return null;
      }
      Uri packageURI = Util.getUriForFile(dirFile);

      Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND, null);

      // When isShareablePackage rejects the target (empty name, either configured package, or the
      // default SMS app), the intent gets no type and no stream, and carries at most the hashtag
      // text.
      if (isShareablePackage(appPackageInfo.packageName)) {
        shareIntent.setType("image/*");
        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, packageURI);

        // The read grant lets the receiving app open the content URI from getUriForFile.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
        );
      }
      // Only the hashtag is sent as text here; a hashtag of "news" gives "#news".
      if (!TextUtils.isEmpty(feed.getDefaultHashtag())) {
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "#" + feed.getDefaultHashtag());
      }
      shareIntent.setPackage(appPackageInfo.packageName);
      return shareIntent;
    } catch (Exception ex) {
      return null;
    }
  }

  public static Intent buildShortUrlShareIntent(PackageInfo appPackageInfo, Feed feed) {
    return buildPlainTextIntent(appPackageInfo,
            feed.getTextToShare() + buildHashtagSuffix(feed) + " " + feed.getShortUrl());
  }

  public static Intent buildSourceUrlShareIntent(PackageInfo appPackageInfo, Feed feed) {
    return buildPlainTextIntent(appPackageInfo,
            feed.getTextToShare() + " " + feed.getSourceUrl() + buildHashtagSuffix(feed));
  }

  /**
   * Shares the stored image URI string as parsed, with no file conversion and no read grant, and
   * returns null when that string is empty.
   */
  public static Intent buildImageUriShareIntent(PackageInfo appPackageInfo, Feed feed) {
    String msg = feed.getTextToShare() + " " + feed.getShortUrl() + buildHashtagSuffix(feed);
    String pathToFile = feed.getBackgroundImageUri();
    if (!TextUtils.isEmpty(pathToFile)) {
      Uri packageURI = Uri.parse(pathToFile);

      Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND, null);
      shareIntent.setType("image/*");


      shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, packageURI);
      shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, msg);

      shareIntent.setPackage(appPackageInfo.packageName);
      return shareIntent;
    } else {
      return null;
    }
  }

  public static Intent buildTextAndShortUrlIntent(PackageInfo appPackageInfo, Feed feed) {
    return buildPlainTextIntent(appPackageInfo,
            feed.getTextToShare() + " " + feed.getShortUrl() + buildHashtagSuffix(feed));
  }

  public static Intent buildShortUrlOnlyIntent(PackageInfo appPackageInfo, Feed feed) {
    return buildPlainTextIntent(appPackageInfo, feed.getShortUrl());
  }


  /**
   * Text comes from TwitterFeedHelper.buildShareText plus the short URL. With no background image
   * URI a plain text intent is returned. Otherwise the downloaded-image intent is used, and its
   * EXTRA_TEXT (at most the hashtag) is replaced with the full tweet text.
   */
  public static Intent buildTwitterShareIntent(PackageInfo appPackageInfo, Feed feed) {
    String twitterText;
    String backgroundImageUri = feed.getBackgroundImageUri();

    twitterText = TwitterFeedHelper.buildShareText(feed) + " " + feed.getShortUrl();


    if (StringUtils.isEmpty(backgroundImageUri)) {
      return buildPlainTextIntent(appPackageInfo, twitterText);
    } else {
      Intent twitterIntent = buildImageShareIntent(appPackageInfo, feed);
      if (twitterIntent != null) {
        twitterIntent.putExtra(android.content.Intent.EXTRA_TEXT, twitterText);
      } else // the image share intent could not be built, so fall back to sharing the local file URI
      {
        Uri bitmapUri = Util.getUriForFile(new File(backgroundImageUri.replace("file://", "")));

        twitterIntent = new Intent(android.content.Intent.ACTION_SEND, null);
        twitterIntent.setType("image/*");
        twitterIntent.putExtra(android.content.Intent.EXTRA_STREAM, bitmapUri);
        twitterIntent.putExtra(android.content.Intent.EXTRA_TEXT, twitterText);
        twitterIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
        );
        twitterIntent.setPackage(appPackageInfo.packageName);
      }

      return twitterIntent;
    }
  }

  public static Intent buildUniquifiedUrlIntent(PackageInfo appPackageInfo, Feed feed) {
    return buildPlainTextIntent(appPackageInfo, feed.getUniquifiedOriginalUrl());
  }

  /**
   * False for an empty name, for the names held in the facebook_package_name and
   * gmail_package_name resources, and for the package Telephony reports as the default SMS app.
   * buildImageShareIntent uses this to decide whether to attach the image.
   */
  public static boolean isShareablePackage(String packageName) {
    return !StringUtils.isEmpty(packageName)
            && !StringUtils.equals(packageName, WeldaTraApplication.getInstance().getString(R.string.facebook_package_name))
            && !StringUtils.equals(packageName, WeldaTraApplication.getInstance().getString(R.string.gmail_package_name))
            && !StringUtils.equals(packageName,  Telephony.Sms.getDefaultSmsPackage(WeldaTraApplication.getInstance()));
  }

  /**
   * Shared base for every text variant; setting the package limits resolution to that one app.
   */
  public static Intent buildPlainTextIntent(PackageInfo appPackageInfo, String text) {
    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND, null);
    shareIntent.setType("text/plain");
    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
    shareIntent.setPackage(appPackageInfo.packageName);
    return shareIntent;
  }


  /**
   * Unlike the other builders, this takes the target package as a string. When share text is
   * present it drives subject and body; otherwise a valid background image URL does. If neither
   * applies, the subject is null and the body is empty.
   */
  public static Intent buildEmailIntent(Context context, String packageName, Feed feed) {

    final String programName = StateManager.getProgramName(context);
    final String programAppStoreUrl = StateManager.getProgramAppStoreUrl(context);
    final SpannableStringBuilder sb = new SpannableStringBuilder();

    // share_via is filled with an HTML link to the app store URL labelled with the program name,
    // and Html.fromHtml turns it into a Spanned so the link span carries into the body.
    String footerMessage = context.getString(R.string.share_via, "<a href=\"" + programAppStoreUrl+ "\">" + programName + "</a>");
    final Spanned footerSprinnable = Html.fromHtml(footerMessage);
    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND, null);
    shareIntent.setType("text/plain");
    String subject = null;

    if (feed.getTextToShare() != null) {
      subject = feed.getTextToShare();
      sb.append(feed.getTextToShare());

      if(!TextUtils.isEmpty(feed.getDefaultHashtag())){
        sb.append(", ").append("#").append(feed.getDefaultHashtag());
      }
      if(!TextUtils.isEmpty(feed.getShortUrl())){
        sb.append("\n").append(feed.getShortUrl());
      }
      sb.append("\n").append(footerSprinnable);

    } else if (feed.getBackgroundImageUrl() != null && Util.isValidUrl(feed.getBackgroundImageUrl())) {
      subject = context.getString(R.string.image_subject, feed.getSourceName());
      sb.append(feed.getBackgroundImageUrl());
      if(!TextUtils.isEmpty(feed.getDefaultHashtag())){
        sb.append(" ").append("#").append(feed.getDefaultHashtag());
      }
      sb.append("\n").append(footerSprinnable);

    }
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    // The SpannableStringBuilder is passed as a CharSequence, so the footer's link span is kept in
    // the extra.
    shareIntent.putExtra(Intent.EXTRA_TEXT, sb);
    shareIntent.setPackage(packageName);
    return shareIntent;
  }


  /**
   * Starts with a space so callers can append it directly: "news" gives " #news", and an empty
   * hashtag gives "".
   */
  public static String buildHashtagSuffix(Feed feed){
    return (TextUtils.isEmpty(feed.getDefaultHashtag()) ? "" : " " + "#" + feed.getDefaultHashtag());
  }



}
