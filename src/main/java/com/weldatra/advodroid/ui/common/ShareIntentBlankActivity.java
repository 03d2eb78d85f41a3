/*
 * Shows, from an otherwise blank activity, a bottom sheet for sharing a feed item or an invite
 * link, or an overflow menu, and finishes when that flow ends. onCreate copies the intent extras
 * or the saved state into fields. Each onPostResume with no sheet attached calls
 * restoreShareState, which picks the flow from dialogType and from whether the feed item is
 * cached. The share flows fetch a link behind a progress dialog. They then gather installed
 * allowed packages and other plain-text send handlers into fields that buildShareDataModels turns
 * into sheet entries. Failures show an alert whose dismissal finishes the activity.
 */
package com.weldatra.advodroid.ui.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.InviteFriendsLinkModel;
import com.weldatra.advodroid.api.model.TrackableLinksResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.events.ShareDialogEvent;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.SocialApp;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareIntentBlankActivity extends AppCompatActivity {
    /**
     * The item being shared. It is set by showShareForFeed or filled from the cache by
     * loadFeedFromCache, and it is written as JSON on state save when non-null.
     */
    public Feed feed;
    public String inviteUrl;
    /**
     * Plain-text send handlers that are neither keys of socialAppHashMap nor this app. It is
     * replaced by both share flows and read by buildShareDataModels.
     */
    public List<ResolveInfo> otherShareInfos;
    /**
     * Installed allowed packages for the current flow. The feed path stores a list here only when
     * at least one share target exists.
     */
    public ArrayList<PackageInfo> packageInfos;
    @Inject
    public UserActionService mUserActionService;

    /**
     * Maps a package name to its SocialApp and is built once by initSocialAppMap. It stays null
     * until then, and queryOtherShareInfos and getSharePackagesForFeed read it, so it must be
     * built before either runs.
     */
    public HashMap<String, SocialApp> socialAppHashMap;


    public String mChannelId;
    public String mFeedItemId;

    public String mFromLocation;
    public String mPosition;
    public String mProfileId;

    /**
     * Progress dialog for the pending network request. dismissProgressDialog clears the reference
     * only when the dialog was showing.
     */
    public ProgressDialog dialog;
    /**
     * Error alert from showShareErrorDialog. Dismissing it by any route finishes the activity
     * through its dismiss listener.
     */
    public AlertDialog shareDialog;
    public ApplicationConstants.BottomSheetDialogType dialogType;

    /**
     * The bundle the flow is rebuilt from on each resume. After recreation it is the saved state;
     * otherwise it is the launch intent's extras.
     */
    public Bundle extras;

    public boolean flexible;


    public Feed getFeed() {
        return feed;
    }

    /**
     * Looks up the cache only while no feed is held and the id is non-blank, and stores the hit in
     * feed. A second call therefore returns the field without touching the cache, and a miss
     * leaves feed null.
     */
    public final Feed loadFeedFromCache() {
        if (feed == null && StringUtils.isNotBlank(mFeedItemId)) {
            feed = (Feed) Cache.getInstance().getLruCache().get(mFeedItemId);
        }
        return feed;

    }

    public HashMap<String, SocialApp> getSocialAppHashMap() {
        return socialAppHashMap;
    }

    public boolean isFlexible() {
        return flexible;
    }

    /**
     * Requires inviteUrl to be set and socialAppHashMap to be built. When there is no allowed
     * installed package and no other handler, it shows the error alert and tracks a ZERO_SIZE
     * error. Otherwise the sheet receives only the invite URL as its argument.
     */
    public void shareInviteFriends() {
        packageInfos = getInstalledSharePackages(this);
        otherShareInfos = queryOtherShareInfos(this);

        if (packageInfos.size() == 0 && otherShareInfos.size() == 0) {
            showShareErrorDialog(ShareIntentBlankActivity.this);
            CommonTrackingUtil.trackOrganizationLink(new FeedTrackEvent()
                    .setEventName("ADV:Invite:error")
                    .setContentType("ZERO_SIZE")
                    .setSource(getString(R.string.share_error)));
        } else {
            BottomSheetShareDialog shareDialog = BottomSheetShareDialog.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("share_invite_friends_url", inviteUrl);
            shareDialog.setArguments(bundle);
            shareDialog.show(getSupportFragmentManager(), "BottomSheetShareDialog");
        }


    }

    /**
     * The progress dialog cannot be cancelled by the user, so the cancel listener fires only on a
     * programmatic cancel; dismissProgressDialog does not trigger it.
     */
    public final void requestInviteLink() {

        dialog = ProgressDialog.show(this, null, getString(R.string.loading), true, false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                CommonTrackingUtil.trackOrganizationLink(new FeedTrackEvent().setEventName("ADV:Invite:cancel").setContentType("-1").setSource("cancelled by user"));
            }
        });

        // On success the URL is stored and the invite sheet is shown. Each error path dismisses
        // the progress dialog and finishes the activity.
        mUserActionService.fetchInviteLink(StateManager.getSessionIdFromContext(this),
                StateManager.getAppStateKeyFromContext(this),
                new Response.Listener<InviteFriendsLinkModel>() {
                    @Override
                    public void onResponse(InviteFriendsLinkModel inviteLink) {
                        dismissProgressDialog();
                        inviteUrl = inviteLink.mInviteLink;
                        shareInviteFriends();
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        dismissProgressDialog();
                        finish();
                    }

                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse errorResponse) {
                        super.handleApiErrorResponse(errorResponse);

                        FeedTrackEvent eventTrackData = new FeedTrackEvent().setEventName("ADV:Invite:error");
                        // The code is the first listed error's code, or else errorCode as text.
                        // The source is the localized message, or else the message, or else
                        // "Server Error".
                        String code = errorResponse.hasErrors() ? errorResponse.getErrors().get(0).getCode() : String.valueOf(errorResponse.errorCode);
                        eventTrackData.setContentType(code);
                        String source = errorResponse.getLocalizedMessage() == null ?
                                errorResponse.getMessage() == null ? "Server Error" : errorResponse.getMessage() : errorResponse.getLocalizedMessage();
                        eventTrackData.setSource(source);
                        CommonTrackingUtil.trackOrganizationLink(eventTrackData);
                        dismissProgressDialog();
                        finish();
                    }

                    @Override
                    public void onNoConnection(ApiErrorResponse errorResponse) {
                        super.onNoConnection(errorResponse);

                        FeedTrackEvent eventTrackData = new FeedTrackEvent().setEventName("ADV:Invite:error");
                        CommonTrackingUtil.applyErrorToEvent(eventTrackData, errorResponse);
                        CommonTrackingUtil.trackOrganizationLink(eventTrackData);
                        dismissProgressDialog();
                        finish();
                    }
                });

    }

    /**
     * A null item shows a toast and finishes. Otherwise the links are fetched behind a progress
     * dialog. A null or empty response shares with a null item, which leads to the error alert. A
     * non-empty response first copies the first link onto the item. The error paths track an
     * ADV:ShareButton:error reaction and finish.
     */
    public final void shareFeedItem(final Context context, final Feed feedItem,
                               final String contentChannelId, final View share) {
        if (null == feedItem) {
            ToastUtil.showShortToast(R.string.parameters_verification);
            finish();
            return;
        }
        dialog = ProgressDialog.show(context, null, context.getString(R.string.sharing), true,
                false);
        logShareDrawerLoad(feedItem, contentChannelId);

        mUserActionService.fetchTrackableLinks(StateManager.getSessionIdFromContext(context),
                feedItem.getId(), StateManager.getAppStateKeyFromContext(context),
                new Response.Listener<TrackableLinksResponse>() {
                    @Override
                    public void onResponse(TrackableLinksResponse trackableLinksResponse) {
                        if (trackableLinksResponse == null ||
                                trackableLinksResponse.getTrackableLinks() == null ||
                                trackableLinksResponse.getTrackableLinks().size() <= 0) {
                            shareFeedFromActivity(ShareIntentBlankActivity.this, context, null, contentChannelId, share);
                        } else {
                            applyTrackableLinks(trackableLinksResponse, feedItem);
                            shareFeedFromActivity(ShareIntentBlankActivity.this, context, feedItem, contentChannelId, share);
                        }
                    }
                }, new ApiErrorListener() {
                    @Override
                    public void onNoConnection(ApiErrorResponse errorResponse) {
                        FeedTrackEvent eventTrackData;
                        eventTrackData = new FeedTrackEvent(mFromLocation,
                                "ADV:ShareButton:error", feedItem.getId(), feedItem.getFeedItemId(),
                                mChannelId, null, mPosition, mProfileId, null, null, feedItem.isFeatured());
                        CommonTrackingUtil.applyErrorToEvent(eventTrackData, errorResponse);
                        CommonTrackingUtil.trackFeedItemReaction(eventTrackData);
                        super.onNoConnection(errorResponse);
                        finish();
                    }

                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse errorResponse) {
                        FeedTrackEvent eventTrackData;
                        eventTrackData = new FeedTrackEvent(mFromLocation,
                                "ADV:ShareButton:error", feedItem.getId(), feedItem.getFeedItemId(),
                                mChannelId, null, mPosition, mProfileId, null, null, feedItem.isFeatured());
                        String code = errorResponse.hasErrors() ? errorResponse.getErrors().get(0).getCode() : String.valueOf(errorResponse.errorCode);
                        eventTrackData.setContentType(code);
                        String source = errorResponse.getLocalizedMessage() == null ?
                                errorResponse.getMessage() == null ? "Server Error" : errorResponse.getMessage() : errorResponse.getLocalizedMessage();
                        eventTrackData.setSource(source);
                        CommonTrackingUtil.trackFeedItemReaction(eventTrackData);

                        super.handleApiErrorResponse(errorResponse);
                        finish();
                    }
                });


    }

    /**
     * Returns true only on the call that builds the map; later calls return false and keep the
     * existing map. Each key is a package name read from string resources, so if two resources
     * held the same value, only the later app would be kept.
     */
    public final boolean initSocialAppMap(Context context) {
        if (socialAppHashMap != null) {
            return false;
        }
        socialAppHashMap = new HashMap<>();
        // Chatter
        socialAppHashMap.put(context.getString(R.string.chatter_package_name),
                SocialApp.CHATTER);
        // Yammer
        socialAppHashMap.put(context.getString(R.string.yammer_package_name), SocialApp.YAMMER);
        // Buffer
        socialAppHashMap.put(context.getString(R.string.buffer_package_name), SocialApp.BUFFER);
        // Evernote
        socialAppHashMap.put(context.getString(R.string.evernote_package_name),
                SocialApp.EVERNOTE);
        // Facebook
        socialAppHashMap.put(context.getString(R.string.facebook_package_name),
                SocialApp.FACEBOOK);
        // GooglePlus
        socialAppHashMap.put(context.getString(R.string.google_plus_package_name),
                SocialApp.GOOGLE_PLUS);
        // LinkedIn
        socialAppHashMap.put(context.getString(R.string.linkedin_package_name),
                SocialApp.LINKED_IN);
        // MessageCompact
        socialAppHashMap.put(context.getString(R.string.mms_package_name), SocialApp.MESSAGE);
        // Pinterest
        socialAppHashMap.put(context.getString(R.string.pinterest_package_name),
                SocialApp.PINTEREST);
        // Pocket
        socialAppHashMap.put(context.getString(R.string.pocket_package_name), SocialApp.POCKET);
        // Twitter
        socialAppHashMap.put(context.getString(R.string.twitter_package_name),
                SocialApp.TWITTER);

        // Instagram
        socialAppHashMap.put(context.getString(R.string.instagram_package_name),
                SocialApp.INSTAGRAM);

        // Gmail
        socialAppHashMap.put(context.getString(R.string.gmail_package_name), SocialApp.GMAIL);

        // WhatsApp
        socialAppHashMap.put(context.getString(R.string.whatsapp_package_name), SocialApp.WHATSAPP);

        return true;
    }


    /**
     * Tapping OK dismisses the alert, and the dismiss listener then finishes the activity, so this
     * alert ends the whole flow.
     */
    public final void showShareErrorDialog(final Context context) {

        shareDialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(null).setMessage(R.string.share_error)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ShareIntentBlankActivity.this.finish();
            }
        });
        shareDialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // A fresh launch without extras cannot pick a flow, so it shows a toast and finishes. A
        // recreated activity carries on with its saved bundle.
        if (savedInstanceState == null && (intent == null || intent.getExtras() == null)) {

            ToastUtil.showToast(this, getString(R.string.login_error_screen), Toast.LENGTH_LONG);
            finish();
            return;
        }
        extras = savedInstanceState != null ? savedInstanceState : intent.getExtras();

        // When flexible is true the screen follows the sensor; otherwise it is locked to portrait.
        flexible = extras.getBoolean("flexible", false);

        if (flexible) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Injection has to happen here, before onPostResume starts any flow, because the flows
        // call mUserActionService.
        WeldaTraApplication.from(getApplication()).getGraph().injectShareIntentBlankActivity(this);
        dialogType = (ApplicationConstants.BottomSheetDialogType) extras.get("com.weldatra.advodroid.DIALOG_TYPE");
        mFeedItemId = extras.getString("com.weldatra.advodroid.customtabs.FEED_ID");
        // Location, profile, channel and position are read only from the launch intent; after
        // recreation this block is skipped.
        if (savedInstanceState == null) {
            mFromLocation = extras.getString("location");
            mProfileId = extras.getString("profile_id");
            mChannelId = extras.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID");
            mPosition = extras.getString("position");
        }
    }

    /**
     * A DISMISS event closes the error alert, which then finishes the activity through its dismiss
     * listener. A CLOSE event finishes directly, and other types are ignored. Events arrive on the
     * main thread only while the activity is registered, between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleUseCase(ShareDialogEvent event) {
        if (event.getEventType()== ApplicationConstants.ShareDialogEventType.DISMISS){
            dismissShareDialog();
        } else if(event.getEventType()== ApplicationConstants.ShareDialogEventType.CLOSE){
            this.finish();
        }
    }



    @Override
    public void onPause() {

        // Closes both dialogs on every pause. Closing an open error alert also finishes the
        // activity through its listener.
        dismissDialogs();

        super.onPause();

        // An overflow menu flow ends at the first pause.
        if (dialogType == ApplicationConstants.BottomSheetDialogType.OVERFLOW_MENU) {
            finish();
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // This runs on every resume. The check stops a sheet that is still attached from being
        // shown a second time.
        if (!hasOpenShareDialog()) {
            restoreShareState(extras);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The sheets are dismissed so they do not come back with the saved fragment state; the
        // next resume rebuilds the flow from the saved bundle instead. dismissAllowingStateLoss is
        // used because this runs while state is being saved.
        dismissProgressDialog();
        FragmentManager fragmentManager = getSupportFragmentManager();
        BottomSheetDialogFragment shareSheetFragment = (BottomSheetDialogFragment) fragmentManager.findFragmentByTag("BottomSheetShareDialog");
        BottomSheetDialogFragment overflowMenuFragment = (BottomSheetDialogFragment) fragmentManager.findFragmentByTag("BottomSheetOverFlowMenu");

        if (shareSheetFragment != null) {
            shareSheetFragment.dismissAllowingStateLoss();
        }
        if (overflowMenuFragment != null) {
            overflowMenuFragment.dismissAllowingStateLoss();
        }
        // The lists and the feed are stored as JSON strings. The channel, location and feed id are
        // written only when non-empty.
        if (packageInfos != null) {
            outState.putString("PackageInfos", JsonUtil.toJson((Object) packageInfos));
        }
        if (otherShareInfos != null) {
            outState.putString("otherShareInfos", JsonUtil.toJson((Object) otherShareInfos));
        }

        if (feed != null) {
            outState.putString("mFeed", JsonUtil.toJson(feed));
        }

        if (!TextUtils.isEmpty(mChannelId)) {
            outState.putString("com.weldatra.advodroid.customtabs.CHANNEL_ID", mChannelId);
        }
        if (!TextUtils.isEmpty(mFromLocation)) {
            outState.putString("location", mFromLocation);
        }
        if (!TextUtils.isEmpty(mFeedItemId)) {
            outState.putString("com.weldatra.advodroid.customtabs.FEED_ID", mFeedItemId);
        }
        outState.putBoolean("flexible", flexible);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering only while started means events posted while stopped are not delivered to
        // this activity.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();


    }

    /**
     * True when either sheet fragment is attached under its tag. The tags match those used by
     * showShareDialog, shareInviteFriends and showOverflowMenu.
     */
    public final boolean hasOpenShareDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        BottomSheetDialogFragment shareSheetFragment = (BottomSheetDialogFragment) fragmentManager.findFragmentByTag("BottomSheetShareDialog");
        BottomSheetDialogFragment overflowMenuFragment = (BottomSheetDialogFragment) fragmentManager.findFragmentByTag("BottomSheetOverFlowMenu");
        return shareSheetFragment != null || overflowMenuFragment != null;
    }

    /**
     * Package entries come first and other handlers after them, each in list order. Both fields
     * must be non-null, as shareInviteFriends or a successful showShareForFeed leaves them.
     */
    public final ArrayList<ShareDataModel> buildShareDataModels() {
        ArrayList<ShareDataModel> list = new ArrayList<ShareDataModel>();
        for (PackageInfo packageInfo : packageInfos) {
            list.add(new ShareDataModel(packageInfo));
        }
        for (ResolveInfo resolveInfo : otherShareInfos) {
            list.add(new ShareDataModel(resolveInfo));
        }
        return list;
    }

    /**
     * Lists the activities that accept ACTION_SEND with text/plain, dropping those whose package
     * is a key of socialAppHashMap or is this app. A package with several matching activities
     * contributes each one. For example, handlers from a mapped package A, from package B and from
     * this app give only B's handler.
     */
    public ArrayList<ResolveInfo> queryOtherShareInfos(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        List<ResolveInfo> resolveInfoList = context.getPackageManager()
                .queryIntentActivities(intent, 0);
        ArrayList<ResolveInfo> otherShareInfos = new ArrayList<ResolveInfo>();

        for (ResolveInfo resolveInfo : resolveInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (!socialAppHashMap.keySet().contains(packageName) && !context.getPackageName().equals(packageName)) {
                otherShareInfos.add(resolveInfo);
            }
        }
        return otherShareInfos;
    }

    public final void dismissDialogs() {
        dismissProgressDialog();
        dismissShareDialog();
    }

    public final void dismissProgressDialog() {
        // Does nothing when no dialog is held or the dialog is no longer showing.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public final void dismissShareDialog() {
        // Dismissing here fires the alert's dismiss listener, which finishes the activity.
        if (null != shareDialog && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * Carries only the dialog type, so onCreate finds no feed id. restoreShareState then takes the
     * invite path for INVITE_FRIENDS and finishes for any other type.
     */
    public static Intent createDialogIntent(final Activity activity,
                                            final ApplicationConstants.BottomSheetDialogType dialogType) {
        Intent intent = new Intent(activity, ShareIntentBlankActivity.class);
        intent.putExtra("com.weldatra.advodroid.DIALOG_TYPE", dialogType);
        return intent;
    }

    public static Intent createIntent(Context context,
                                      String feedId,
                                      String channelId,
                                      ApplicationConstants.BottomSheetDialogType dialogType,
                                      String mFromLocation,
                                      String position,
                                      String profileId) {
        // Uses no task flags and a portrait-locked orientation.
        return createIntentWithFlags(context, feedId, channelId, dialogType, false, false, mFromLocation, position, profileId);
    }

    public static Intent createIntentWithFlags(Context context,
                                               String feedId,
                                               String channelId,
                                               ApplicationConstants.BottomSheetDialogType dialogType,
                                               boolean reorderToFront,
                                               boolean mIsFlexible,
                                               String mFromLocation,
                                               String position,
                                               String profileId) {
        Intent intent = new Intent(context, ShareIntentBlankActivity.class);
        intent.putExtra("profile_id", profileId);
        intent.putExtra("com.weldatra.advodroid.customtabs.FEED_ID", feedId);
        intent.putExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID", channelId);
        intent.putExtra("com.weldatra.advodroid.DIALOG_TYPE", dialogType);
        intent.putExtra("location", mFromLocation);
        intent.putExtra("position", position);
        intent.putExtra("flexible", mIsFlexible);
        // NEW_TASK lets a non-activity context start the activity, and REORDER_TO_FRONT brings an
        // existing instance forward instead of stacking a new one.
        if (reorderToFront) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        return intent;
    }

    /**
     * With a cached feed item, OVERFLOW_MENU shows the menu and any other type starts the feed
     * share. Without one, INVITE_FRIENDS shares the stored URL or requests a new one, while other
     * types finish; a null bundle also finishes. For example, with type INVITE_FRIENDS, no feed id
     * and a blank inviteUrl, it tracks ADV:Invite:tap and calls requestInviteLink.
     */
    public final void restoreShareState(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            if (loadFeedFromCache() != null) {
                if (dialogType == ApplicationConstants.BottomSheetDialogType.OVERFLOW_MENU) {
                    showOverflowMenu(this);
                    mChannelId = savedInstanceState.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID");
                } else {
                    // The map must exist before the link response filters packages through it.
                    initSocialAppMap(this);
                    shareFeedItem(this, loadFeedFromCache(), savedInstanceState.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID"), null);
                }
            } else {
                if (dialogType == ApplicationConstants.BottomSheetDialogType.INVITE_FRIENDS) {
                    initSocialAppMap(this);
                    if (StringUtils.isNotBlank(inviteUrl)) {
                        shareInviteFriends();
                    } else {
                        CommonTrackingUtil.trackOrganizationLink(new FeedTrackEvent().setEventName("ADV:Invite:tap"));
                        requestInviteLink();
                    }
                } else {
                    finish();
                }
            }
        } else {
            finish();
        }
    }

    public static void shareFeedFromActivity(final ShareIntentBlankActivity activity, final Context context, final Feed feedItem,
                                             final String contentChannelId, final View share) {
        activity.showShareForFeed(context, feedItem, contentChannelId, share);
    }

    /**
     * Passes only the tracking fields as arguments, under the tag that hasOpenShareDialog checks.
     */
    public final void showShareDialog(final AppCompatActivity activity) {
        BottomSheetShareDialog shareDialog = BottomSheetShareDialog.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("location", mFromLocation);
        bundle.putString("content_channel_id", mChannelId);
        bundle.putString("position", mPosition);
        bundle.putString("profile_id", mProfileId);
        shareDialog.setArguments(bundle);
        shareDialog.show(activity.getSupportFragmentManager(), "BottomSheetShareDialog");
    }

    public static void applyTrackableLinks(final TrackableLinksResponse trackableLinksResponse,
                                            final Feed feedItem) {

        // Only the first link is applied. Callers must ensure the list is non-empty, as
        // shareFeedItem does.
        TrackableLinksResponse.TrackableLink trackableLink = trackableLinksResponse.getTrackableLinks().get(0);
        feedItem.setShortUrl(trackableLink.getShortUrl());
        feedItem.setUniquifiedOriginalUrl(trackableLink.getUniquifiedOriginalUrl());
    }

    /**
     * Tracks the item ids, the featured flag and the channel under ADV:ShareDrawer:load before the
     * link request goes out.
     */
    public final void logShareDrawerLoad(Feed feed, String contentChannelId) {
        BehaviorAnalytics.Builder loadFeedBuilder = BehaviorAnalytics.builder();
        loadFeedBuilder.put("content_id", feed.getId());
        loadFeedBuilder.put("feed_item_id", feed.getFeedItemId());
        loadFeedBuilder.put("featured", feed.isFeatured());
        loadFeedBuilder.put("content_channel_id", contentChannelId);
        loadFeedBuilder.build().track("ADV:ShareDrawer:load");
    }

    /**
     * Runs after the link response. It first dismisses the progress dialog and re-enables the
     * share view, so both recover even when sharing cannot go on.
     */
    public final void showShareForFeed(Context context, Feed feedItem, String contentChannelId, final View share) {
        dismissProgressDialog();
        if (share != null) {
            share.setEnabled(true);
        }

        // Shows the error dialog when there is no feed item to share
        if (feedItem == null) {
            showShareErrorDialog(context);
            return;
        }
        // Remembers the feed item and its channel
        this.feed = feedItem;
        this.mChannelId = contentChannelId;

        final ArrayList<PackageInfo> packagesForFeedItem = getSharePackagesForFeed(context, feedItem);
        otherShareInfos = queryOtherShareInfos(context);

        // With no target at all, it shows the error alert and tracks a ZERO_SIZE reaction, leaving
        // packageInfos unchanged.
        if (packagesForFeedItem.size() == 0 && otherShareInfos.size() == 0) {
            showShareErrorDialog(context);
            FeedTrackEvent eventTrackData = new FeedTrackEvent(mFromLocation,
                    "ADV:ShareButton:error", feedItem.getId(), feedItem.getFeedItemId(),
                    mChannelId, null, mPosition, mProfileId, null, null, feedItem.isFeatured());
            eventTrackData.setContentType("ZERO_SIZE");
            eventTrackData.setSource(getString(R.string.share_error));
            CommonTrackingUtil.trackFeedItemReaction(eventTrackData);
            return;
        }

        packageInfos = packagesForFeedItem;

        // The context must be an AppCompatActivity here, because the sheet is shown through its
        // fragment manager.
        showShareDialog((AppCompatActivity) context);
    }


    /**
     * First keeps the allowed packages whose SocialApp is available for the item, then matches
     * them against installed packages in allowed-list order. For example, allowed [A, B] with only
     * A available and installed [A, C] gives [A's PackageInfo]. If either list is empty, the
     * result is empty. Every allowed package needs an entry in socialAppHashMap.
     */
    public final ArrayList<PackageInfo> getSharePackagesForFeed(Context context, Feed feedItem) {
        List<String> allowedAppPackages = Arrays.asList(context.getResources()
                .getStringArray(R.array.allowed_app_packages));
        List<String> availablePackagesForFeedItem = new ArrayList<>();
        SocialApp socialApp = null;
        for (String allowedAppPackageName : allowedAppPackages) {
            socialApp = socialAppHashMap.get(allowedAppPackageName);
            if (socialApp.isAvailableFor(feedItem)) {
                availablePackagesForFeedItem.add(allowedAppPackageName);
            }
        }
        List<PackageInfo> installedPackages = context.getPackageManager()
                .getInstalledPackages(0);
        ArrayList<PackageInfo> packagesForFeedItem = new ArrayList<>();
        if (!installedPackages.isEmpty() && !availablePackagesForFeedItem.isEmpty()) {
            for (String availablePackageName : availablePackagesForFeedItem) {
                for (PackageInfo packageInfo : installedPackages) {
                    if (availablePackageName.equals(packageInfo.packageName)) {
                        packagesForFeedItem.add(packageInfo);
                    }
                }
            }
        }
        return packagesForFeedItem;
    }

    public String getChannelId() {
        return mChannelId;
    }

    /**
     * Does the same installed-against-allowed match without the availability check, so the invite
     * sheet offers every allowed installed app. A package listed twice in the array appears twice.
     */
    public final ArrayList<PackageInfo> getInstalledSharePackages(Context context) {
        final ArrayList<PackageInfo> packages = new ArrayList<>();
        List<String> allowedAppPackages = Arrays.asList(
                context.getResources().getStringArray(R.array.allowed_app_packages));
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);

        for (String allowedPackage : allowedAppPackages) {
            for (PackageInfo p : installedPackages) {
                if (StringUtils.equals(allowedPackage, p.packageName)) {
                    packages.add(p);
                }
            }
        }
        return packages;
    }

    /**
     * The feed item id is read from the launch intent rather than from mFeedItemId. The sheet is
     * shown under the tag that hasOpenShareDialog checks.
     */
    public final void showOverflowMenu(AppCompatActivity activity) {
        BottomSheetOverFlowMenu menuDialog = BottomSheetOverFlowMenu.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("feed_item_id", getIntent().getStringExtra("com.weldatra.advodroid.customtabs.FEED_ID"));
        bundle.putString("location", mFromLocation);
        bundle.putString("profile_id", mProfileId);
        bundle.putString("content_channel_id", mChannelId);
        bundle.putString("position", mPosition);
        menuDialog.setArguments(bundle);
        menuDialog.show(activity.getSupportFragmentManager(), "BottomSheetOverFlowMenu");
    }
}
