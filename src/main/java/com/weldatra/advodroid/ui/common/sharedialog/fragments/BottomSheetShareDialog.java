/*
 * Bottom sheet that lists the apps a feed item or an invite link can be shared to, hosted by a
 * ShareIntentBlankActivity. onCreateDialog injects dependencies and reads tracking values from the
 * arguments. setupDialog builds the grid of targets from the activity and wires the sheet's show
 * and drag callbacks. A tap passes the EventQueue click check and reaches performShare, which on a
 * new thread either sends an invite message or dispatches a feed share that records engagement,
 * queues a share job and starts the target app. Cancelling tracks a cancel event, hiding the sheet
 * or certain landscape drags finish the host activity, and detaching posts a CLOSE
 * ShareDialogEvent.
 */
package com.weldatra.advodroid.ui.common.sharedialog.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.EngagementRequest;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.databinding.ShareListBinding;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.ShareDialogEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.PostShareJob;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.ui.common.sharedialog.ShareListAdapter;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.SetIntent;
import com.weldatra.advodroid.util.SocialApp;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class BottomSheetShareDialog extends BottomSheetDialogFragment  {

    private ShareListBinding binding;
    private ShareListAdapter adapter;
    /**
     * True while the last onSlide offset was not below the one before it, meaning the sheet was
     * moving up or holding still. It is also cleared on reaching STATE_EXPANDED and on rotating to
     * portrait.
     */
    private boolean expanded;
    /**
     * Last offset reported by onSlide; the next offset is compared against it to get the
     * direction.
     */
    private float slideOffset;
    /**
     * Last sheet state recorded by the callback, other than -1. setupDialog resets it to 0, which
     * matches neither EXPANDED nor SETTLING. The DRAGGING case reads it as the state before the
     * drag began.
     */
    private int state;
    /**
     * Orientation as last seen in onShow or onConfigurationChanged; it decides whether a drag
     * closes the host activity.
     */
    private boolean landscape;

    public ShareListAdapter getAdapter() {
        return adapter;
    }

    @Inject
    EventQueue mEventQueue;

    @Inject
    ApiJobManagerHandler mJobManagerHandler;

    /**
     * Tracking values read from the fragment arguments. A non-blank inviteFriendsUrl switches both
     * sharing and cancel tracking from the feed flow to the invite flow.
     */
    private String location, contentChannelId, position, profileId, inviteFriendsUrl;

    @Inject
    FeedsActionRepository feedsActionRepository;

    public static BottomSheetShareDialog newInstance() {
        return new BottomSheetShareDialog();
    }

    /**
     * Reads the application's resources rather than this fragment's, so the answer does not need
     * an attached activity.
     */
    public static boolean isLandscapeOrientation() {
        return WeldaTraApplication.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Every Exception, including a failed cast of the host or a null feed, is caught and printed,
     * so a tracking failure does not stop the cancel from going on to the superclass.
     */
    private void trackCancellation(){
        try {
            if(StringUtils.isNotBlank(inviteFriendsUrl)){
                CommonTrackingUtil.trackOrganizationLink(new FeedTrackEvent().setEventName( "ADV:Invite:cancel").setContentType("-1").setSource("cancelled by user"));
            } else {
                Feed feed = ((ShareIntentBlankActivity)getActivity()).getFeed();
                CommonTrackingUtil.trackFeedItemReaction(new FeedTrackEvent(location,  "ADV:ShareButton:cancel",feed.getId(), feed.getFeedItemId(), contentChannelId,null,position,profileId, feed.isFeatured()));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    //If the user cancels dialog then call this method.
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        trackCancellation();
        super.onCancel(dialog);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Resizing happens only when the host reports itself as flexible. The cast requires the
        // host to be a ShareIntentBlankActivity.
        if(((ShareIntentBlankActivity) getActivity()).isFlexible()) {
            // Rescale the Dialog according to the screen rotation
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
            // In landscape the window takes 70% of the screen width; for example, 1920 px gives
            // (int)(1920 * 0.70) = 1344 px. In portrait it takes the full width. The height -1 is
            // ViewGroup.LayoutParams.MATCH_PARENT.
            getDialog().getWindow().setLayout(
                    landscape ? (int) (metrics.widthPixels * 0.70) : metrics.widthPixels,
                    -1);

            // design_bottom_sheet is the container the Material BottomSheetDialog wraps its
            // content in, so the sheet's behavior is taken from that view.
            BottomSheetBehavior mBehavior =  BottomSheetBehavior.from((FrameLayout)
                    getDialog().findViewById(R.id.design_bottom_sheet));

            // Landscape skips the collapsed state and opens fully. Portrait drops back to
            // collapsed and clears expanded, so a later drag takes the not-expanded branch until
            // an upward slide sets it again.
            if (landscape) {
                mBehavior.setSkipCollapsed(true);
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                expanded = false;
            }
        }

    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection has to happen here, before setupDialog runs, because the tap callback uses
        // mEventQueue and the share path uses the job handler and repository.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectBottomSheetShareDialog(this);
        // Arguments are read only on first creation, not when restoring from saved state.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                location = getArguments().getString("location");
                contentChannelId = getArguments().getString("content_channel_id");
                position = getArguments().getString("position");
                profileId = getArguments().getString("profile_id");
                inviteFriendsUrl  = getArguments().getString("share_invite_friends_url");


            }
        }            
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDetach() {
        // Posting CLOSE on detach reaches EventBus subscribers whichever way the sheet was closed:
        // tap, cancel, hide or activity finish.
        EventBus.getDefault().post(new ShareDialogEvent(ApplicationConstants.ShareDialogEventType.CLOSE));
        super.onDetach();
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        // Reset so that the first DRAGGING event is not treated as coming from EXPANDED or
        // SETTLING.
        state = 0;

        // The focus view serves only as the layout-params parent. Because attachToRoot is false,
        // the root is not added to it; it is set on the dialog below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.custom_share_drawer, (ViewGroup) dialog.getCurrentFocus(), false);


        // Taps are gated by mEventQueue, so this callback relies on the injection done in
        // onCreateDialog.
        ActionCallback<ShareDataModel> actionCallback = (ShareDataModel shareDataModel) -> {
              if(mEventQueue.shouldFire(EventQueue.CLICK)){
                    performShare(shareDataModel);
                }
        };



        // The target list comes from the host activity, so the cast fails outside a
        // ShareIntentBlankActivity. The grid shows three targets per row.
        ArrayList<ShareDataModel> shareDataModels =   (( ShareIntentBlankActivity) getActivity()).buildShareDataModels();
        setAdapter(new ShareListAdapter(shareDataModels, actionCallback));
        binding.shareList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.shareList.setAdapter(getAdapter());
        dialog.setContentView(binding.getRoot());
        // Sizing and drag handling are set up when the dialog is shown, using the same landscape
        // rule as onConfigurationChanged.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog d = (BottomSheetDialog) dialog;
                if(isLandscapeOrientation()){
                    DisplayMetrics metrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // Same 70% width rule as onConfigurationChanged; portrait keeps the default
                    // width.
                    d.getWindow().setLayout(
                            (int)  (metrics.widthPixels * 0.70),
                            -1);
                }
                BottomSheetBehavior behaviour = BottomSheetBehavior.from((FrameLayout) d.findViewById(R.id.design_bottom_sheet));
                // Stored for the drag handling below, which decides from it whether a drag
                // finishes the activity.
                landscape = isLandscapeOrientation();
                if (landscape) {
                    behaviour.setSkipCollapsed(true);
                    behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

                behaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Only HIDDEN, EXPANDED and DRAGGING are handled; every other state just
                        // updates the recorded state below.
                        switch (newState) {

                            case BottomSheetBehavior.STATE_HIDDEN:
                                // Hiding the sheet finishes the host activity, which in turn
                                // detaches this fragment and posts CLOSE.
                                finishActivity((AppCompatActivity) getActivity());
                                break;
                            case BottomSheetBehavior.STATE_EXPANDED:
                                // Reaching EXPANDED clears expanded. In landscape, a drag that
                                // starts from the expanded sheet therefore takes the finish branch
                                // unless an onSlide call has set expanded again first.
                                setExpanded(false);
                                break;
                            case BottomSheetBehavior.STATE_DRAGGING:
                                // Worked cases. In landscape, with state EXPANDED and expanded
                                // false, the activity finishes. With state SETTLING and expanded
                                // true (the last slide went up), the sheet is pushed back to
                                // EXPANDED. In portrait no branch here finishes the activity.
                                if (state == BottomSheetBehavior.STATE_EXPANDED
                                        || state == BottomSheetBehavior.STATE_SETTLING) {

                                    if (isExpanded()) {
                                        behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
                                    } else {
                                        if (landscape) {
                                            finishActivity((AppCompatActivity) getActivity());
                                        }
                                    }
                                } else if (landscape) {
                                    finishActivity((AppCompatActivity) getActivity());
                                }
                                break;
                        }
                        if (newState != -1) {
                            state = newState;
                        }

                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        // The new offset is compared with the stored one before it is saved, so
                        // the order of these two calls matters. For example, 0.4 followed by 0.6
                        // sets expanded true, while 0.6 followed by 0.4 sets it false.
                        setExpanded(slideOffset >= getSlideOffset());
                        setSlideOffset(slideOffset);
                    }
                });
            }
        });
    }

    /**
     * Captures the activity on the calling thread, then shares and dismisses on a new thread, so
     * the share paths below run off the UI thread. The invite flow wins when inviteFriendsUrl is
     * not blank; otherwise the host's current feed and channel id are shared.
     */
    public void performShare(ShareDataModel shareDataModel) {
        final ShareIntentBlankActivity activity = (ShareIntentBlankActivity) getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
            	if(StringUtils.isNotBlank(inviteFriendsUrl)){
            		shareInvite(shareDataModel,inviteFriendsUrl);
            	} else {
            		shareFeed(activity, shareDataModel, activity.getFeed(), activity.getChannelId());
            	}
                // Dismiss runs after whichever branch was taken has returned.
                dismiss();
            }
        }).start();
    }

    private boolean isExpanded() {
        return expanded;
    }
    /**
     * Both setters return the value they assign; callers here ignore it.
     */
    private boolean setExpanded(boolean expanded) {
        return this.expanded = expanded;
    }

    private float getSlideOffset() {
        return slideOffset;
    }

    private float setSlideOffset(float slideOffset) {
        return this.slideOffset = slideOffset;
    }

    /**
     * getActivity() returns null once the fragment is detached, which a late sheet callback can
     * hit.
     */
    private void finishActivity(AppCompatActivity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    public void setAdapter(ShareListAdapter adapter) {
        this.adapter = adapter;
    }



    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * There are two paths. A target without PackageInfo, i.e. a plain ResolveInfo, gets a send
     * intent built here. A PackageInfo target gets its intent from the matching SocialApp in the
     * host's map. In both paths, engagement is submitted and the shared network recorded before
     * the target activity starts.
     */
    private void dispatchShare(ShareIntentBlankActivity activity, ShareDataModel shareDataModel, Feed feed, String channelId) {

        if (shareDataModel.getPackageInfo() == null) {
            EventBus.getDefault().post(new ShareDialogEvent(ApplicationConstants.ShareDialogEventType.DISMISS));

            // The email intent is used only for the package named by
            // R.string.outlook_package_name, and only when the feed has both a background image
            // URL and share text. For example, an Outlook target with an empty background image
            // URL falls to the plain-text branch and shares only feed.getShortUrl().
            Intent share;

            //email images and text attached (Outlook only)
            if (shareDataModel.getResolveInfo().activityInfo.packageName.equals(getString(R.string.outlook_package_name))
                    && !TextUtils.isEmpty(feed.getBackgroundImageUrl())
                    && !TextUtils.isEmpty(feed.getTextToShare())) {
                share = SetIntent.buildEmailIntent(
                        activity,
                        shareDataModel.getResolveInfo().activityInfo.packageName,
                        feed);

            } else {
                share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.setPackage(shareDataModel.getResolveInfo().activityInfo.packageName);
                share.putExtra(Intent.EXTRA_TEXT, feed.getShortUrl());
            }


            // channelId may be empty here; submitEngagement then falls back to the feed's first
            // content channel id.
            submitEngagement( activity, shareDataModel.getResolveInfo().activityInfo.packageName, feed, channelId );

            // subscribe() with no handlers starts the call and discards its result.
            feedsActionRepository
                    .addSharedNetwork(feed.getFeedItemId(), shareDataModel.getResolveInfo().activityInfo.packageName)
                    .subscribe();

            activity.startActivity(share);
        } else {
            // The host's map must hold a SocialApp for each PackageInfo target, or the call on the
            // lookup result fails. If createShareIntent returns null, nothing is started, recorded
            // or dismissed here.
            Intent intent = ((SocialApp) activity.getSocialAppHashMap().get(shareDataModel.getPackageInfo().packageName)).createShareIntent(activity, shareDataModel.getPackageInfo(), feed);
            if (intent != null) {

                // resolveActivity checks that an installed activity can handle the intent before
                // anything is recorded or started.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {

                    submitEngagement( activity, shareDataModel.getPackageInfo().packageName, feed, channelId );

                    feedsActionRepository
                            .addSharedNetwork(feed.getFeedItemId(), shareDataModel.getPackageInfo().packageName)
                            .subscribe();

                    activity.startActivity(intent);
                }
                else {
                    // No toast is shown when the activity is finishing. The toast is posted to the
                    // UI thread because this code runs on the thread started in performShare.
                    if (!activity.isFinishing()) {
                        final String action =intent.getAction();
                        activity.runOnUiThread( new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(activity, getString(R.string.unexpected_intent_action, action), Toast.LENGTH_LONG);
                            }                                });

                    }
                    // Dismisses whether or not the toast was shown.
                    dismiss();
                }
            }
        }
    }

    /**
     * shareInvite and shareFeed are thin wrappers naming the two flows that performShare picks
     * between.
     */
    private void shareInvite(ShareDataModel shareDataModel, String inviteUrl) {
		sendInviteMessage(shareDataModel,inviteUrl);
	}
	private void shareFeed(ShareIntentBlankActivity activity, ShareDataModel shareDataModel, Feed feed, String channelId)
	{
    	dispatchShare(activity,shareDataModel,feed,channelId);
    }


	/**
	 * A ResolveInfo target takes priority for the package name; otherwise the PackageInfo's
	 * package is used. The message and subject come from string templates filled with the program
	 * name, the brand name and the invite URL, and the intent is limited to that one package.
	 */
	private void sendInviteMessage(ShareDataModel shareDataModel,String inviteUrl)
	{
    	String packageName;
    	if(shareDataModel.getResolveInfo() != null){
           packageName=shareDataModel.getResolveInfo().activityInfo.packageName;
        } else {
           packageName=shareDataModel.getPackageInfo().packageName;
        }
    	CommonTrackingUtil
    		.trackOrganizationLink(new FeedTrackEvent().setEventName( "ADV:Invite:success").setUrl(inviteFriendsUrl).setSocialAppPackage(packageName));
    	String brand = StateManager.getBrandName(getContext());
    	String program = StateManager.getProgramName(getContext());
    	String template = getString( R.string.invite_message_template, program, brand, inviteUrl);
    	String subject = getString( R.string.invite_message_subject_template,program);
    	
    	Intent i = new Intent(Intent.ACTION_SEND);
    	i.setType("text/plain");
    	i.setPackage(packageName);
    	i.putExtra(Intent.EXTRA_TEXT,template);
    	i.putExtra(Intent.EXTRA_SUBJECT,subject);
    	startActivity(i);
    }


    /**
     * Builds one EngagementRequest holding a single engagement with a single share attribute
     * (short URL plus target package), then queues it as a PostShareJob. When contentChannelId is
     * null or empty, the feed's first content channel id is used, which requires that list to be
     * non-empty. The job itself still receives the original contentChannelId.
     */
    private void submitEngagement( ShareIntentBlankActivity activity, String socialAppPackage, Feed feed, String contentChannelId)
    {

        // Engagement for Sharing
        String channelId =
                StringUtils.isEmpty( contentChannelId ) ?
                        feed.getAttributes().getContentChannelIds().get( 0 ) :
                        contentChannelId;


        // Engage Share Action
        List<EngagementRequest.RequestEngagement.ShareAttribute> shareAttributes = new ArrayList<>();
        shareAttributes.add( new EngagementRequest.RequestEngagement.ShareAttribute( feed.getShortUrl(), socialAppPackage ) );

        List<EngagementRequest.RequestEngagement> shareEngagements = new ArrayList<>();
        shareEngagements.add( new EngagementRequest.RequestEngagement( channelId, shareAttributes ) );

        EngagementRequest shareEngagementRequest = new EngagementRequest( shareEngagements, feed.getId(), StateManager.getAppStateKeyFromContext( activity ) );


        this.enqueueShareJob( feed, contentChannelId, shareEngagementRequest );
    }

    private void enqueueShareJob( Feed feed, String contentChannelId, EngagementRequest shareEngagementRequest )
    {
        // Hands the job to the job manager's background add. Besides the request, the job carries
        // position, location and profileId from the arguments.
        mJobManagerHandler.getJobManager().addJobInBackground( new PostShareJob( feed, shareEngagementRequest, contentChannelId, position, location, profileId ) );
    }


}
