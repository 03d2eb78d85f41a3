/*
 * Declares one void method per type that takes shared dependencies. The caller, or the platform,
 * constructs the object and passes it in to be filled, so no method creates or returns anything.
 * WeldaTraApplication.initDependencies builds the implementation through
 * SCComponentsMap.Initializer.createGraph. It hands createGraph the application and the
 * ServiceInfo that initServiceInfo creates just before, and stores the result in the graph field.
 * Other code reaches the graph through WeldaTraApplication.getSharedGraph(), which returns null
 * until onCreate has reached initDependencies. That step comes after initLeakCanary, Fabric,
 * installSecurityProvider, loadApiPrefixes, FileUtil.init and initUniqueId, so none of those steps
 * can use the graph.
 */
package com.weldatra.advodroid;

import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.SuperActivity;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment;
import com.weldatra.advodroid.activityfeed.paging.ActivityFeedPagingAdapter;
import com.weldatra.advodroid.activityfeed.paging.FeedsLoadingManager;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreFragment;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxFragment;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment;
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsFragment;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.data.AssistantDataSourceFactory;
import com.weldatra.advodroid.assistantredux.data.AssistantPageListDataSource;
import com.weldatra.advodroid.assistantredux.data.AssistantResourcesPageKeyedDataSource;
import com.weldatra.advodroid.assistantredux.data.AssistantServicesPageKeyedDataSource;
import com.weldatra.advodroid.assistantredux.data.TodoBoundaryCallback;
import com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel;
import com.weldatra.advodroid.assistantredux.models.NotificationCardModel;
import com.weldatra.advodroid.assistantredux.search.AllCommandsFragment;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment;
import com.weldatra.advodroid.contentlists.fragment.RecentActivityListFragment;
import com.weldatra.advodroid.contentlists.fragment.SearchViewAllListFragment;
import com.weldatra.advodroid.contentlists.fragment.SubmitSummaryListFragment;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.SliderImageView;
import com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment;
import com.weldatra.advodroid.deeplinking.DeepLinkingFragment;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler;
import com.weldatra.advodroid.explore.ExploreActivity;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.job.misc.FetchFeedItemJob;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob;
import com.weldatra.advodroid.job.useractions.AssistantActionJob;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob;
import com.weldatra.advodroid.job.useractions.ContentViewedJob;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.job.useractions.ImageUploadJob;
import com.weldatra.advodroid.job.useractions.LikeContentJob;
import com.weldatra.advodroid.job.useractions.PostShareJob;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.job.useractions.SubmitContentJob;
import com.weldatra.advodroid.job.useractions.UpdateContentJob;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.note.NoteActivity;
import com.weldatra.advodroid.preferences.PrimarySettingsFragment;
import com.weldatra.advodroid.preferences.SCPreferencesFragment;
import com.weldatra.advodroid.pushnotification.PushNotificationManager;
import com.weldatra.advodroid.submitcontent.SubmissionHandler;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.userprofile.UserProfileAdapter;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;
import com.weldatra.advodroid.util.DeviceToken;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;

/**
 * Graph for sharing dependencies across the application. Create new methods for each Type requiring
 * injection.
 */
public interface SCGraph {
    /**
     * initDependencies calls this immediately after createGraph returns, on the main onCreate
     * path. Later steps read the fields this call is meant to fill: initInstallTracking, running
     * on the io scheduler, passes mCachemanager to InstallReferredDeeplink, and
     * onActivityDestroyed disposes globalCompositeDisposable. Moving this call later, or moving
     * those steps earlier, leaves them reading null. Android constructs the application object
     * itself, which is why it is passed in here rather than built by the graph.
     */
    void injectWeldaTraApplication(WeldaTraApplication weldaTraApplication);

    void injectAssetsLoadingActivity(AssetsLoadingActivity assetsLoadingActivity);

    void injectCommentsWebViewActivity(CommentsWebViewActivity commentsWebViewActivity);

    void injectFeedWebViewActivity(FeedWebViewActivity feedWebViewActivity);

    void injectMainActivity(MainActivity mainActivity);

    /**
     * SuperActivity, BaseContentListFragment, BaseQuestionCardModel, BaseAuthorizationManager and
     * BaseArticleCardClickHandler each have their own method, beside methods for other types.
     * Every method has a distinct name, so a call always reaches the method it names, whatever the
     * runtime class of the argument.
     */
    void injectSuperActivity(SuperActivity superActivity);

    void injectWelcomeActivity(WelcomeActivity welcomeActivity);

    void injectActivityFeedAdapter(ActivityFeedAdapter activityFeedAdapter);

