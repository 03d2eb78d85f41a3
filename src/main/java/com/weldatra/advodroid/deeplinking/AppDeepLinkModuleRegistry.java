/*
 * Registers the app's deep links. A fixed table pairs each URI template with the activity class to
 * launch, and the constructor hands that table to the DeepLinkDispatch base registry together with
 * a match index read from the base path string. Braced parts such as {feed_item_id} are
 * placeholders, so one template covers many concrete links. DeepLinkingActivity has no import, so
 * it lives in this same package.
 */
package com.weldatra.advodroid.deeplinking;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.base.Utils;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.explore.ExploreActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * The entries, the match index and the extra set all reach BaseRegistry through the super call in
 * the constructor below.
 */
public final class AppDeepLinkModuleRegistry extends BaseRegistry {
  private static final List<DeepLinkEntry> DEEP_LINK_ENTRIES = Collections.unmodifiableList(Arrays.asList(
      new DeepLinkEntry("sc://contents/{feed_item_id}/comments/{comment_id}/replies/{reply_id}",DeepLinkEntry.Type.CLASS, CommentsWebViewActivity.class, null),
      new DeepLinkEntry("sc://contents/{feed_item_id}/comments/{comment_id}/replies",DeepLinkEntry.Type.CLASS, CommentsWebViewActivity.class, null),
      new DeepLinkEntry("https://{domain}/{brand_id}/{program_id}/sc4?redirect=true#feed/{feed_id}",DeepLinkEntry.Type.CLASS, DeepLinkingActivity.class, null),
      new DeepLinkEntry("sc://contents/{feed_item_id}/comments/{comment_id}",DeepLinkEntry.Type.CLASS, CommentsWebViewActivity.class, null),
      new DeepLinkEntry("sc://contents/{feed_item_id}/comments",DeepLinkEntry.Type.CLASS, CommentsWebViewActivity.class, null),
      new DeepLinkEntry("sc://settings?program={program_id}",DeepLinkEntry.Type.CLASS, SCPreferencesFragmentActivity.class, null),
      new DeepLinkEntry("sc://update_password?program={program_id}",DeepLinkEntry.Type.CLASS, AuthorizationActivity.class, null),
      new DeepLinkEntry("sc://activities",DeepLinkEntry.Type.CLASS, ContentListActivity.class, null),
      new DeepLinkEntry("sc://answered_polls",DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null),
      new DeepLinkEntry("sc://assistant",DeepLinkEntry.Type.CLASS, MainActivity.class, null),
      new DeepLinkEntry("sc://bookmarks",DeepLinkEntry.Type.CLASS, ContentListActivity.class, null),
      new DeepLinkEntry("sc://channels",DeepLinkEntry.Type.CLASS, ExploreActivity.class, null),
      new DeepLinkEntry("sc://discover",DeepLinkEntry.Type.CLASS, ExploreActivity.class, null),
      new DeepLinkEntry("sc://explore",DeepLinkEntry.Type.CLASS, ExploreActivity.class, null),
      new DeepLinkEntry("sc://login",DeepLinkEntry.Type.CLASS, AssetsLoadingActivity.class, null),
      new DeepLinkEntry("sc://menu",DeepLinkEntry.Type.CLASS, MainActivity.class, null),
      new DeepLinkEntry("sc://notifications",DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null),
      new DeepLinkEntry("sc://post",DeepLinkEntry.Type.CLASS, MainActivity.class, null),
      new DeepLinkEntry("sc://profile",DeepLinkEntry.Type.CLASS, UserProfileActivity.class, null),
      new DeepLinkEntry("sc://resources",DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null),
      new DeepLinkEntry("sc://search",DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null),
      new DeepLinkEntry("sc://submit",DeepLinkEntry.Type.CLASS, MainActivity.class, null),
      new DeepLinkEntry("sc://todos",DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null),
      new DeepLinkEntry("sc://account/{location}",DeepLinkEntry.Type.CLASS, UserProfileActivity.class, null),
      new DeepLinkEntry("sc://approval/{content_id}",DeepLinkEntry.Type.CLASS, DeepLinkingActivity.class, null),
      new DeepLinkEntry("sc://channels/{id}",DeepLinkEntry.Type.CLASS, ChannelFeedActivity.class, null),
      new DeepLinkEntry("sc://contents/{content_id}",DeepLinkEntry.Type.CLASS, DeepLinkingActivity.class, null),
      new DeepLinkEntry("sc://explore/{id}",DeepLinkEntry.Type.CLASS, ChannelFeedActivity.class, null),
      new DeepLinkEntry("sc://feedfilter/{filter}",DeepLinkEntry.Type.CLASS, MainActivity.class, null),
      new DeepLinkEntry("sc://polls/{item_id}",DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null),
      new DeepLinkEntry("sc://post/{feed_id}",DeepLinkEntry.Type.CLASS, DeepLinkingActivity.class, null),
      new DeepLinkEntry("sc://profile/{user_id}",DeepLinkEntry.Type.CLASS, UserProfileActivity.class, null),
      new DeepLinkEntry("sc://profiles/{user_id}",DeepLinkEntry.Type.CLASS, UserProfileActivity.class, null),
      new DeepLinkEntry("sc://service/{service_id}",DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null),
      new DeepLinkEntry("sc://submit/{filter}",DeepLinkEntry.Type.CLASS, MainActivity.class, null),
      new DeepLinkEntry("sc://todos/{item_id}",DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null)
  ));

  public AppDeepLinkModuleRegistry() {
    // The match index is read from a one-element array holding getBasePath's result. The third
    // argument is an empty set, since Arrays.asList with no arguments yields an empty list. Every
    // instance receives the same static entry list.
    super(DEEP_LINK_ENTRIES, Utils.readMatchIndexFromStrings(new String[]{getBasePath()}), new HashSet<String>(Arrays.asList()));
  }

  /**
   * Static so it can be called inside the super call, before the instance exists; its result is
   * the only string the match index is read from.
   */
  public static String getBasePath() {
    return "";
  }
}
