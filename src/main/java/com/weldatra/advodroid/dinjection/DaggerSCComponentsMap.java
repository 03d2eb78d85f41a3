/*
 * Builds and holds a dependency graph: a Builder collects four module objects, initialize turns
 * them into a web of Provider fields, and the inject methods copy those providers' values into
 * objects created elsewhere, such as activities, fragments, jobs, adapters and handlers. Nearly
 * every provider is wrapped in Dagger's DoubleCheck, so its object is made on the first get() and
 * the same one is handed out afterward, which makes services, repositories and cache managers
 * shared by everything injected from one graph. initialize only wires providers together; the
 * wrapped objects are built lazily on first use. View models are reached through a class-keyed map
 * that createViewModelFactory wraps in a new ViewModelFactory on each call.
 */
package com.weldatra.advodroid.dinjection;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.WeldaTraApplication_MembersInjector;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.AssetsLoadingActivity_MembersInjector;
import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.activity.CommentsWebViewActivity_MembersInjector;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.activity.FeedWebViewActivity_MembersInjector;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.MainActivity_MembersInjector;
import com.weldatra.advodroid.activity.SuperActivity;
import com.weldatra.advodroid.activity.SuperActivity_MembersInjector;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.activity.WelcomeActivity_MembersInjector;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter_MembersInjector;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel_MembersInjector;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel_MembersInjector;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel_MembersInjector;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment_MembersInjector;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment_MembersInjector;
import com.weldatra.advodroid.activityfeed.paging.ActivityFeedPagingAdapter;
import com.weldatra.advodroid.activityfeed.paging.ActivityFeedPagingAdapter_MembersInjector;
import com.weldatra.advodroid.activityfeed.paging.FeedsLoadingManager;
import com.weldatra.advodroid.activityfeed.paging.FeedsLoadingManager_MembersInjector;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker_MembersInjector;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.network.ErrorHandler_Factory;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader_Factory;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader_MembersInjector;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.assistant.AssistantContentActivity_MembersInjector;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreFragment;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreFragment_MembersInjector;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel_Factory;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxFragment;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxFragment_MembersInjector;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxViewModel;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxViewModel_Factory;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment_MembersInjector;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingViewModel;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingViewModel_Factory;
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsFragment;
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsFragment_MembersInjector;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment_MembersInjector;
import com.weldatra.advodroid.assistantredux.AssistantDetailsViewModel;
import com.weldatra.advodroid.assistantredux.AssistantDetailsViewModel_Factory;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler_MembersInjector;
import com.weldatra.advodroid.assistantredux.data.AssistantDataSourceFactory;
import com.weldatra.advodroid.assistantredux.data.AssistantDataSourceFactory_MembersInjector;
import com.weldatra.advodroid.assistantredux.data.AssistantPageListDataSource;
import com.weldatra.advodroid.assistantredux.data.AssistantPageListDataSource_MembersInjector;
import com.weldatra.advodroid.assistantredux.data.AssistantResourcesPageKeyedDataSource;
import com.weldatra.advodroid.assistantredux.data.AssistantResourcesPageKeyedDataSource_MembersInjector;
import com.weldatra.advodroid.assistantredux.data.AssistantServicesPageKeyedDataSource;
import com.weldatra.advodroid.assistantredux.data.AssistantServicesPageKeyedDataSource_MembersInjector;
import com.weldatra.advodroid.assistantredux.data.TodoBoundaryCallback;
import com.weldatra.advodroid.assistantredux.data.TodoBoundaryCallback_MembersInjector;
import com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel;
import com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel_MembersInjector;
import com.weldatra.advodroid.assistantredux.models.NotificationCardModel;
import com.weldatra.advodroid.assistantredux.models.NotificationCardModel_MembersInjector;
import com.weldatra.advodroid.assistantredux.search.AllCommandsFragment;
import com.weldatra.advodroid.assistantredux.search.AllCommandsFragment_MembersInjector;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment_MembersInjector;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchViewModel;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchViewModel_Factory;
import com.weldatra.advodroid.cache.AssistantDataCacheManager_Factory;
import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.CacheManager_Factory;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager_Factory;
import com.weldatra.advodroid.cache.EventCache;
import com.weldatra.advodroid.cache.EventCache_Factory;
import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.cache.FeedsCacheManager_Factory;
import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.cache.JobCacheManager_Factory;
import com.weldatra.advodroid.cache.ProfileDataCacheManager;
import com.weldatra.advodroid.cache.ProfileDataCacheManager_Factory;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter_MembersInjector;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.RecentActivityListFragment;
import com.weldatra.advodroid.contentlists.fragment.RecentActivityListFragment_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.SearchViewAllListFragment;
import com.weldatra.advodroid.contentlists.fragment.SearchViewAllListFragment_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.SubmitSummaryListFragment;
import com.weldatra.advodroid.contentlists.fragment.SubmitSummaryListFragment_MembersInjector;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver_MembersInjector;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.SCActionClickHandler_MembersInjector;
import com.weldatra.advodroid.customviews.SliderImageView;
import com.weldatra.advodroid.customviews.SliderImageView_MembersInjector;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.assistant.AssistantDataRepository_Factory;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.assistant.datasource.AssistantDataSource_Factory;
import com.weldatra.advodroid.datarepository.assistant.datasource.RemoteAssistantDataSource_Factory;
import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory_Factory;
import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository_Factory;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource_Factory;
import com.weldatra.advodroid.datarepository.channels.datasource.RemoteChannelDataSource;
import com.weldatra.advodroid.datarepository.channels.datasource.RemoteChannelDataSource_Factory;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository_Factory;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource_Factory;
import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource;
import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource_Factory;
import com.weldatra.advodroid.datarepository.jobs.JobDataRepository;
import com.weldatra.advodroid.datarepository.jobs.JobDataRepository_Factory;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource;
import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource_Factory;
import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository_Factory;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource_Factory;
import com.weldatra.advodroid.datarepository.profile.datasource.RemoteProfileDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.RemoteProfileDataSource_Factory;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository_Factory;
import com.weldatra.advodroid.datarepository.programs.datasource.RemoteProgramsDataSource;
import com.weldatra.advodroid.datarepository.programs.datasource.RemoteProgramsDataSource_Factory;
import com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment;
import com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment_MembersInjector;
import com.weldatra.advodroid.deeplinking.DeepLinkingFragment;
import com.weldatra.advodroid.deeplinking.DeepLinkingFragment_MembersInjector;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler_MembersInjector;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity_MembersInjector;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager_MembersInjector;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment_MembersInjector;
import com.weldatra.advodroid.dinjection.modules.AssistantModule;
import com.weldatra.advodroid.dinjection.modules.AssistantModule_ProvideSubmissionClickHandlerFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideApplicationDBFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideAssisntantRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideCacheDBFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideChannelRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideFeedRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideFeedsActionRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideGlobalCompositeDisposableFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideJobRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideProfileRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideRestrictionHandlerFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideAdminServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideApiJobManagetHandlerFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideAssistantServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideAuthenticationServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideContentServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideFeedActivityServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideUserActionServiceFactory;
import com.weldatra.advodroid.dinjection.modules.UIModule;
import com.weldatra.advodroid.dinjection.modules.UIModule_ProvideAppContextFactory;
import com.weldatra.advodroid.dinjection.modules.UIModule_ProvideEventQueueFactory;
import com.weldatra.advodroid.dinjection.modules.UIModule_ProvideProgramDrawableFactoryFactory;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler_MembersInjector;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler_MembersInjector;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler_MembersInjector;
import com.weldatra.advodroid.explore.ExploreActivity;
import com.weldatra.advodroid.explore.ExploreActivity_MembersInjector;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.job.adminactions.LogoutJob_MembersInjector;
import com.weldatra.advodroid.job.misc.FetchFeedItemJob;
import com.weldatra.advodroid.job.misc.FetchFeedItemJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.AssistantActionJob;
import com.weldatra.advodroid.job.useractions.AssistantActionJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.ContentViewedJob;
import com.weldatra.advodroid.job.useractions.ContentViewedJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.job.useractions.FollowChannelJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.ImageUploadJob;
import com.weldatra.advodroid.job.useractions.ImageUploadJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.LikeContentJob;
import com.weldatra.advodroid.job.useractions.LikeContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.PostShareJob;
import com.weldatra.advodroid.job.useractions.PostShareJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.SubmitContentJob;
import com.weldatra.advodroid.job.useractions.SubmitContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UpdateContentJob;
import com.weldatra.advodroid.job.useractions.UpdateContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;
import com.weldatra.advodroid.job.useractions.UploadVideoJob_MembersInjector;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.LoginBootStrapActivity_MembersInjector;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity_MembersInjector;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager_MembersInjector;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity_MembersInjector;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment_MembersInjector;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity_MembersInjector;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity_MembersInjector;
import com.weldatra.advodroid.note.NoteActivity;
import com.weldatra.advodroid.note.NoteActivity_MembersInjector;
import com.weldatra.advodroid.preferences.PrimarySettingsFragment;
import com.weldatra.advodroid.preferences.PrimarySettingsFragment_MembersInjector;
import com.weldatra.advodroid.preferences.SCPreferencesFragment;
import com.weldatra.advodroid.preferences.SCPreferencesFragment_MembersInjector;
import com.weldatra.advodroid.pushnotification.PushNotificationManager;
import com.weldatra.advodroid.pushnotification.PushNotificationManager_MembersInjector;
import com.weldatra.advodroid.restrictions.RestrictionHandler;
import com.weldatra.advodroid.submitcontent.SubmissionHandler;
import com.weldatra.advodroid.submitcontent.SubmissionHandler_MembersInjector;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment_MembersInjector;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity_MembersInjector;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel_Factory;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity_MembersInjector;
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory;
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory_Factory;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager_MembersInjector;
import com.weldatra.advodroid.ui.ViewModelFactory;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;
import com.weldatra.advodroid.ui.base.BaseContentListFragment_MembersInjector;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler_MembersInjector;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity_MembersInjector;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu_MembersInjector;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog_MembersInjector;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity_MembersInjector;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity_MembersInjector;
import com.weldatra.advodroid.userprofile.UserProfileAdapter;
import com.weldatra.advodroid.userprofile.UserProfileAdapter_MembersInjector;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment_MembersInjector;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment_MembersInjector;
import com.weldatra.advodroid.util.DeviceToken;
import com.weldatra.advodroid.util.DeviceToken_MembersInjector;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper_MembersInjector;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Provider;