    void injectOnboardingQuestionsCardDataModel(OnboardingQuestionsCardDataModel onboardingQuestionsCardDataModel);

    void injectOnboardingVideoCardDataModel(OnboardingVideoCardDataModel onboardingVideoCardDataModel);

    void injectBaseQuestionCardModel(BaseQuestionCardModel baseQuestionCardModel);

    void injectFeedsFragment(FeedsFragment feedsFragment);

    void injectFeedFragment(FeedFragment feedFragment);

    void injectActivityFeedPagingAdapter(ActivityFeedPagingAdapter activityFeedPagingAdapter);

    void injectFeedsLoadingManager(FeedsLoadingManager feedsLoadingManager);

    void injectVisibilityTracker(VisibilityTracker visibilityTracker);

    void injectConfigurationReader(ConfigurationReader configurationReader);

    void injectAssistantContentActivity(AssistantContentActivity assistantContentActivity);

    void injectAssistantExploreFragment(AssistantExploreFragment assistantExploreFragment);

    void injectAssistantInboxFragment(AssistantInboxFragment assistantInboxFragment);

    void injectAssistantLandingFragment(AssistantLandingFragment assistantLandingFragment);

    void injectAssistantNotificationsFragment(AssistantNotificationsFragment assistantNotificationsFragment);

    void injectAssistantDetailsFragment(AssistantDetailsFragment assistantDetailsFragment);

    void injectAssistantUserActionsHandler(AssistantUserActionsHandler assistantUserActionsHandler);

    void injectAssistantDataSourceFactory(AssistantDataSourceFactory assistantDataSourceFactory);

    void injectAssistantPageListDataSource(AssistantPageListDataSource assistantPageListDataSource);

    void injectAssistantResourcesPageKeyedDataSource(AssistantResourcesPageKeyedDataSource assistantResourcesPageKeyedDataSource);

    void injectAssistantServicesPageKeyedDataSource(AssistantServicesPageKeyedDataSource assistantServicesPageKeyedDataSource);

    void injectTodoBoundaryCallback(TodoBoundaryCallback todoBoundaryCallback);

    void injectNotificationCardItemModel(NotificationCardItemModel notificationCardItemModel);

    void injectNotificationCardModel(NotificationCardModel notificationCardModel);

    void injectAllCommandsFragment(AllCommandsFragment allCommandsFragment);

    void injectAssistantSearchFragment(AssistantSearchFragment assistantSearchFragment);

    void injectCarouselCardListAdapter(CarouselCardListAdapter carouselCardListAdapter);

    void injectChannelFeedActivity(ChannelFeedActivity channelFeedActivity);

    void injectBookmarkListFragment(BookmarkListFragment bookmarkListFragment);

    void injectLikesListFragment(LikesListFragment likesListFragment);

    void injectRecentActivityListFragment(RecentActivityListFragment recentActivityListFragment);

    void injectSearchViewAllListFragment(SearchViewAllListFragment searchViewAllListFragment);

    void injectSubmitSummaryListFragment(SubmitSummaryListFragment submitSummaryListFragment);

    void injectCustomTabBroadcastReceiver(CustomTabBroadcastReceiver customTabBroadcastReceiver);

    void injectSCActionClickHandler(SCActionClickHandler scActionClickHandler);

    void injectSliderImageView(SliderImageView sliderImageView);

    void injectContentDeepLinkDialogFragment(ContentDeepLinkDialogFragment contentDeepLinkDialogFragment);

    void injectDeepLinkingFragment(DeepLinkingFragment deepLinkingFragment);

    void injectDeeplinkHandler(DeeplinkHandler deeplinkHandler);

    /**
     * onActivityResumed launches this activity with startActivity and an intent from createIntent,
     * so the system constructs it. Its dependencies can only arrive through a call like this one,
     * not through the intent. createIntent gets false when the session guard is enabled and true
     * on the remind-only path.
     */
    void injectDeviceSessionGuardActivity(DeviceSessionGuardActivity deviceSessionGuardActivity);

    /**
     * WeldaTraApplication's resume check calls DeviceSessionGuardManager.shouldShowSessionGuard()
     * as a static method. That call runs whether or not any instance has been passed here.
     */
    void injectDeviceSessionGuardManager(DeviceSessionGuardManager deviceSessionGuardManager);

    void injectPasswordLoginIdentityFragment(PasswordLoginIdentityFragment passwordLoginIdentityFragment);

    void injectProfileEventsHandler(ProfileEventsHandler profileEventsHandler);

    void injectSnackBarEventsHandler(SnackBarEventsHandler snackBarEventsHandler);

