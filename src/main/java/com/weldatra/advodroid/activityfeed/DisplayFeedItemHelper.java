/*
 * Routes a tapped feed item to the screen that can show it, choosing by item type, source type and
 * content type. openFeedItem is the entry point: it rejects items with nothing to show and caches
 * the item by its attribute id. It then dispatches to the image slider, to video handling in
 * openVideoFeedItem, to the in-app web view via openWebFeed, to an external app for meeting links,
 * to the note screen, or to a Custom Tab built by buildCustomTabsIntent. Several of these launches
 * are followed by applySlideUpTransition.
 */
package com.weldatra.advodroid.activityfeed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import com.google.android.youtube.player.YouTubeIntents;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.Video;
import com.weldatra.advodroid.customtabs.CustomTabActivityHelper;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.customviews.SliderImageView;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.note.NoteActivity;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.WebUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;
import com.weldatra.advodroid.videoplayer.youtubeintegration.YouTubeFullScreenActivity;
import com.weldatra.dh.android.googleplay.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class DisplayFeedItemHelper {

    /**
     * Tried in order by extractVideoId on a URL whose YouTube host prefix is already stripped.
     * Group 1 of each pattern is the id: a v or vi query value up to the next ampersand, a v value
     * after watch?, or the path segment after embed/, v/ or vi/.
     */
    public static final String[] videoIdPatterns = {"\\?vi?=([^&]*)", "watch\\?.*v=([^&]*)", "(?:embed|vi?)/([^/?]*)"};
    /**
     * Used with find, so a wbx:/ sequence followed by a meeting path segment and two more
     * slash-separated parts counts wherever it appears in the link.
     */
    public static final Pattern meetingUrlPattern = Pattern.compile("(wbx:/.*/meeting/.*/.*)");

    public static boolean openFeedItem(Activity activity, String catalog, int currentPosition, Feed feedItem, String channelId, boolean isFeatured, String profileUserId, String location) {
        // Convenience overload that treats the item as prefetched, so a Custom Tab opened from
        // here gets the secondary toolbar.
        return openFeedItem(activity, catalog, currentPosition, feedItem, channelId, isFeatured, profileUserId, location, true);
    }

    public static boolean openFeedItem(Activity activity, String catalog, int currentPosition, Feed feedItem, String channelId, boolean isFeatured, String profileUserId, String location, boolean isPrefetched) {
        // Returns false without launching anything when either argument is null. Past the checks
        // below it always returns true, even when a branch ends up launching nothing, such as a
        // blank link in the Custom Tab path.
        if (activity == null || feedItem == null)
            return false;
        // An item is rejected only when it has no background image, link or internal content URL
        // and is not a note. Notes open by id from the cache, not from a URL.
        if (TextUtils.isEmpty(feedItem.getAttributes().getBackgroundImageUri()) && TextUtils.isEmpty(feedItem.getAttributes().getLinkUrl()) && TextUtils.isEmpty(feedItem.getAttributes().getInternalContentUrl()) && feedItem.getAttributes().getContentType() != SubmitContentType.NOTE) {
            ToastUtil.showToast(activity, R.string.error_unable_to_show_feed_content, Toast.LENGTH_SHORT);
            return false;
        }

        // Cached under the attribute id before any branch runs; the note screen below is given
        // only that id as its feed_id extra.
        Cache.getInstance().getLruCache().put(feedItem.getAttributes().getId(), feedItem);

        String internalUrl = feedItem.getInternalContentUrl();
        // The link URL wins over the background image URI. This value drives the meeting-link test
        // and is the Custom Tab target unless an internal URL exists.
        String uri = !TextUtils.isEmpty(feedItem.getLinkUrl()) ? feedItem.getLinkUrl() : feedItem.getBackgroundImageUri();

        // Branch order matters: type checks come first, so a content_video or content_image item
        // is never treated as a meeting link or note, even if its other fields would qualify.
        if (StringUtils.equals(feedItem.getType(), "content_video")) {
            openVideoFeedItem(activity, catalog, currentPosition, feedItem, channelId, isFeatured, profileUserId, location);
        } else if (StringUtils.equals(feedItem.getType(), "welcome_video")) {
            Video video = feedItem.getAttributes().getVideo();
            // Welcome videos skip openVideoFeedItem and always open in the web view with the video
            // URL, or with null when the item has no video.
            openWebFeed(activity, feedItem, channelId, profileUserId, String.valueOf(currentPosition), video != null ? video.getUrl() : null, feedItem.getTitle(), location);
        } else if (StringUtils.equals(feedItem.getType(), "content_image")) {
            Cache.getInstance().getLruCache().put(feedItem.getAttributes().getId(), feedItem);

            Intent i = SliderImageView.createIntent(activity, feedItem, currentPosition);
            activity.startActivity(i);
            applySlideUpTransition(activity);
        } else if (isMeetingLink(feedItem.getSourceType(), uri)) {
            // Meeting links are handed over to an external app
            Intent web = new Intent();
            web.setAction(Intent.ACTION_VIEW);
            web.setData(Uri.parse(uri));
            activity.startActivity(web);
        } else if (feedItem.getAttributes().getContentType() == SubmitContentType.NOTE) {
            Cache.getInstance().getLruCache().put(feedItem.getAttributes().getId(), feedItem);
            Intent noteIntent = new Intent(activity, NoteActivity.class);
            noteIntent.putExtra("feed_id", feedItem.getAttributes().getId());
            activity.startActivity(noteIntent);
        } else {

            // A null builder means no Custom Tabs session could be created, which sends the item
            // to the fallback-only call at the bottom.
            CustomTabsIntent.Builder builder = buildCustomTabsIntent(activity);
            if (builder != null) {
                builder.enableUrlBarHiding();
                // Only prefetched items get the secondary toolbar. Its click ids and pending
                // intent (request code 1) carry the feed, channel, position, location and profile
                // for the broadcast receiver.
                if (isPrefetched) {
                    builder.setSecondaryToolbarViews(CustomTabBroadcastReceiver.buildRemoteViews(activity, feedItem),
                            CustomTabBroadcastReceiver.getRemoteViewClickIds(), CustomTabBroadcastReceiver.createActionPendingIntent(activity, 1, feedItem.getId(), channelId, String.valueOf(currentPosition), location, profileUserId));
                }
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.putExtra("profile_id", profileUserId);
                customTabsIntent.intent.putExtra("location", location);
                // Internal content wins over the link. The URL gets the program query parameter,
                // and app version and session Authorization headers are attached through
                // Browser.EXTRA_HEADERS so the browser sends them with the request. The web view
                // fallback is supplied for this case only.
                if (StringUtils.isNotBlank(internalUrl)) {
                    uri = internalUrl + "?program=" + StateManager.getAppStateKeyFromContext(activity);
                    String APP_VERSION_HEADER = activity.getString(R.string.app_version_header);
                    Bundle headers = new Bundle();
                    headers.putString(APP_VERSION_HEADER, "Android/4.1.0");
                    headers.putString("Authorization", "WeldaTraAuth sessionId=\"" + StateManager.getSessionIdFromContext(activity) + "\"");
                    customTabsIntent.intent.putExtra(Browser.EXTRA_HEADERS, headers);
                    CustomTabActivityHelper.openCustomTab(activity, customTabsIntent, Uri.parse(uri), new WebviewFallback(), feedItem, channelId, profileUserId, String.valueOf(currentPosition), location, true);
                } else if (StringUtils.isNotBlank(uri)) {
                    if (!URLUtil.isValidUrl(uri)) {
                        if (uri.startsWith("ww.")) {
                            uri = uri.replace("ww.", "www.");
                        }
                        if (uri.startsWith("w.")) {
                            uri = uri.replace("w.", "www.");
                        }
                        uri = URLUtil.guessUrl(uri);
                    }

                    if (!Util.hasUrlScheme(uri))
                        uri = "https://" + uri;


                    // The URI is decoded before parsing, and no fallback is passed, unlike the
                    // internal-content path.
                    CustomTabActivityHelper.openCustomTab(activity, customTabsIntent, Uri.parse(Uri.decode(uri)), null, feedItem, channelId, profileUserId, String.valueOf(currentPosition), location, false);
                }
            } else {
                // Without a session the helper gets no intent or URI, only the web view fallback.
                CustomTabActivityHelper.openCustomTab(activity, null, null, new WebviewFallback(), feedItem, channelId, profileUserId, String.valueOf(currentPosition), location, true);
            }

        }
        return true;
    }

    public static boolean isMeetingLink(String sourceType, String uri) {
        // The regex is only tried when the source type is exactly link. Because find is used, the
        // pattern may sit anywhere in the URI.
        return StringUtils.equals("link", sourceType) && meetingUrlPattern.matcher(uri).find();
    }

    public static void openWebFeed(Activity activity, Feed feedItem, String channelId, String profileUserId, String currentIndex, String internalUrl, String title, String source) {
        // Passes the attribute id and internal content to FeedWebViewActivity, with internalUrl as
        // its final argument; the callers here pass a video URL there.
        activity.startActivity(FeedWebViewActivity.createIntent(activity, feedItem.getAttributes().getId(), channelId, profileUserId, currentIndex, source, feedItem.getAttributes().getInternalContent(), title, internalUrl));
        applySlideUpTransition(activity);
    }

    public static void openVideoFeedItem(Activity activity, String catalog, int currentPosition, Feed feedItem, String channelId, boolean isFeatured, String profileUserId, String location) {
        Video video = feedItem.getAttributes().getVideo();
        // A missing video or URL posts a snackbar event and returns before the slide-up
        // transition, so nothing is launched.
        if (video == null || StringUtils.isEmpty(video.getUrl())) {
            EventBus.getDefault().post(new SnackBarNotificationEvent(WeldaTraApplication
                    .getInstance().getString(R.string.parameters_verification)));
            return;
        } else if (StringUtils.equals(video.getSource_type(), "youtube") && YouTubeIntents.isYouTubeInstalled(activity)) {
            activity.startActivity(YouTubeFullScreenActivity
                    .createIntent(activity,
                            extractVideoId(video.getUrl()),
                            feedItem.getAttributes().getId(),
                            channelId,
                            profileUserId,
                            String.valueOf(currentPosition),
                            location,
                            feedItem.getAttributes().getInternalContent(),
                            feedItem.getTitle(),
                            video.getUrl()));
        } else if (StringUtils.equals(video.getSource_type(), "admin_created")) {
            final Intent intent = new Intent(activity, VideoPlayerActivity.class);
            Bundle b = new Bundle();
            b.putString("feed_id", feedItem.getId());
            b.putString("feed_item_id", feedItem.getFeedItemId());
            b.putString("current_tab", catalog);
            b.putString("channel_id", channelId);
            b.putBoolean("feed_featured", isFeatured);
            b.putInt("feed_position", currentPosition);
            intent.putExtra("prefer_extension_decoders", false);
            intent.putExtra("location", location);
            intent.putExtras(b);
            // The video URL gets the program parameter. The custom action and data URI go to
            // VideoPlayerActivity together with the bundle extras.
            intent.setData(Uri.parse(addProgramParam(video.getUrl(), activity))).setAction("com.weldatra.advodroid.video.VIEW");
            activity.startActivity(intent);
        } else {
            openWebFeed(activity, feedItem, channelId, profileUserId, String.valueOf(currentPosition), video.getUrl(), feedItem.getTitle(), location);
        }
        applySlideUpTransition(activity);

    }

    public static String extractVideoId(String youTubeUrl) {
        String videoId = stripYoutubePrefix(youTubeUrl);
        for (String pattern : videoIdPatterns) {
            Matcher matcher = Pattern.compile(pattern).matcher(videoId);
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return videoId;
    }

    public static String stripYoutubePrefix(String youTubeUrl) {
        Matcher matcher = Pattern.compile("^(https?)?(://)?(www.)?(m.)?((youtube.com)|(youtu.be))/").matcher(youTubeUrl);
        if (matcher.find()) {
            return youTubeUrl.replace(matcher.group(), "");
        }

        return youTubeUrl;
    }

    public static String addProgramParam(String url, Activity activity) {
        // Builds a one-entry map so WebUtils can append program, set to the app state key, to the
        // URL.
        Map<String, String> params = new HashMap<>();
        params.put("program", StateManager.getAppStateKeyFromContext(activity));
        return WebUtils.appendQueryParams(url, params);
    }

    public static CustomTabsIntent.Builder buildCustomTabsIntent(Context context) {
        // Returns null when the shared helper has no session, so callers must handle null. With a
        // session, the builder disables instant apps, shows the page title and sets slide and fade
        // animations for entry and exit.
        CustomTabsSession session = CustomTabActivityHelper.getInstance().createSession();
        if (session != null) {
            return new CustomTabsIntent
                    .Builder(session)
                    .setInstantAppsEnabled(false)
                    .setExitAnimations(context, R.anim.fade_in, R.anim.slide_down)
                    .setStartAnimations(context, R.anim.slide_up, R.anim.fade_out)
                    .setShowTitle(true);
        } else {
            return null;
        }
    }

    public static void applySlideUpTransition(Activity activity) {
        // The new screen slides up while the current one holds in place.
        activity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }

}