/**
 * Instances come only from builder().build(), because the constructor is private. The public
 * provider fields are the graph's shared state: initialize assigns them once, and the populate
 * methods, viewModelMap and createSubmissionStatsClickHandler read them. Two graphs built
 * separately share no singletons, since each has its own DoubleCheck wrappers.
 */
public final class DaggerSCComponentsMap implements SCComponentsMap {
  /**
   * Application Context from the UI module, made once; the remote channel source, the profile
   * cache manager and the assistant search view model read it.
   */
  public Provider<Context> appContextProvider;

  /**
   * One ApplicationDataBase for the whole graph. The profile, channel, job, feed and assistant
   * data sources and the cards model factory all take this provider, and the application object
   * receives it too, so they share one database object.
   */
  public Provider<ApplicationDataBase> applicationDataBaseProvider;

  /**
   * Network service supplied by the network module. Besides the remote profile, feed and channel
   * sources, many jobs and screens receive it directly in their populate methods.
   */
  public Provider<UserActionService> userActionServiceProvider;

  /**
   * Remote part of profile data; it is combined with the database in ProfileDataSource.
   */
  public Provider<RemoteProfileDataSource> remoteProfileDataSourceProvider;

  public Provider<ProfileDataSource> profileDataSourceProvider;

  public Provider<FeedActivityService> feedActivityServiceProvider;

  public Provider<ContentService> contentServiceProvider;

  /**
   * Built from the feed activity, user action and content services. Both ProfileDataRepository and
   * FeedDataSource take this provider, so they use the same remote source object.
   */
  public Provider<RemoteFeedDataSource> remoteFeedDataSourceProvider;

  /**
   * Concrete profile repository; consumers are given the ProfileRepository that the data module
   * derives from it, not this field's value.
   */
  public Provider<ProfileDataRepository> profileDataRepositoryProvider;

  /**
   * The ProfileRepository type as returned by the data module for the concrete repository above,
   * cached by its own DoubleCheck.
   */
  public Provider<ProfileRepository> profileRepositoryProvider;

  public Provider<ProfileDataCacheManager> profileDataCacheManagerProvider;

  public Provider<AdminService> adminServiceProvider;

  /**
   * Remote channel source, built from the admin and user action services and the app context.
   */
  public Provider<RemoteChannelDataSource> remoteChannelDataSourceProvider;

  public Provider<ChannelDataSource> channelDataSourceProvider;

  /**
   * Raw factory with no DoubleCheck around it, so nothing here caches what it produces. It is
   * handed on as a provider to both ChannelDataRepository and FeedDataRepository.
   */
  public CardsModelFactory_Factory cardsModelFactory;

  public Provider<ChannelDataRepository> channelDataRepositoryProvider;

  public Provider<ChannelRepository> channelRepositoryProvider;

  /**
   * Channel cache manager built from the ChannelRepository; it is one of the parts of CacheManager
   * and is also injected on its own into upload jobs and submission handling.
   */
  public Provider<ChannelCacheManager> channelCacheManagerProvider;

  public Provider<JobDataSource> jobDataSourceProvider;

  public Provider<JobDataRepository> jobDataRepositoryProvider;

  public Provider<JobRepository> jobRepositoryProvider;

  /**
   * Job cache manager; CacheManager and the network module's job manager handler both take this
   * provider, so they share one instance.
   */
  public Provider<JobCacheManager> jobCacheManagerProvider;

  public Provider<EventCache> eventCacheProvider;

  public Provider<AssistantService> assistantServiceProvider;

  /**
   * Unscoped raw factory, read only when assistantDataSourceFactory is wired.
   */
  public RemoteAssistantDataSource_Factory remoteAssistantDataSourceFactory;

  /**
   * Second database, the cache database from the data module; the assistant data source is its
   * only reader here.
   */
  public Provider<CacheApplicationDataBase> cacheDataBaseProvider;

  public AssistantDataSource_Factory assistantDataSourceFactory;

  /**
   * Unscoped, but its only reader is the data module method behind assistantRepositoryProvider,
   * whose result is cached by DoubleCheck.
   */
  public AssistantDataRepository_Factory assistantDataRepositoryFactory;

  public Provider<AssistantRepository> assistantRepositoryProvider;

  /**
   * Unscoped assistant cache manager factory; its only reader is CacheManager_Factory.
   */
  public AssistantDataCacheManager_Factory assistantDataCacheManagerFactory;

  /**
   * Shared CacheManager built from the profile, channel, job and event cache managers plus the
   * assistant cache factory. It is the dependency that the widest range of screens, jobs and
   * adapters receive below.
   */
  public Provider<CacheManager> cacheManagerProvider;

  /**
   * One CompositeDisposable from the data module; the application object and
   * CustomTabBroadcastReceiver both receive it, so they hold the same container.
   */
  public Provider<CompositeDisposable> compositeDisposableProvider;

  public Provider<FeedDataSource> feedDataSourceProvider;

  /**
   * Concrete feed repository; FeedWebViewActivity, AssetsLoadingActivity, SliderImageView and
   * NoteActivity take this field's value directly instead of the FeedRepository below.
   */
  public Provider<FeedDataRepository> feedDataRepositoryProvider;

  /**
   * FeedRepository from the data module, derived from the concrete repository above; most feed
   * consumers here receive this one.
   */
  public Provider<FeedRepository> feedRepositoryProvider;

  /**
   * ConfigurationReader made by this graph from the shared CacheManager. An object passed to
   * injectConfigurationReader takes a separate path: it is filled in place, not taken from here.
   */
  public Provider<ConfigurationReader> configurationReaderProvider;

  /**
   * Job manager handler from the network module, which also receives the job cache manager
   * provider.
   */
  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  /**
   * Single EventQueue from the UI module; every object injected with an event queue here holds
   * this same object.
   */
  public Provider<EventQueue> eventQueueProvider;

  public Provider<AuthenticationService> authenticationServiceProvider;

  /**
   * Derived by the data module from the FeedRepository provider, not from the concrete
   * FeedDataRepository.
   */
  public Provider<FeedsActionRepository> feedsActionRepositoryProvider;

  /**
   * Has no dependencies; one instance shared by the screens that report errors through it.
   */
  public Provider<ErrorHandler> errorHandlerProvider;

  public Provider<RemoteProgramsDataSource> remoteProgramsDataSourceProvider;

  /**
   * Program repository backed by a remote source that needs only the admin service.
   */
  public Provider<ProgramsDataRepository> programsDataRepositoryProvider;

  /**
   * Kept after initialize because two populate methods call the UI module's drawable factory
   * method directly instead of through a provider.
   */
  public UIModule uiModule;

  /**
   * RestrictionHandler from the data module; MainActivity is its only recipient here.
   */
  public Provider<RestrictionHandler> restrictionHandlerProvider;

  /**
   * Kept for createSubmissionStatsClickHandler, which calls into the module on every call; it
   * holds either the caller's module or the default that build() creates.
   */
  public AssistantModule assistantModule;

  public Provider<ContentPickerFactory> contentPickerFactoryProvider;

  public Provider<FeedsCacheManager> feedsCacheManagerProvider;

  /**
   * The six view-model factory fields from here on are unscoped and serve as the values of
   * viewModelMap, so no view model instance is cached by this class.
   */
  public AssistantSearchViewModel_Factory assistantSearchViewModelFactory;

  public AssistantLandingViewModel_Factory assistantLandingViewModelFactory;

  public AssistantExploreViewModel_Factory assistantExploreViewModelFactory;

  public AssistantInboxViewModel_Factory assistantInboxViewModelFactory;

  public ChannelSelectionViewModel_Factory channelSelectionViewModelFactory;

  public AssistantDetailsViewModel_Factory assistantDetailsViewModelFactory;