    void injectSwitchProgramEventHandler(SwitchProgramEventHandler switchProgramEventHandler);

    void injectExploreActivity(ExploreActivity exploreActivity);

    void injectLogoutJob(LogoutJob logoutJob);

    void injectFetchFeedItemJob(FetchFeedItemJob fetchFeedItemJob);

    void injectAcknowledgeNotificationJob(AcknowledgeNotificationJob acknowledgeNotificationJob);

    void injectAssistantActionJob(AssistantActionJob assistantActionJob);

    void injectBookmarkContentJob(BookmarkContentJob bookmarkContentJob);

    void injectContentViewedJob(ContentViewedJob contentViewedJob);

    void injectFollowChannelJob(FollowChannelJob followChannelJob);

    void injectImageUploadJob(ImageUploadJob imageUploadJob);

    void injectLikeContentJob(LikeContentJob likeContentJob);

    void injectPostShareJob(PostShareJob postShareJob);

    void injectResetUnviewedCounterJob(ResetUnviewedCounterJob resetUnviewedCounterJob);

    void injectSubmitAnswerJob(SubmitAnswerJob submitAnswerJob);

    void injectSubmitContentJob(SubmitContentJob submitContentJob);

    void injectUpdateContentJob(UpdateContentJob updateContentJob);

    void injectUpdateProgramMemberShipJob(UpdateProgramMemberShipJob updateProgramMemberShipJob);

    void injectUploadProfileImageJob(UploadProfileImageJob uploadProfileImageJob);

    void injectUploadVideoJob(UploadVideoJob uploadVideoJob);

    void injectLoginBootStrapActivity(LoginBootStrapActivity loginBootStrapActivity);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectLoginRegistrationFragment(LoginRegistrationFragment loginRegistrationFragment);

    void injectAuthorizationActivity(AuthorizationActivity authorizationActivity);

    void injectBaseAuthorizationManager(BaseAuthorizationManager baseAuthorizationManager);

    void injectMultiTenantLoginActivity(MultiTenantLoginActivity multiTenantLoginActivity);

    void injectMultitenantLoginRegistrationFragment(MultitenantLoginRegistrationFragment multitenantLoginRegistrationFragment);

    void injectMultitenantProgamListActivity(MultitenantProgamListActivity multitenantProgamListActivity);

    void injectProgramListActivity(ProgramListActivity programListActivity);

    void injectNoteActivity(NoteActivity noteActivity);

    void injectPrimarySettingsFragment(PrimarySettingsFragment primarySettingsFragment);

    void injectSCPreferencesFragment(SCPreferencesFragment scPreferencesFragment);

    void injectPushNotificationManager(PushNotificationManager pushNotificationManager);

    void injectSubmissionHandler(SubmissionHandler submissionHandler);

    void injectSubmissionStatsFragment(SubmissionStatsFragment submissionStatsFragment);

    void injectSubmitContentActivity(SubmitContentActivity submitContentActivity);

    void injectChannelsSelectionActivity(ChannelsSelectionActivity channelsSelectionActivity);

    void injectContentPickerManager(ContentPickerManager contentPickerManager);

    void injectBaseContentListFragment(BaseContentListFragment baseContentListFragment);

    void injectBaseArticleCardClickHandler(BaseArticleCardClickHandler baseArticleCardClickHandler);

    void injectShareIntentBlankActivity(ShareIntentBlankActivity shareIntentBlankActivity);

    void injectBottomSheetOverFlowMenu(BottomSheetOverFlowMenu bottomSheetOverFlowMenu);

    void injectBottomSheetShareDialog(BottomSheetShareDialog bottomSheetShareDialog);

    void injectConfirmIdentityActivity(ConfirmIdentityActivity confirmIdentityActivity);

    void injectUserProfileActivity(UserProfileActivity userProfileActivity);

    void injectUserProfileAdapter(UserProfileAdapter userProfileAdapter);

    void injectUserProfileEditFragment(UserProfileEditFragment userProfileEditFragment);

    void injectUserProfileFragment(UserProfileFragment userProfileFragment);

    void injectDeviceToken(DeviceToken deviceToken);

    /**
     * WeldaTraApplication.getProgramDataHelper builds ProgramDataHelper lazily with new, passing
     * the application and ProcessLifecycleOwner.get(), rather than taking it from the graph.
     * endSession sets that static reference to null, so the next onActivityResumed creates a fresh
     * object. Anything this method has filled belongs to one instance, so a recreated helper does
     * not inherit it from the old one.
     */
    void injectProgramDataHelper(ProgramDataHelper programDataHelper);

    void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity);
}