  /**
   * The only way to obtain a Builder, since Builder's constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new ImmutableMap on each call, keyed by view-model class. The raw Provider casts let
   * each typed factory stand as a Provider<ViewModel>. Guava's builder keeps insertion order and
   * throws IllegalArgumentException from build() if a key is put twice, so a new entry must use a
   * class not listed yet. A lookup for a class missing from the six entries yields null.
   */
  public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    return ImmutableMap
        .<Class<? extends ViewModel>, Provider<ViewModel>>builder()
        .put(AssistantSearchViewModel.class, (Provider) assistantSearchViewModelFactory)
        .put(AssistantLandingViewModel.class, (Provider) assistantLandingViewModelFactory)
        .put(AssistantExploreViewModel.class, (Provider) assistantExploreViewModelFactory)
        .put(AssistantInboxViewModel.class, (Provider) assistantInboxViewModelFactory)
        .put(ChannelSelectionViewModel.class, (Provider) channelSelectionViewModelFactory)
        .put(AssistantDetailsViewModel.class, (Provider) assistantDetailsViewModelFactory)
        .build();
  }

  /**
   * Nothing is cached: each call goes back to the assistant module's provide method with the
   * shared CacheManager and EventQueue, so each SubmissionStatsFragment injection receives
   * whatever that call returns. The two get() calls also force those singletons to exist if they
   * were not built yet.
   */
  public final SubmissionStatsClickHandler createSubmissionStatsClickHandler() {
    return AssistantModule_ProvideSubmissionClickHandlerFactory.provideSubmissionStatsClickHandler(assistantModule, cacheManagerProvider.get(), eventQueueProvider.get());
  }

  /**
   * New factory over a newly built map on each call; fragments injected separately hold different
   * ViewModelFactory objects backed by the same unscoped view-model factories.
   */
  public final ViewModelFactory createViewModelFactory() {
    return new ViewModelFactory(viewModelMap());
  }

  /**
   * Reached only from Builder.build(), which has already checked the three required modules and
   * filled in the assistant module, so initialize reads the builder without null checks.
   */
  private DaggerSCComponentsMap(Builder builder) {

    initialize(builder);

  }

  /**
   * Collects modules before the graph exists; each field stays null until its setter runs, and
   * build() decides which nulls are errors.
   */
  public static final class Builder {
    public DataModule dataModule;

    public NetworkModule networkModule;

    public UIModule uiModule;

    public AssistantModule assistantModule;

    private Builder() {
    }



    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * rather than as a "must be set" error in build(). A second call replaces the earlier module;
     * returning this allows chained calls.
     */
    public Builder setDataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Same null rule as the data module setter; the network module is required by build().
     */
    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Same null rule; the UI module is required and is the first one build() checks.
     */
    public Builder setUiModule(UIModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    /**
     * Optional, unlike the other three: build() supplies a default AssistantModule if this setter
     * never ran.
     */
    public Builder setAssistantModule(AssistantModule assistantModule) {
      this.assistantModule = Preconditions.checkNotNull(assistantModule);
      return this;
    }

    /**
     * Checks the required modules in a fixed order and reports only the first one missing. With
     * none set, the exception names UIModule although the data and network modules are missing
     * too; with only the UI module set, it names DataModule. The message is the module's canonical
     * class name followed by " must be set".
     */
    public SCComponentsMap build() {
      if (uiModule == null) {
        throw new IllegalStateException(UIModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      // The default is written into the builder itself, so the constructor sees a non-null module
      // and any later build() on the same builder reuses this default.
      if (assistantModule == null) {
        this.assistantModule = new AssistantModule();
      }
      // Each build() makes a separate graph with its own singletons; two builds from one builder
      // share the module objects but not the cached instances.
      return new DaggerSCComponentsMap(this);
    }
  }

  /**
   * Wires providers in dependency order. Each create() call captures the provider fields passed to
   * it at that moment, so a field has to be assigned before any step that passes it on; moving a
   * step above its dependencies would hand null to that factory. No provided object is built here,
   * because DoubleCheck defers construction to the first get().
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // DoubleCheck.provider returns a provider that builds the value on the first get(), with
    // locking so concurrent first calls still share one instance, and returns that same value
    // afterward; this is what makes each wrapped object a graph-wide singleton.
    this.appContextProvider = DoubleCheck.provider(UIModule_ProvideAppContextFactory.create(builder.uiModule));
    this.applicationDataBaseProvider = DoubleCheck.provider(DataModule_ProvideApplicationDBFactory.create(builder.dataModule));
    // Module-backed services take the module object itself; the module's provide method runs only
    // when this provider is first asked for its value.
    this.userActionServiceProvider = 
        DoubleCheck.provider(
            NetworkModule_ProvideUserActionServiceFactory.create(
                builder.networkModule));
    // Uses userActionServiceProvider, which the previous step assigned.
    this.remoteProfileDataSourceProvider = DoubleCheck.provider(RemoteProfileDataSource_Factory.create(userActionServiceProvider));
    // The profile data source pairs the local database with the remote profile source.
    this.profileDataSourceProvider = DoubleCheck.provider(ProfileDataSource_Factory.create(applicationDataBaseProvider, remoteProfileDataSourceProvider));
    this.feedActivityServiceProvider = 
        DoubleCheck.provider(
            NetworkModule_ProvideFeedActivityServiceFactory.create(
                builder.networkModule));
    this.contentServiceProvider = 
        DoubleCheck.provider(
            NetworkModule_ProvideContentServiceFactory.create(
                builder.networkModule));
    // Needs three service providers, so it comes after the feed activity, user action and content
    // services are all wired.
    this.remoteFeedDataSourceProvider = DoubleCheck.provider(RemoteFeedDataSource_Factory.create(feedActivityServiceProvider, userActionServiceProvider, contentServiceProvider));
    // The profile repository also reads the remote feed source, which is why that source is wired
    // first.
    this.profileDataRepositoryProvider = DoubleCheck.provider(ProfileDataRepository_Factory.create(profileDataSourceProvider, remoteFeedDataSourceProvider));
    // The data module maps the concrete repository to the ProfileRepository type; this DoubleCheck
    // caches the module's result.
    this.profileRepositoryProvider = DoubleCheck.provider(DataModule_ProvideProfileRepositoryFactory.create(builder.dataModule, profileDataRepositoryProvider));
    // Needs both the app context and the ProfileRepository, both wired above.
    this.profileDataCacheManagerProvider = DoubleCheck.provider(ProfileDataCacheManager_Factory.create(appContextProvider, profileRepositoryProvider));
    this.adminServiceProvider = 
        DoubleCheck.provider(
            NetworkModule_ProvideAdminServiceFactory.create(
                builder.networkModule));
    // Remote channels use the admin and user action services plus the app context.
    this.remoteChannelDataSourceProvider = DoubleCheck.provider(RemoteChannelDataSource_Factory.create(adminServiceProvider, userActionServiceProvider, appContextProvider));
    this.channelDataSourceProvider = DoubleCheck.provider(ChannelDataSource_Factory.create(applicationDataBaseProvider, remoteChannelDataSourceProvider));
    // Left without DoubleCheck and passed on as a plain provider to the channel and feed data
    // repositories.
    this.cardsModelFactory = CardsModelFactory_Factory.create(applicationDataBaseProvider);
    // Takes the channel data source and the unscoped cards model factory.
    this.channelDataRepositoryProvider = DoubleCheck.provider(ChannelDataRepository_Factory.create(channelDataSourceProvider, cardsModelFactory));
    this.channelRepositoryProvider = DoubleCheck.provider(DataModule_ProvideChannelRepositoryFactory.create(builder.dataModule, channelDataRepositoryProvider));
    this.channelCacheManagerProvider = DoubleCheck.provider(ChannelCacheManager_Factory.create(channelRepositoryProvider));
    // Job chain: database, then data source, concrete repository, the JobRepository from the data
    // module and finally the job cache manager, each step reading the one before it.
    this.jobDataSourceProvider = DoubleCheck.provider(JobDataSource_Factory.create(applicationDataBaseProvider));
    this.jobDataRepositoryProvider = DoubleCheck.provider(JobDataRepository_Factory.create(jobDataSourceProvider));
    this.jobRepositoryProvider = DoubleCheck.provider(DataModule_ProvideJobRepositoryFactory.create(builder.dataModule, jobDataRepositoryProvider));
    this.jobCacheManagerProvider = DoubleCheck.provider(JobCacheManager_Factory.create(jobRepositoryProvider));
    // EventCache has no dependencies; it becomes one part of CacheManager.
    this.eventCacheProvider = DoubleCheck.provider(EventCache_Factory.create());
    this.assistantServiceProvider = 
        DoubleCheck.provider(
            NetworkModule_ProvideAssistantServiceFactory.create(
                builder.networkModule));
    // The assistant chain starts unscoped: remote source, data source and concrete repository are
    // raw factories.
    this.remoteAssistantDataSourceFactory = RemoteAssistantDataSource_Factory.create(adminServiceProvider, assistantServiceProvider);
    // The cache database has to be wired before the assistant data source, which reads it.
    this.cacheDataBaseProvider = DoubleCheck.provider(DataModule_ProvideCacheDBFactory.create(builder.dataModule));
    // The assistant data source reads both databases and the unscoped remote assistant source.
    this.assistantDataSourceFactory = AssistantDataSource_Factory.create(applicationDataBaseProvider, remoteAssistantDataSourceFactory, cacheDataBaseProvider);
    this.assistantDataRepositoryFactory = AssistantDataRepository_Factory.create(assistantDataSourceFactory);
    // The unscoped assistant chain ends here: the AssistantRepository returned by the data module
    // is cached by this DoubleCheck.
    this.assistantRepositoryProvider = DoubleCheck.provider(DataModule_ProvideAssisntantRepositoryFactory.create(builder.dataModule, assistantDataRepositoryFactory));
    this.assistantDataCacheManagerFactory = AssistantDataCacheManager_Factory.create(assistantRepositoryProvider);
    // Assembled after all of its parts. The provider chain reachable from it runs through the
    // profile cache manager to ProfileRepository, ProfileDataRepository, ProfileDataSource and the
    // remote feed and profile sources, and similarly through the channel and job chains, so a
    // first get() here can build a large part of the graph depending on what CacheManager's
    // constructor takes.
    this.cacheManagerProvider = DoubleCheck.provider(CacheManager_Factory.create(profileDataCacheManagerProvider, channelCacheManagerProvider, jobCacheManagerProvider, eventCacheProvider, assistantDataCacheManagerFactory));
    this.compositeDisposableProvider = DoubleCheck.provider(DataModule_ProvideGlobalCompositeDisposableFactory.create(builder.dataModule));
    // The feed data source reuses the remote feed source already shared with the profile
    // repository.
    this.feedDataSourceProvider = DoubleCheck.provider(FeedDataSource_Factory.create(applicationDataBaseProvider, remoteFeedDataSourceProvider));
    // Receives the same unscoped cards model factory as the channel repository.
    this.feedDataRepositoryProvider = DoubleCheck.provider(FeedDataRepository_Factory.create(feedDataSourceProvider, cardsModelFactory));
    this.feedRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFeedRepositoryFactory.create(builder.dataModule, feedDataRepositoryProvider));
    // Depends on CacheManager, so it has to follow the CacheManager step.
    this.configurationReaderProvider = DoubleCheck.provider(ConfigurationReader_Factory.create(cacheManagerProvider));
    // Takes the job cache manager provider in addition to the network module, so the job chain
    // must already be wired.
    this.apiJobManagerHandlerProvider = 
        DoubleCheck.provider(
            NetworkModule_ProvideApiJobManagetHandlerFactory.create(
                builder.networkModule, jobCacheManagerProvider));
    this.eventQueueProvider = DoubleCheck.provider(UIModule_ProvideEventQueueFactory.create(builder.uiModule));
    this.authenticationServiceProvider = 
        DoubleCheck.provider(
            NetworkModule_ProvideAuthenticationServiceFactory.create(
                builder.networkModule));
    // Reads feedRepositoryProvider, wired a few steps earlier, so the action repository sits on
    // top of the FeedRepository type.
    this.feedsActionRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFeedsActionRepositoryFactory.create(builder.dataModule, feedRepositoryProvider));
    this.errorHandlerProvider = DoubleCheck.provider(ErrorHandler_Factory.create());
    // The programs chain depends only on the admin service.
    this.remoteProgramsDataSourceProvider = DoubleCheck.provider(RemoteProgramsDataSource_Factory.create(adminServiceProvider));
    this.programsDataRepositoryProvider = DoubleCheck.provider(ProgramsDataRepository_Factory.create(remoteProgramsDataSourceProvider));
    // Copied into a field because later methods call this module directly rather than through a
    // provider.
    this.uiModule = builder.uiModule;
    this.restrictionHandlerProvider = DoubleCheck.provider(DataModule_ProvideRestrictionHandlerFactory.create(builder.dataModule));
    // Either the caller's module or the default one that build() filled in.
    this.assistantModule = builder.assistantModule;
    // No-dependency singletons: the content picker factory and the feeds cache manager.
    this.contentPickerFactoryProvider = DoubleCheck.provider(ContentPickerFactory_Factory.create());
    this.feedsCacheManagerProvider = DoubleCheck.provider(FeedsCacheManager_Factory.create());
    // View-model factories come last because they reference repositories, cache managers, the
    // error handler and the app context wired above; they are stored without DoubleCheck.
    this.assistantSearchViewModelFactory = AssistantSearchViewModel_Factory.create(assistantRepositoryProvider, errorHandlerProvider, appContextProvider, cacheManagerProvider);
    this.assistantLandingViewModelFactory = AssistantLandingViewModel_Factory.create(adminServiceProvider, assistantRepositoryProvider);
    this.assistantExploreViewModelFactory = AssistantExploreViewModel_Factory.create(assistantRepositoryProvider, cacheManagerProvider);
    this.assistantInboxViewModelFactory = AssistantInboxViewModel_Factory.create(assistantRepositoryProvider, cacheManagerProvider);
    // The channel selection view model takes the same ChannelRepository and ChannelCacheManager
    // singletons that channel screens and upload jobs receive.
    this.channelSelectionViewModelFactory = ChannelSelectionViewModel_Factory.create(channelRepositoryProvider, channelCacheManagerProvider);
    // The details view model takes only the CacheManager.
    this.assistantDetailsViewModelFactory = AssistantDetailsViewModel_Factory.create(cacheManagerProvider);
  }

  /**
   * Like most inject methods here, forwards to the matching populate method and drops its return
   * value; the populate methods are where fields are set.
   */
  @Override
  public void injectWeldaTraApplication(WeldaTraApplication weldaTraApplication) {
    populateWeldaTraApplication(weldaTraApplication);
  }

  /**
   * Fills a ConfigurationReader created elsewhere; it is not the instance held by
   * configurationReaderProvider.
   */
  @Override
  public void injectConfigurationReader(ConfigurationReader configurationReader) {
    populateConfigurationReader(configurationReader);
  }

  @Override
  public void injectLikeContentJob(LikeContentJob likeContentJob) {
    populateLikeContentJob(likeContentJob);
  }

  @Override
  public void injectFollowChannelJob(FollowChannelJob followChannelJob) {
    populateFollowChannelJob(followChannelJob);
  }

  @Override
  public void injectSubmitContentJob(SubmitContentJob submitContentJob) {
    populateSubmitContentJob(submitContentJob);
  }

  @Override
  public void injectDeviceToken(DeviceToken deviceToken) {
    populateDeviceToken(deviceToken);
  }

  @Override
  public void injectSCPreferencesFragment(SCPreferencesFragment scPreferencesFragment) {
    populateSCPreferencesFragment(scPreferencesFragment);
  }

  @Override
  public void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
    populateWelcomeActivity(welcomeActivity);
  }

  @Override
  public void injectDeepLinkingFragment(DeepLinkingFragment deepLinkingFragment) {
    populateDeepLinkingFragment(deepLinkingFragment);
  }

  @Override
  public void injectSuperActivity(SuperActivity superActivity) {
    populateSuperActivity(superActivity);
  }

  @Override
  public void injectLogoutJob(LogoutJob logoutJob) {
    populateLogoutJob(logoutJob);
  }

  @Override
  public void injectLoginActivity(LoginActivity loginActivity) {
    populateLoginActivity(loginActivity);
  }

  /**
   * The populate method behind this also appears as the first three calls of DeepLinkingFragment's
   * populate method.
   */
  @Override
  public void injectFeedFragment(FeedFragment feedFragment) {
    populateFeedFragment(feedFragment);
  }

  @Override
  public void injectSubmitAnswerJob(SubmitAnswerJob submitAnswerJob) {
    populateSubmitAnswerJob(submitAnswerJob);
  }

  @Override
  public void injectBaseQuestionCardModel(BaseQuestionCardModel baseQuestionCardModel) {
    populateBaseQuestionCardModel(baseQuestionCardModel);
  }

  @Override
  public void injectActivityFeedAdapter(ActivityFeedAdapter activityFeedAdapter) {
    populateActivityFeedAdapter(activityFeedAdapter);
  }

  @Override
  public void injectOnboardingQuestionsCardDataModel(
      OnboardingQuestionsCardDataModel onboardingQuestionsCardDataModel) {
    populateOnboardingQuestionsCardDataModel(onboardingQuestionsCardDataModel);
  }

  @Override
  public void injectUpdateProgramMemberShipJob(
      UpdateProgramMemberShipJob updateProgramMemberShipJob) {
    populateUpdateProgramMemberShipJob(updateProgramMemberShipJob);
  }

  @Override
  public void injectOnboardingVideoCardDataModel(
      OnboardingVideoCardDataModel onboardingVideoCardDataModel) {
    populateOnboardingVideoCardDataModel(onboardingVideoCardDataModel);
  }

  @Override
  public void injectFeedWebViewActivity(FeedWebViewActivity feedWebViewActivity) {
    populateFeedWebViewActivity(feedWebViewActivity);
  }

  @Override
  public void injectShareIntentBlankActivity(
      ShareIntentBlankActivity shareIntentBlankActivity) {
    populateShareIntentBlankActivity(shareIntentBlankActivity);
  }

  @Override
  public void injectContentViewedJob(ContentViewedJob contentViewedJob) {
    populateContentViewedJob(contentViewedJob);
  }

  @Override
  public void injectBottomSheetShareDialog(BottomSheetShareDialog bottomSheetShareDialog) {
    populateBottomSheetShareDialog(bottomSheetShareDialog);
  }

  @Override
  public void injectBottomSheetOverFlowMenu(BottomSheetOverFlowMenu bottomSheetOverFlowMenu) {
    populateBottomSheetOverFlowMenu(bottomSheetOverFlowMenu);
  }

  @Override
  public void injectBookmarkContentJob(BookmarkContentJob bookmarkContentJob) {
    populateBookmarkContentJob(bookmarkContentJob);
  }

  @Override
  public void injectChannelFeedActivity(ChannelFeedActivity channelFeedActivity) {
    populateChannelFeedActivity(channelFeedActivity);
  }

  @Override
  public void injectSCActionClickHandler(SCActionClickHandler scActionClickHandler) {
    populateSCActionClickHandler(scActionClickHandler);
  }

  @Override
  public void injectLikesListFragment(LikesListFragment likesListFragment) {
    populateLikesListFragment(likesListFragment);
  }

  @Override
  public void injectBookmarkListFragment(BookmarkListFragment bookmarkListFragment) {
    populateBookmarkListFragment(bookmarkListFragment);
  }

  @Override
  public void injectBaseArticleCardClickHandler(
      BaseArticleCardClickHandler baseArticleCardClickHandler) {
    populateBaseArticleCardClickHandler(baseArticleCardClickHandler);
  }

  @Override
  public void injectCustomTabBroadcastReceiver(CustomTabBroadcastReceiver customTabBroadcastReceiver) {
    populateCustomTabBroadcastReceiver(customTabBroadcastReceiver);
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    populateMainActivity(mainActivity);
  }

  @Override
  public void injectDeeplinkHandler(DeeplinkHandler deeplinkHandler) {
    populateDeeplinkHandler(deeplinkHandler);
  }

  @Override
  public void injectSubmissionStatsFragment(SubmissionStatsFragment submissionStatsFragment) {
    populateSubmissionStatsFragment(submissionStatsFragment);
  }

  @Override
  public void injectSubmissionHandler(SubmissionHandler submissionHandler) {
    populateSubmissionHandler(submissionHandler);
  }

  @Override
  public void injectSubmitContentActivity(SubmitContentActivity submitContentActivity) {
    populateSubmitContentActivity(submitContentActivity);
  }

  @Override
  public void injectUploadVideoJob(UploadVideoJob uploadVideoJob) {
    populateUploadVideoJob(uploadVideoJob);
  }

  @Override
  public void injectConfirmIdentityActivity(ConfirmIdentityActivity confirmIdentityActivity) {
    populateConfirmIdentityActivity(confirmIdentityActivity);
  }

  @Override
  public void injectSubmitSummaryListFragment(SubmitSummaryListFragment submitSummaryListFragment) {
    populateSubmitSummaryListFragment(submitSummaryListFragment);
  }

  @Override
  public void injectContentPickerManager(ContentPickerManager contentPickerManager) {
    populateContentPickerManager(contentPickerManager);
  }

  @Override
  public void injectFeedsFragment(FeedsFragment feedsFragment) {
    populateFeedsFragment(feedsFragment);
  }

  @Override
  public void injectFeedsLoadingManager(FeedsLoadingManager feedsLoadingManager) {
    populateFeedsLoadingManager(feedsLoadingManager);
  }

  @Override
  public void injectVisibilityTracker(VisibilityTracker visibilityTracker) {
    populateVisibilityTracker(visibilityTracker);
  }

  @Override
  public void injectResetUnviewedCounterJob(ResetUnviewedCounterJob resetUnviewedCounterJob) {
    populateResetUnviewedCounterJob(resetUnviewedCounterJob);
  }

  @Override
  public void injectContentDeepLinkDialogFragment(
      ContentDeepLinkDialogFragment contentDeepLinkDialogFragment) {
    populateContentDeepLinkDialogFragment(contentDeepLinkDialogFragment);
  }

  @Override
  public void injectActivityFeedPagingAdapter(
      ActivityFeedPagingAdapter activityFeedPagingAdapter) {
    populateActivityFeedPagingAdapter(activityFeedPagingAdapter);
  }

  @Override
  public void injectSearchViewAllListFragment(SearchViewAllListFragment searchViewAllListFragment) {
    populateSearchViewAllListFragment(searchViewAllListFragment);
  }

  @Override
  public void injectUserProfileAdapter(UserProfileAdapter userProfileAdapter) {
    populateUserProfileAdapter(userProfileAdapter);
  }

  @Override
  public void injectUserProfileFragment(UserProfileFragment userProfileFragment) {
    populateUserProfileFragment(userProfileFragment);
  }

  @Override
  public void injectRecentActivityListFragment(
      RecentActivityListFragment recentActivityListFragment) {
    populateRecentActivityListFragment(recentActivityListFragment);
  }

  @Override
  public void injectUserProfileEditFragment(UserProfileEditFragment userProfileEditFragment) {
    populateUserProfileEditFragment(userProfileEditFragment);
  }

  @Override
  public void injectCarouselCardListAdapter(CarouselCardListAdapter carouselCardListAdapter) {
    populateCarouselCardListAdapter(carouselCardListAdapter);
  }

  @Override
  public void injectPushNotificationManager(PushNotificationManager pushNotificationManager) {
    populatePushNotificationManager(pushNotificationManager);
  }

  @Override
  public void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity) {
    populateVideoPlayerActivity(videoPlayerActivity);
  }

  @Override
  public void injectUploadProfileImageJob(UploadProfileImageJob uploadProfileImageJob) {
    populateUploadProfileImageJob(uploadProfileImageJob);
  }

  @Override
  public void injectAcknowledgeNotificationJob(
      AcknowledgeNotificationJob acknowledgeNotificationJob) {
    populateAcknowledgeNotificationJob(acknowledgeNotificationJob);
  }

  @Override
  public void injectUserProfileActivity(UserProfileActivity userProfileActivity) {
    populateUserProfileActivity(userProfileActivity);
  }

  @Override
  public void injectUpdateContentJob(UpdateContentJob updateContentJob) {
    populateUpdateContentJob(updateContentJob);
  }

  @Override
  public void injectCommentsWebViewActivity(CommentsWebViewActivity commentsWebViewActivity) {
    populateCommentsWebViewActivity(commentsWebViewActivity);
  }

  @Override
  public void injectFetchFeedItemJob(FetchFeedItemJob fetchFeedItemJob) {
    populateFetchFeedItemJob(fetchFeedItemJob);
  }

  @Override
  public void injectAssistantSearchFragment(AssistantSearchFragment assistantSearchFragment) {
    populateAssistantSearchFragment(assistantSearchFragment);
  }

  @Override
  public void injectProgramListActivity(ProgramListActivity programListActivity) {
    populateProgramListActivity(programListActivity);
  }

  @Override
  public void injectProgramDataHelper(ProgramDataHelper programDataHelper) {
    populateProgramDataHelper(programDataHelper);
  }

  @Override
  public void injectLoginBootStrapActivity(LoginBootStrapActivity loginBootStrapActivity) {
    populateLoginBootStrapActivity(loginBootStrapActivity);
  }

  @Override
  public void injectMultiTenantLoginActivity(MultiTenantLoginActivity multiTenantLoginActivity) {
    populateMultiTenantLoginActivity(multiTenantLoginActivity);
  }

  @Override
  public void injectMultitenantProgamListActivity(
      MultitenantProgamListActivity multitenantProgamListActivity) {
    populateMultitenantProgamListActivity(multitenantProgamListActivity);
  }

  @Override
  public void injectAssistantResourcesPageKeyedDataSource(
      AssistantResourcesPageKeyedDataSource assistantResourcesPageKeyedDataSource) {
    populateAssistantResourcesPageKeyedDataSource(assistantResourcesPageKeyedDataSource);
  }

  @Override
  public void injectAssistantServicesPageKeyedDataSource(
      AssistantServicesPageKeyedDataSource assistantServicesPageKeyedDataSource) {
    populateAssistantServicesPageKeyedDataSource(assistantServicesPageKeyedDataSource);
  }

  @Override
  public void injectAssistantUserActionsHandler(
      AssistantUserActionsHandler assistantUserActionsHandler) {
    populateAssistantUserActionsHandler(assistantUserActionsHandler);
  }

  @Override
  public void injectAssistantPageListDataSource(
      AssistantPageListDataSource assistantPageListDataSource) {
    populateAssistantPageListDataSource(assistantPageListDataSource);
  }

  @Override
  public void injectAssistantContentActivity(
      AssistantContentActivity assistantContentActivity) {
    populateAssistantContentActivity(assistantContentActivity);
  }

  @Override
  public void injectMultitenantLoginRegistrationFragment(
      MultitenantLoginRegistrationFragment multitenantLoginRegistrationFragment) {
    populateMultitenantLoginRegistrationFragment(multitenantLoginRegistrationFragment);
  }

  @Override
  public void injectBaseAuthorizationManager(BaseAuthorizationManager baseAuthorizationManager) {
    populateBaseAuthorizationManager(baseAuthorizationManager);
  }

  @Override
  public void injectAssetsLoadingActivity(AssetsLoadingActivity assetsLoadingActivity) {
    populateAssetsLoadingActivity(assetsLoadingActivity);
  }

  @Override
  public void injectDeviceSessionGuardActivity(
      DeviceSessionGuardActivity deviceSessionGuardActivity) {
    populateDeviceSessionGuardActivity(deviceSessionGuardActivity);
  }

  @Override
  public void injectSnackBarEventsHandler(SnackBarEventsHandler snackBarEventsHandler) {
    populateSnackBarEventsHandler(snackBarEventsHandler);
  }

  @Override
  public void injectProfileEventsHandler(ProfileEventsHandler profileEventsHandler) {
    populateProfileEventsHandler(profileEventsHandler);
  }

  @Override
  public void injectNotificationCardModel(NotificationCardModel notificationCardModel) {
    populateNotificationCardModel(notificationCardModel);
  }

  @Override
  public void injectNotificationCardItemModel(
      NotificationCardItemModel notificationCardItemModel) {
    populateNotificationCardItemModel(notificationCardItemModel);
  }

  @Override
  public void injectAssistantActionJob(AssistantActionJob assistantActionJob) {
    populateAssistantActionJob(assistantActionJob);
  }

  @Override
  public void injectAssistantDataSourceFactory(
      AssistantDataSourceFactory assistantDataSourceFactory) {
    populateAssistantDataSourceFactory(assistantDataSourceFactory);
  }

  @Override
  public void injectTodoBoundaryCallback(TodoBoundaryCallback todoBoundaryCallback) {
    populateTodoBoundaryCallback(todoBoundaryCallback);
  }

  @Override
  public void injectAllCommandsFragment(AllCommandsFragment allCommandsFragment) {
    populateAllCommandsFragment(allCommandsFragment);
  }

  @Override
  public void injectAssistantExploreFragment(
      AssistantExploreFragment assistantExploreFragment) {
    populateAssistantExploreFragment(assistantExploreFragment);
  }

  @Override
  public void injectAssistantInboxFragment(AssistantInboxFragment assistantInboxFragment) {
    populateAssistantInboxFragment(assistantInboxFragment);
  }

  @Override
  public void injectAssistantLandingFragment(
      AssistantLandingFragment assistantLandingFragment) {
    populateAssistantLandingFragment(assistantLandingFragment);
  }

  @Override
  public void injectPostShareJob(PostShareJob postShareJob) {
    populatePostShareJob(postShareJob);
  }

  @Override
  public void injectPasswordLoginIdentityFragment(
      PasswordLoginIdentityFragment passwordLoginIdentityFragment) {
    populatePasswordLoginIdentityFragment(passwordLoginIdentityFragment);
  }

  @Override
  public void injectChannelsSelectionActivity(
      ChannelsSelectionActivity channelsSelectionActivity) {
    populateChannelsSelectionActivity(channelsSelectionActivity);
  }

  @Override
  public void injectSwitchProgramEventHandler(
      SwitchProgramEventHandler switchProgramEventHandler) {
    populateSwitchProgramEventHandler(switchProgramEventHandler);
  }

  @Override
  public void injectDeviceSessionGuardManager(
      DeviceSessionGuardManager deviceSessionGuardManager) {
    populateDeviceSessionGuardManager(deviceSessionGuardManager);
  }

  @Override
  public void injectExploreActivity(ExploreActivity exploreActivity) {
    populateExploreActivity(exploreActivity);
  }

  @Override
  public void injectPrimarySettingsFragment(PrimarySettingsFragment primarySettingsFragment) {
    populatePrimarySettingsFragment(primarySettingsFragment);
  }

  @Override
  public void injectImageUploadJob(ImageUploadJob imageUploadJob) {
    populateImageUploadJob(imageUploadJob);
  }

  @Override
  public void injectAssistantNotificationsFragment(
      AssistantNotificationsFragment assistantNotificationsFragment) {
    populateAssistantNotificationsFragment(assistantNotificationsFragment);
  }

  @Override
  public void injectBaseContentListFragment(BaseContentListFragment baseContentListFragment) {
    populateBaseContentListFragment(baseContentListFragment);
  }

  @Override
  public void injectSliderImageView(SliderImageView sliderImageView) {
    populateSliderImageView(sliderImageView);
  }

  @Override
  public void injectLoginRegistrationFragment(LoginRegistrationFragment loginRegistrationFragment) {
  }

  @Override
  public void injectAuthorizationActivity(AuthorizationActivity authorizationActivity) {
  }

  @Override
  public void injectNoteActivity(NoteActivity noteActivity) {
    populateNoteActivity(noteActivity);
  }

  @Override
  public void injectAssistantDetailsFragment(AssistantDetailsFragment assistantDetailsFragment) {
    populateAssistantDetailsFragment(assistantDetailsFragment);
  }

  /**
   * Sets four members on the application object. Asking for the profile cache manager before the
   * CacheManager means that, by the time CacheManager is built, the profile cache manager
   * singleton already exists and is reused through its DoubleCheck.
   */
  public final WeldaTraApplication populateWeldaTraApplication(
      WeldaTraApplication instance) {
    WeldaTraApplication_MembersInjector.injectProfileDataCacheManager(instance, profileDataCacheManagerProvider.get());
    WeldaTraApplication_MembersInjector.injectMCachemanager(instance, cacheManagerProvider.get());
    WeldaTraApplication_MembersInjector.injectMAppDb(instance, applicationDataBaseProvider.get());
    WeldaTraApplication_MembersInjector.injectGlobalCompositeDisposable(instance, compositeDisposableProvider.get());
    return instance;
  }

  /**
   * The shared CacheManager is the reader's only member; the same object passed in is returned.
   */
  public final ConfigurationReader populateConfigurationReader(ConfigurationReader instance) {
    ConfigurationReader_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Job injectors here use setters named set...; the values are the same shared singletons that
   * inject... methods receive.
   */
  public final LikeContentJob populateLikeContentJob(LikeContentJob instance) {
    LikeContentJob_MembersInjector.setUserActionService(instance, userActionServiceProvider.get());
    LikeContentJob_MembersInjector.setFeedRepository(instance, feedRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives the ChannelRepository from the data module, the same instance channel screens and
   * click handlers get.
   */
  public final FollowChannelJob populateFollowChannelJob(FollowChannelJob instance) {
    FollowChannelJob_MembersInjector.injectMUserActionService(instance, userActionServiceProvider.get());
    FollowChannelJob_MembersInjector.injectMChannelRepository(instance, channelRepositoryProvider.get());
    return instance;
  }

  /**
   * The ConfigurationReader given here is the graph's own, built from cacheManagerProvider, so the
   * job and its reader hold one CacheManager.
   */
  public final SubmitContentJob populateSubmitContentJob(SubmitContentJob instance) {
    SubmitContentJob_MembersInjector.setUserActionService(instance, userActionServiceProvider.get());
    SubmitContentJob_MembersInjector.setCacheManager(instance, cacheManagerProvider.get());
    SubmitContentJob_MembersInjector.setConfigurationReader(instance, configurationReaderProvider.get());
    return instance;
  }

  /**
   * Needs only the admin service.
   */
  public final DeviceToken populateDeviceToken(DeviceToken instance) {
    DeviceToken_MembersInjector.injectMAdminService(instance, adminServiceProvider.get());
    return instance;
  }

  /**
   * Three members: the admin service, the job manager handler and the shared event queue.
   */
  public final SCPreferencesFragment populateSCPreferencesFragment(SCPreferencesFragment instance) {
    SCPreferencesFragment_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    SCPreferencesFragment_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    SCPreferencesFragment_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
    return instance;
  }

  /**
   * Needs only the admin service.
   */
  public final WelcomeActivity populateWelcomeActivity(WelcomeActivity instance) {
    WelcomeActivity_MembersInjector.injectMAdminService(instance, adminServiceProvider.get());
    return instance;
  }

  /**
   * Sets the FeedFragment members first and then DeepLinkingFragment's own feed activity service.
   * Both calls return the same singleton, so whichever assignment lands last leaves the same
   * object in place.
   */
  public final DeepLinkingFragment populateDeepLinkingFragment(DeepLinkingFragment instance) {
    FeedFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    FeedFragment_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
    FeedFragment_MembersInjector.injectFeedActivityService(instance, feedActivityServiceProvider.get());
    DeepLinkingFragment_MembersInjector.injectFeedActivityService(instance, feedActivityServiceProvider.get());
    return instance;
  }

  /**
   * Base injection that FeedWebViewActivity, ChannelFeedActivity, MainActivity and
   * CommentsWebViewActivity repeat as their first two calls.
   */
  public final SuperActivity populateSuperActivity(SuperActivity instance) {
    SuperActivity_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    SuperActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Needs only the admin service.
   */
  public final LogoutJob populateLogoutJob(LogoutJob instance) {
    LogoutJob_MembersInjector.injectMAdminService(instance, adminServiceProvider.get());
    return instance;
  }

  /**
   * Login screen receives the authentication service and the shared CacheManager.
   */
  public final LoginActivity populateLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectAuthenticationService(instance, authenticationServiceProvider.get());
    LoginActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Changes to FeedFragment's members need matching changes in DeepLinkingFragment's populate
   * method, which repeats these three calls.
   */
  public final FeedFragment populateFeedFragment(FeedFragment instance) {
    FeedFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    FeedFragment_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
    FeedFragment_MembersInjector.injectFeedActivityService(instance, feedActivityServiceProvider.get());
    return instance;
  }

  /**
   * Three members: the user action and authentication services and the FeedRepository.
   */
  public final SubmitAnswerJob populateSubmitAnswerJob(SubmitAnswerJob instance) {
    SubmitAnswerJob_MembersInjector.setUserActionService(instance, userActionServiceProvider.get());
    SubmitAnswerJob_MembersInjector.setAuthenticationService(instance, authenticationServiceProvider.get());
    SubmitAnswerJob_MembersInjector.setFeedRepository(instance, feedRepositoryProvider.get());
    return instance;
  }

  /**
   * Card models get the job manager handler and the FeedRepository like the onboarding questions
   * card.
   */
  public final BaseQuestionCardModel populateBaseQuestionCardModel(BaseQuestionCardModel instance) {
    BaseQuestionCardModel_MembersInjector.injectMApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    BaseQuestionCardModel_MembersInjector.injectMFeedRepository(instance, feedRepositoryProvider.get());
    return instance;
  }

  /**
   * Needs only the shared CacheManager.
   */
  public final ActivityFeedAdapter populateActivityFeedAdapter(ActivityFeedAdapter instance) {
    ActivityFeedAdapter_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Same two dependencies as BaseQuestionCardModel, through its own injector.
   */
  public final OnboardingQuestionsCardDataModel populateOnboardingQuestionsCardDataModel(
      OnboardingQuestionsCardDataModel instance) {
    OnboardingQuestionsCardDataModel_MembersInjector.injectApiJobManager(instance, apiJobManagerHandlerProvider.get());
    OnboardingQuestionsCardDataModel_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives the admin service and the FeedRepository.
   */
  public final UpdateProgramMemberShipJob populateUpdateProgramMemberShipJob(
      UpdateProgramMemberShipJob instance) {
    UpdateProgramMemberShipJob_MembersInjector.injectMAdminService(instance, adminServiceProvider.get());
    UpdateProgramMemberShipJob_MembersInjector.injectMFeedRepository(instance, feedRepositoryProvider.get());
    return instance;
  }

  /**
   * Unlike the questions card, receives only the job manager handler and no feed repository.
   */
  public final OnboardingVideoCardDataModel populateOnboardingVideoCardDataModel(
      OnboardingVideoCardDataModel instance) {
    OnboardingVideoCardDataModel_MembersInjector.injectApiJobManager(instance, apiJobManagerHandlerProvider.get());
    return instance;
  }

  /**
   * After the two SuperActivity members, the feed repository comes from
   * feedDataRepositoryProvider, the concrete FeedDataRepository, rather than from
   * feedRepositoryProvider; whether those are one object depends on the data module's provide
   * method.
   */
  public final FeedWebViewActivity populateFeedWebViewActivity(FeedWebViewActivity instance) {
    SuperActivity_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    SuperActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    FeedWebViewActivity_MembersInjector.injectFeedRepository(instance, feedDataRepositoryProvider.get());
    return instance;
  }

  /**
   * Needs only the user action service.
   */
  public final ShareIntentBlankActivity populateShareIntentBlankActivity(
      ShareIntentBlankActivity instance) {
    ShareIntentBlankActivity_MembersInjector.injectMUserActionService(instance, userActionServiceProvider.get());
    return instance;
  }

  /**
   * Receives the user action service and the FeedRepository.
   */
  public final ContentViewedJob populateContentViewedJob(ContentViewedJob instance) {
    ContentViewedJob_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
    ContentViewedJob_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives the event queue, the job manager handler and the FeedsActionRepository derived from
   * the FeedRepository.
   */
  public final BottomSheetShareDialog populateBottomSheetShareDialog(BottomSheetShareDialog instance) {
    BottomSheetShareDialog_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
    BottomSheetShareDialog_MembersInjector.injectJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    BottomSheetShareDialog_MembersInjector.injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
    return instance;
  }

  /**
   * Four members, including the content service besides the cache manager, event queue and job
   * manager handler.
   */
  public final BottomSheetOverFlowMenu populateBottomSheetOverFlowMenu(
      BottomSheetOverFlowMenu instance) {
    BottomSheetOverFlowMenu_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BottomSheetOverFlowMenu_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
    BottomSheetOverFlowMenu_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    BottomSheetOverFlowMenu_MembersInjector.injectContentService(instance, contentServiceProvider.get());
    return instance;
  }

  /**
   * Same pair of dependencies as ContentViewedJob.
   */
  public final BookmarkContentJob populateBookmarkContentJob(BookmarkContentJob instance) {
    BookmarkContentJob_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
    BookmarkContentJob_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
    return instance;
  }

  /**
   * Six members: two from SuperActivity, then the channel repository, error handler, job manager
   * handler and channel cache manager; the channel cache manager was built from the same channel
   * repository provider.
   */
  public final ChannelFeedActivity populateChannelFeedActivity(ChannelFeedActivity instance) {
    SuperActivity_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    SuperActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    ChannelFeedActivity_MembersInjector.injectChannelRepository(instance, channelRepositoryProvider.get());
    ChannelFeedActivity_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ChannelFeedActivity_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    ChannelFeedActivity_MembersInjector.injectChannelCacheManager(instance, channelCacheManagerProvider.get());
    return instance;
  }

  /**
   * Five members, the most of the click handlers here, including the feed activity service.
   */
  public final SCActionClickHandler populateSCActionClickHandler(SCActionClickHandler instance) {
    SCActionClickHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    SCActionClickHandler_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
    SCActionClickHandler_MembersInjector.injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
    SCActionClickHandler_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    SCActionClickHandler_MembersInjector.injectFeedActivityService(instance, feedActivityServiceProvider.get());
    return instance;
  }

  /**
   * Base list-fragment member first, then the content service through its own injector.
   */
  public final LikesListFragment populateLikesListFragment(LikesListFragment instance) {
    BaseContentListFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    LikesListFragment_MembersInjector.injectMContentService(instance, contentServiceProvider.get());
    return instance;
  }

  /**
   * The CacheManager is set through both BaseContentListFragment's injector and its own; both
   * calls return the same singleton, so their order does not change the result.
   */
  public final BookmarkListFragment populateBookmarkListFragment(BookmarkListFragment instance) {
    BaseContentListFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BookmarkListFragment_MembersInjector.injectMContentService(instance, contentServiceProvider.get());
    BookmarkListFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Four members, including the ChannelRepository alongside the event queue, cache manager and job
   * manager handler.
   */
  public final BaseArticleCardClickHandler populateBaseArticleCardClickHandler(
      BaseArticleCardClickHandler instance) {
    BaseArticleCardClickHandler_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
    BaseArticleCardClickHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BaseArticleCardClickHandler_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    BaseArticleCardClickHandler_MembersInjector.injectChannelRepository(instance, channelRepositoryProvider.get());
    return instance;
  }

  /**
   * Five members, among them the shared CompositeDisposable that the application object also
   * holds.
   */
  public final CustomTabBroadcastReceiver populateCustomTabBroadcastReceiver(
      CustomTabBroadcastReceiver instance) {
    CustomTabBroadcastReceiver_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    CustomTabBroadcastReceiver_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    CustomTabBroadcastReceiver_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
    CustomTabBroadcastReceiver_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
    CustomTabBroadcastReceiver_MembersInjector.injectGlobalCompositeDisposable(instance, compositeDisposableProvider.get());
    return instance;
  }

  /**
   * The drawable factory does not come from a provider: the UI module's method is called on each
   * injection and nothing is cached here. The CacheManager reaches the activity through both the
   * SuperActivity and MainActivity injectors, as the same singleton.
   */
  public final MainActivity populateMainActivity(MainActivity instance) {
    SuperActivity_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    SuperActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    MainActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    MainActivity_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
    MainActivity_MembersInjector.injectDrawableFactory(instance, UIModule_ProvideProgramDrawableFactoryFactory.provideProgramDrawableFactory(uiModule));
    MainActivity_MembersInjector.injectRestrictionHandler(instance, restrictionHandlerProvider.get());
    return instance;
  }

  /**
   * Receives the CacheManager and the AssistantRepository.
   */
  public final DeeplinkHandler populateDeeplinkHandler(DeeplinkHandler instance) {
    DeeplinkHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    DeeplinkHandler_MembersInjector.injectAssistantRepository(instance, assistantRepositoryProvider.get());
    return instance;
  }

  /**
   * The click handler is requested anew from createSubmissionStatsClickHandler per injection,
   * while the other four members are graph-wide singletons.
   */
  public final SubmissionStatsFragment populateSubmissionStatsFragment(
      SubmissionStatsFragment instance) {
    SubmissionStatsFragment_MembersInjector.injectMContentService(instance, contentServiceProvider.get());
    SubmissionStatsFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    SubmissionStatsFragment_MembersInjector.injectMJobRepository(instance, jobRepositoryProvider.get());
    SubmissionStatsFragment_MembersInjector.injectMApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    SubmissionStatsFragment_MembersInjector.injectClickHandler(instance, createSubmissionStatsClickHandler());
    return instance;
  }

  /**
   * Seven members; the one named channel manager is the ChannelCacheManager, and the
   * ConfigurationReader is the graph's own.
   */
  public final SubmissionHandler populateSubmissionHandler(SubmissionHandler instance) {
    SubmissionHandler_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
    SubmissionHandler_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    SubmissionHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    SubmissionHandler_MembersInjector.injectChannelManager(instance, channelCacheManagerProvider.get());
    SubmissionHandler_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
    SubmissionHandler_MembersInjector.injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
    SubmissionHandler_MembersInjector.injectConfigurationReader(instance, configurationReaderProvider.get());
    return instance;
  }

  /**
   * Needs only the shared CacheManager.
   */
  public final SubmitContentActivity populateSubmitContentActivity(SubmitContentActivity instance) {
    SubmitContentActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Same six dependencies, in the same order, as ImageUploadJob's populate method.
   */
  public final UploadVideoJob populateUploadVideoJob(UploadVideoJob instance) {
    UploadVideoJob_MembersInjector.injectMUserActionService(instance, userActionServiceProvider.get());
    UploadVideoJob_MembersInjector.injectMContentService(instance, contentServiceProvider.get());
    UploadVideoJob_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    UploadVideoJob_MembersInjector.injectMJobRepository(instance, jobRepositoryProvider.get());
    UploadVideoJob_MembersInjector.injectChannelManager(instance, channelCacheManagerProvider.get());
    UploadVideoJob_MembersInjector.injectConfigurationReader(instance, configurationReaderProvider.get());
    return instance;
  }

  /**
   * Receives the CacheManager, job manager handler and user action service.
   */
  public final ConfirmIdentityActivity populateConfirmIdentityActivity(
      ConfirmIdentityActivity instance) {
    ConfirmIdentityActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    ConfirmIdentityActivity_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    ConfirmIdentityActivity_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
    return instance;
  }

  /**
   * Like BookmarkListFragment, gets the CacheManager through the base injector and again through
   * its own, both as the same singleton.
   */
  public final SubmitSummaryListFragment populateSubmitSummaryListFragment(
      SubmitSummaryListFragment instance) {
    BaseContentListFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    SubmitSummaryListFragment_MembersInjector.injectContentService(instance, contentServiceProvider.get());
    SubmitSummaryListFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The content picker factory is a no-dependency singleton.
   */
  public final ContentPickerManager populateContentPickerManager(ContentPickerManager instance) {
    ContentPickerManager_MembersInjector.injectContentPickerFactory(instance, contentPickerFactoryProvider.get());
    return instance;
  }

  /**
   * FeedsCacheManager, a singleton with no dependencies, is shared with VideoPlayerActivity, its
   * only other recipient here.
   */
  public final FeedsFragment populateFeedsFragment(FeedsFragment instance) {
    FeedsFragment_MembersInjector.injectMApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    FeedsFragment_MembersInjector.injectMFeedRepository(instance, feedRepositoryProvider.get());
    FeedsFragment_MembersInjector.injectMFeedsCacheManager(instance, feedsCacheManagerProvider.get());
    return instance;
  }

  /**
   * Needs only the FeedRepository.
   */
  public final FeedsLoadingManager populateFeedsLoadingManager(FeedsLoadingManager instance) {
    FeedsLoadingManager_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
    return instance;
  }

  /**
   * Needs only the shared CacheManager.
   */
  public final VisibilityTracker populateVisibilityTracker(VisibilityTracker instance) {
    VisibilityTracker_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Needs only the feed activity service, set through a setter.
   */
  public final ResetUnviewedCounterJob populateResetUnviewedCounterJob(
      ResetUnviewedCounterJob instance) {
    ResetUnviewedCounterJob_MembersInjector.setFeedActivityService(instance, feedActivityServiceProvider.get());
    return instance;
  }

  /**
   * Receives the feed activity service and the job manager handler.
   */
  public final ContentDeepLinkDialogFragment populateContentDeepLinkDialogFragment(
      ContentDeepLinkDialogFragment instance) {
    ContentDeepLinkDialogFragment_MembersInjector.injectFeedActivityService(instance, feedActivityServiceProvider.get());
    ContentDeepLinkDialogFragment_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    return instance;
  }

  /**
   * Needs only the shared CacheManager.
   */
  public final ActivityFeedPagingAdapter populateActivityFeedPagingAdapter(
      ActivityFeedPagingAdapter instance) {
    ActivityFeedPagingAdapter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Base list-fragment member first, then the content service and CacheManager through setters of
   * its own injector.
   */
  public final SearchViewAllListFragment populateSearchViewAllListFragment(
      SearchViewAllListFragment instance) {
    BaseContentListFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    SearchViewAllListFragment_MembersInjector.setContentService(instance, contentServiceProvider.get());
    SearchViewAllListFragment_MembersInjector.setCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Receives the CacheManager and the event queue.
   */
  public final UserProfileAdapter populateUserProfileAdapter(UserProfileAdapter instance) {
    UserProfileAdapter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    UserProfileAdapter_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
    return instance;
  }

  /**
   * The only populate method here that hands out the ProfileRepository; it also sets the content
   * and user action services and the error handler.
   */
  public final UserProfileFragment populateUserProfileFragment(UserProfileFragment instance) {
    UserProfileFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    UserProfileFragment_MembersInjector.injectMContentService(instance, contentServiceProvider.get());
    UserProfileFragment_MembersInjector.injectMUserActionService(instance, userActionServiceProvider.get());
    UserProfileFragment_MembersInjector.injectMProfileRepository(instance, profileRepositoryProvider.get());
    UserProfileFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Same pattern as SearchViewAllListFragment: base member first, then setters for the content
   * service and CacheManager.
   */
  public final RecentActivityListFragment populateRecentActivityListFragment(
      RecentActivityListFragment instance) {
    BaseContentListFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    RecentActivityListFragment_MembersInjector.setContentService(instance, contentServiceProvider.get());
    RecentActivityListFragment_MembersInjector.setCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Receives the job manager handler, CacheManager and user action service.
   */
  public final UserProfileEditFragment populateUserProfileEditFragment(
      UserProfileEditFragment instance) {
    UserProfileEditFragment_MembersInjector.injectMApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    UserProfileEditFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    UserProfileEditFragment_MembersInjector.injectMUserActionService(instance, userActionServiceProvider.get());
    return instance;
  }

  /**
   * Needs only the shared CacheManager.
   */
  public final CarouselCardListAdapter populateCarouselCardListAdapter(
      CarouselCardListAdapter instance) {
    CarouselCardListAdapter_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Needs only the job manager handler.
   */
  public final PushNotificationManager populatePushNotificationManager(
      PushNotificationManager instance) {
    PushNotificationManager_MembersInjector.injectMApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    return instance;
  }

  /**
   * Receives the FeedsCacheManager singleton it shares with FeedsFragment.
   */
  public final VideoPlayerActivity populateVideoPlayerActivity(VideoPlayerActivity instance) {
    VideoPlayerActivity_MembersInjector.injectFeedsCacheManager(instance, feedsCacheManagerProvider.get());
    return instance;
  }

  /**
   * Needs only the user action service.
   */
  public final UploadProfileImageJob populateUploadProfileImageJob(UploadProfileImageJob instance) {
    UploadProfileImageJob_MembersInjector.injectMUserActionService(instance, userActionServiceProvider.get());
    return instance;
  }

  /**
   * Receives both the FeedRepository and the FeedsActionRepository that the data module derives
   * from it.
   */
  public final AcknowledgeNotificationJob populateAcknowledgeNotificationJob(
      AcknowledgeNotificationJob instance) {
    AcknowledgeNotificationJob_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
    AcknowledgeNotificationJob_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
    AcknowledgeNotificationJob_MembersInjector.injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the drawable factory, obtained from the UI module on each call; no SuperActivity members
   * are set here.
   */
  public final UserProfileActivity populateUserProfileActivity(UserProfileActivity instance) {
    UserProfileActivity_MembersInjector.injectDrawableFactory(instance, UIModule_ProvideProgramDrawableFactoryFactory.provideProgramDrawableFactory(uiModule));
    return instance;
  }

  /**
   * Five members, including the graph's own ConfigurationReader and the FeedsActionRepository.
   */
  public final UpdateContentJob populateUpdateContentJob(UpdateContentJob instance) {
    UpdateContentJob_MembersInjector.injectMUserActionService(instance, userActionServiceProvider.get());
    UpdateContentJob_MembersInjector.injectMFeedRepository(instance, feedRepositoryProvider.get());
    UpdateContentJob_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    UpdateContentJob_MembersInjector.injectConfigurationReader(instance, configurationReaderProvider.get());
    UpdateContentJob_MembersInjector.injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
    return instance;
  }

  /**
   * The two SuperActivity members followed by the job manager handler.
   */
  public final CommentsWebViewActivity populateCommentsWebViewActivity(
      CommentsWebViewActivity instance) {
    SuperActivity_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    SuperActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    CommentsWebViewActivity_MembersInjector.injectJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    return instance;
  }

  /**
   * Needs only the FeedRepository.
   */
  public final FetchFeedItemJob populateFetchFeedItemJob(FetchFeedItemJob instance) {
    FetchFeedItemJob_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives a new ViewModelFactory whose map includes AssistantSearchViewModel, built from the
   * assistant repository, error handler, app context and CacheManager.
   */
  public final AssistantSearchFragment populateAssistantSearchFragment(
      AssistantSearchFragment instance) {
    AssistantSearchFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    return instance;
  }

  /**
   * Needs only the admin service.
   */
  public final ProgramListActivity populateProgramListActivity(ProgramListActivity instance) {
    ProgramListActivity_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    return instance;
  }

  /**
   * Receives the admin service, CacheManager and AssistantRepository.
   */
  public final ProgramDataHelper populateProgramDataHelper(ProgramDataHelper instance) {
    ProgramDataHelper_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    ProgramDataHelper_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    ProgramDataHelper_MembersInjector.injectAssistantRepository(instance, assistantRepositoryProvider.get());
    return instance;
  }

  /**
   * Needs only the admin service.
   */
  public final LoginBootStrapActivity populateLoginBootStrapActivity(LoginBootStrapActivity instance) {
    LoginBootStrapActivity_MembersInjector.injectMAdminService(instance, adminServiceProvider.get());
    return instance;
  }

  /**
   * Receives the authentication and admin services.
   */
  public final MultiTenantLoginActivity populateMultiTenantLoginActivity(
      MultiTenantLoginActivity instance) {
    MultiTenantLoginActivity_MembersInjector.injectMAuthenticationService(instance, authenticationServiceProvider.get());
    MultiTenantLoginActivity_MembersInjector.injectMAdminService(instance, adminServiceProvider.get());
    return instance;
  }

  /**
   * The only recipient of the programs repository here, plus four shared services and handlers.
   */
  public final MultitenantProgamListActivity populateMultitenantProgamListActivity(
      MultitenantProgamListActivity instance) {
    MultitenantProgamListActivity_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    MultitenantProgamListActivity_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    MultitenantProgamListActivity_MembersInjector.injectProgramsDataRepository(instance, programsDataRepositoryProvider.get());
    MultitenantProgamListActivity_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MultitenantProgamListActivity_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
    return instance;
  }

  /**
   * Receives the FeedRepository.
   */
  public final AssistantResourcesPageKeyedDataSource populateAssistantResourcesPageKeyedDataSource(
      AssistantResourcesPageKeyedDataSource instance) {
    AssistantResourcesPageKeyedDataSource_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives the AssistantRepository.
   */
  public final AssistantServicesPageKeyedDataSource populateAssistantServicesPageKeyedDataSource(
      AssistantServicesPageKeyedDataSource instance) {
    AssistantServicesPageKeyedDataSource_MembersInjector.injectAssistantRepository(instance, assistantRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives the event queue, job manager handler and CacheManager.
   */
  public final AssistantUserActionsHandler populateAssistantUserActionsHandler(
      AssistantUserActionsHandler instance) {
    AssistantUserActionsHandler_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
    AssistantUserActionsHandler_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    AssistantUserActionsHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Receives the AssistantRepository and the CacheManager.
   */
  public final AssistantPageListDataSource populateAssistantPageListDataSource(
      AssistantPageListDataSource instance) {
    AssistantPageListDataSource_MembersInjector.injectAssistantRepository(instance, assistantRepositoryProvider.get());
    AssistantPageListDataSource_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Needs only the shared CacheManager.
   */
  public final AssistantContentActivity populateAssistantContentActivity(
      AssistantContentActivity instance) {
    AssistantContentActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Needs only the event queue.
   */
  public final MultitenantLoginRegistrationFragment populateMultitenantLoginRegistrationFragment(
      MultitenantLoginRegistrationFragment instance) {
    MultitenantLoginRegistrationFragment_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
    return instance;
  }

  /**
   * Four members: admin, authentication and user action services plus the CacheManager.
   */
  public final BaseAuthorizationManager populateBaseAuthorizationManager(
      BaseAuthorizationManager instance) {
    BaseAuthorizationManager_MembersInjector.injectMAdminService(instance, adminServiceProvider.get());
    BaseAuthorizationManager_MembersInjector.injectMAuthenticationService(instance, authenticationServiceProvider.get());
    BaseAuthorizationManager_MembersInjector.injectMUserActionService(instance, userActionServiceProvider.get());
    BaseAuthorizationManager_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The feed repository is taken from feedDataRepositoryProvider, as for FeedWebViewActivity.
   */
  public final AssetsLoadingActivity populateAssetsLoadingActivity(AssetsLoadingActivity instance) {
    AssetsLoadingActivity_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    AssetsLoadingActivity_MembersInjector.injectFeedRepository(instance, feedDataRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives the job manager handler and the CacheManager.
   */
  public final DeviceSessionGuardActivity populateDeviceSessionGuardActivity(
      DeviceSessionGuardActivity instance) {
    DeviceSessionGuardActivity_MembersInjector.injectMApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    DeviceSessionGuardActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Needs only the job manager handler.
   */
  public final SnackBarEventsHandler populateSnackBarEventsHandler(SnackBarEventsHandler instance) {
    SnackBarEventsHandler_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    return instance;
  }

  /**
   * Needs only the job manager handler.
   */
  public final ProfileEventsHandler populateProfileEventsHandler(ProfileEventsHandler instance) {
    ProfileEventsHandler_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    return instance;
  }

  /**
   * Needs only the shared CacheManager.
   */
  public final NotificationCardModel populateNotificationCardModel(NotificationCardModel instance) {
    NotificationCardModel_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Needs only the shared CacheManager.
   */
  public final NotificationCardItemModel populateNotificationCardItemModel(
      NotificationCardItemModel instance) {
    NotificationCardItemModel_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The only populate method here that hands out the assistant service directly, alongside the
   * AssistantRepository.
   */
  public final AssistantActionJob populateAssistantActionJob(AssistantActionJob instance) {
    AssistantActionJob_MembersInjector.injectAssistantService(instance, assistantServiceProvider.get());
    AssistantActionJob_MembersInjector.injectAssistantRepository(instance, assistantRepositoryProvider.get());
    return instance;
  }

  /**
   * Needs only the AssistantRepository.
   */
  public final AssistantDataSourceFactory populateAssistantDataSourceFactory(
      AssistantDataSourceFactory instance) {
    AssistantDataSourceFactory_MembersInjector.injectAssistantRepository(instance, assistantRepositoryProvider.get());
    return instance;
  }

  /**
   * Needs only the AssistantRepository.
   */
  public final TodoBoundaryCallback populateTodoBoundaryCallback(TodoBoundaryCallback instance) {
    TodoBoundaryCallback_MembersInjector.injectAssistantRepository(instance, assistantRepositoryProvider.get());
    return instance;
  }

  /**
   * The injector's member is named repository; it receives the AssistantRepository.
   */
  public final AllCommandsFragment populateAllCommandsFragment(AllCommandsFragment instance) {
    AllCommandsFragment_MembersInjector.injectRepository(instance, assistantRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives a new ViewModelFactory; the explore view model it can create takes the
   * AssistantRepository and CacheManager.
   */
  public final AssistantExploreFragment populateAssistantExploreFragment(
      AssistantExploreFragment instance) {
    AssistantExploreFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    return instance;
  }

  /**
   * Same as the explore fragment: a new factory over the same view-model map.
   */
  public final AssistantInboxFragment populateAssistantInboxFragment(
      AssistantInboxFragment instance) {
    AssistantInboxFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    return instance;
  }

  /**
   * Besides the view-model factory, the fragment gets the CacheManager directly.
   */
  public final AssistantLandingFragment populateAssistantLandingFragment(
      AssistantLandingFragment instance) {
    AssistantLandingFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    AssistantLandingFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Receives the user action service, the CacheManager and the FeedsActionRepository value.
   */
  public final PostShareJob populatePostShareJob(PostShareJob instance) {
    PostShareJob_MembersInjector.setUserActionService(instance, userActionServiceProvider.get());
    PostShareJob_MembersInjector.setCacheManager(instance, cacheManagerProvider.get());
    PostShareJob_MembersInjector.setFeedRepository(instance, feedsActionRepositoryProvider.get());
    return instance;
  }

  /**
   * Needs only the authentication service.
   */
  public final PasswordLoginIdentityFragment populatePasswordLoginIdentityFragment(
      PasswordLoginIdentityFragment instance) {
    PasswordLoginIdentityFragment_MembersInjector.injectAuthenticationService(instance, authenticationServiceProvider.get());
    return instance;
  }

  /**
   * Receives a new ViewModelFactory; the map's ChannelSelectionViewModel entry is built from the
   * channel repository and channel cache manager.
   */
  public final ChannelsSelectionActivity populateChannelsSelectionActivity(
      ChannelsSelectionActivity instance) {
    ChannelsSelectionActivity_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    return instance;
  }

  /**
   * Receives the admin service and the CacheManager.
   */
  public final SwitchProgramEventHandler populateSwitchProgramEventHandler(
      SwitchProgramEventHandler instance) {
    SwitchProgramEventHandler_MembersInjector.injectMAdminService(instance, adminServiceProvider.get());
    SwitchProgramEventHandler_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Needs only the admin service.
   */
  public final DeviceSessionGuardManager populateDeviceSessionGuardManager(
      DeviceSessionGuardManager instance) {
    DeviceSessionGuardManager_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    return instance;
  }

  /**
   * Receives the job manager handler, the ChannelRepository and the error handler.
   */
  public final ExploreActivity populateExploreActivity(ExploreActivity instance) {
    ExploreActivity_MembersInjector.injectMApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    ExploreActivity_MembersInjector.injectMChannelRepository(instance, channelRepositoryProvider.get());
    ExploreActivity_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Needs only the job manager handler.
   */
  public final PrimarySettingsFragment populatePrimarySettingsFragment(
      PrimarySettingsFragment instance) {
    PrimarySettingsFragment_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    return instance;
  }

  /**
   * Same six dependencies, in the same order, as UploadVideoJob's populate method.
   */
  public final ImageUploadJob populateImageUploadJob(ImageUploadJob instance) {
    ImageUploadJob_MembersInjector.injectMUserActionService(instance, userActionServiceProvider.get());
    ImageUploadJob_MembersInjector.injectMContentService(instance, contentServiceProvider.get());
    ImageUploadJob_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    ImageUploadJob_MembersInjector.injectMJobRepository(instance, jobRepositoryProvider.get());
    ImageUploadJob_MembersInjector.injectChannelManager(instance, channelCacheManagerProvider.get());
    ImageUploadJob_MembersInjector.injectConfigurationReader(instance, configurationReaderProvider.get());
    return instance;
  }

  /**
   * Needs only the shared CacheManager.
   */
  public final AssistantNotificationsFragment populateAssistantNotificationsFragment(
      AssistantNotificationsFragment instance) {
    AssistantNotificationsFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The single call that the five list-fragment populate methods above open with.
   */
  public final BaseContentListFragment populateBaseContentListFragment(BaseContentListFragment instance) {
    BaseContentListFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Feed repository taken from feedDataRepositoryProvider, as for NoteActivity.
   */
  public final SliderImageView populateSliderImageView(SliderImageView instance) {
    SliderImageView_MembersInjector.injectFeedRepository(instance, feedDataRepositoryProvider.get());
    return instance;
  }

  /**
   * Feed repository taken from feedDataRepositoryProvider.
   */
  public final NoteActivity populateNoteActivity(NoteActivity instance) {
    NoteActivity_MembersInjector.injectFeedRepository(instance, feedDataRepositoryProvider.get());
    return instance;
  }

  /**
   * The fragment gets the CacheManager directly and through the details view model the factory can
   * build, which was given the same singleton.
   */
  public final AssistantDetailsFragment populateAssistantDetailsFragment(
      AssistantDetailsFragment instance) {
    AssistantDetailsFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    AssistantDetailsFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }
}
