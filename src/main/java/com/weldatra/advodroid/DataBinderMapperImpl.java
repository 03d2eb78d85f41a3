/*
 * Resolves which data-binding class to build for an inflated layout. A layout resource id is
 * turned into a dense internal number from 1 to 179, the root view's tag is checked against the
 * one string expected for that layout, and the matching binding class is constructed from the
 * given component and view. getDataBinder does the lookup and splits the 179 numbers into four
 * ranges, each handled by its own internalGetViewDataBinding method, so every layout must sit in
 * the same range in both places. getLayoutId works the other way, from a tag string back to a
 * layout resource id, through InnerLayoutIdLookup. All lookup tables are static and filled once
 * when their class initializes, and the methods only read them afterwards. Unknown ids or tags
 * give null or 0 rather than an error, while a known layout with a missing or unexpected tag
 * throws.
 */
package com.weldatra.advodroid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.databinding.ActivityAssistantExploreBindingImpl;
import com.weldatra.advodroid.databinding.ActivityChannelsSelectionBindingImpl;
import com.weldatra.advodroid.databinding.ActivityNoteBindingImpl;
import com.weldatra.advodroid.databinding.AllCommandsFragmentLayoutBindingImpl;
import com.weldatra.advodroid.databinding.ArticleAttributionSectionBindingImpl;
import com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBindingImpl;
import com.weldatra.advodroid.databinding.ArticleCardPortraitViewModelImpl;
import com.weldatra.advodroid.databinding.ArticleCardSquareViewModelImpl;
import com.weldatra.advodroid.databinding.ArticleCardViewModelImpl;
import com.weldatra.advodroid.databinding.ArticleEditingViewModelImpl;
import com.weldatra.advodroid.databinding.ArticleMessageCardViewModelImpl;
import com.weldatra.advodroid.databinding.ArticleNoteCardViewModelImpl;
import com.weldatra.advodroid.databinding.ArticleTextSectionBindingImpl;
import com.weldatra.advodroid.databinding.AssetLoadingBindingImpl;
import com.weldatra.advodroid.databinding.AssistantAutoCompleteItemImpl;
import com.weldatra.advodroid.databinding.AssistantBotErrorMessageViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemChannelViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemContentLinkViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemContentTextViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemPollViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemProfileViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemViewAllViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotMessageViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotProgressViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantCardTitleBindingImpl;
import com.weldatra.advodroid.databinding.AssistantCommandsCardItemViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantCommandsItemLayoutBindingImpl;
import com.weldatra.advodroid.databinding.AssistantContentScreenCommandsLayoutItemBindingImpl;
import com.weldatra.advodroid.databinding.AssistantContentScreenResorcesLayoutItemBindingImpl;
import com.weldatra.advodroid.databinding.AssistantContentViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantDataTableViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantDetailsFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantDiscoverItemViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantExploreFragmentBindingImpl;
import com.weldatra.advodroid.databinding.AssistantFragmentViewModelReduxImpl;
import com.weldatra.advodroid.databinding.AssistantHelperQuickAccessViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantInboxFragmentLayoutBindingImpl;
import com.weldatra.advodroid.databinding.AssistantItemSummaryViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantLandingCardAppBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingCardAppsBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingCardEmptyStateViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingCardInboxBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingCardNotificationsBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingCardQuickActionsBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingCardRecommendedCommandsBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingCardTodosBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingEmptyNotificationsBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingEmptyStateViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingFragmentBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingHeaderBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingInboxEmptyStateBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingInboxErrorStateBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingInboxLoadingStateBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingItemAppsBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingItemInboxBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingItemNotificationBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingItemQuickActionBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingItemServicesBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingLoadingBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLastSearchesViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantNotificationsFragmentBindingImpl;
import com.weldatra.advodroid.databinding.AssistantPollBindingImpl;
import com.weldatra.advodroid.databinding.AssistantPollButtonBindingImpl;
import com.weldatra.advodroid.databinding.AssistantPollButtonWithImageBindingImpl;
import com.weldatra.advodroid.databinding.AssistantPollResponseBindingImpl;
import com.weldatra.advodroid.databinding.AssistantPollStarsBindingImpl;
import com.weldatra.advodroid.databinding.AssistantResourceItemViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantSearchFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantServicesCardBindingImpl;
import com.weldatra.advodroid.databinding.AssistantTodoAdditionalInfoConnectionRequestBindingImpl;
import com.weldatra.advodroid.databinding.AssistantTodoAdditionalInfoSubmissionBindingImpl;
import com.weldatra.advodroid.databinding.AssistantTodosItemBindingImpl;
import com.weldatra.advodroid.databinding.AssistantUserMessageViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantlandingEmptyViewModelImpl;
import com.weldatra.advodroid.databinding.BaseFeedsFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.BaseFragmentToolbarBindingImpl;
import com.weldatra.advodroid.databinding.BaseViewModelImpl;
import com.weldatra.advodroid.databinding.BaseViewModelNoToolbarImpl;
import com.weldatra.advodroid.databinding.BottomNavigationActivityViewModelImpl;
import com.weldatra.advodroid.databinding.CarouselArticleCardItemBindingImpl;
import com.weldatra.advodroid.databinding.CarouselArticlesCardsViewModelImpl;
import com.weldatra.advodroid.databinding.CarouselCardViewModelImpl;
import com.weldatra.advodroid.databinding.CarouselFooterViewBindingImpl;
import com.weldatra.advodroid.databinding.CarouselFullScreenItemBindingImpl;
import com.weldatra.advodroid.databinding.CarouselHeaderCardBindingImpl;
import com.weldatra.advodroid.databinding.ChannelActivityViewModelImpl;
import com.weldatra.advodroid.databinding.ChannelCardViewModelImpl;
import com.weldatra.advodroid.databinding.ChannelSelectionItemBindingImpl;
import com.weldatra.advodroid.databinding.ChannelsFeedsFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.CommandSearchExamplesBindingImpl;
import com.weldatra.advodroid.databinding.CommonEmptyViewBindingImpl;
import com.weldatra.advodroid.databinding.CommonErrorViewBindingImpl;
import com.weldatra.advodroid.databinding.CommonGuestViewBindingImpl;
import com.weldatra.advodroid.databinding.ConfirmIdentityViewModelImpl;
import com.weldatra.advodroid.databinding.ContentListActivityViewBindingImpl;
import com.weldatra.advodroid.databinding.ContentListViewBindingImpl;
import com.weldatra.advodroid.databinding.CtaFollowChannelViewModelImpl;
import com.weldatra.advodroid.databinding.ExploreActivityBindingImpl;
import com.weldatra.advodroid.databinding.FeedFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.FeedWebViewViewModelImpl;
import com.weldatra.advodroid.databinding.FeedsFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.FilteredFeedsFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.FingerPrintViewModelImpl;
import com.weldatra.advodroid.databinding.HeaderCardBindingImpl;
import com.weldatra.advodroid.databinding.IntroCardBindingImpl;
import com.weldatra.advodroid.databinding.ItemAssistantBotMessageBindingImpl;
import com.weldatra.advodroid.databinding.ItemAssistantCarouselFeedBindingImpl;
import com.weldatra.advodroid.databinding.ItemAssistantContentAcknowledgBindingImpl;
import com.weldatra.advodroid.databinding.ItemAssistantLandingServicesChipBindingImpl;
import com.weldatra.advodroid.databinding.ItemAssistantNotificationBindingImpl;
import com.weldatra.advodroid.databinding.ItemAssistantTodoBindingImpl;
import com.weldatra.advodroid.databinding.LastSearchItemViewModelImpl;
import com.weldatra.advodroid.databinding.LikeListRowBindingImpl;
import com.weldatra.advodroid.databinding.LoadingSpinnerCardBindingImpl;
import com.weldatra.advodroid.databinding.LoginBootStrapViewModelImpl;
import com.weldatra.advodroid.databinding.LoginMultitenantViewModelImpl;
import com.weldatra.advodroid.databinding.LoginNotificationBindingImpl;
import com.weldatra.advodroid.databinding.LoginRegistrationBindingImpl;
import com.weldatra.advodroid.databinding.LoginSSOBindingImpl;
import com.weldatra.advodroid.databinding.LoginViewModelImpl;
import com.weldatra.advodroid.databinding.MainMenuFragmentBindingImpl;
import com.weldatra.advodroid.databinding.MultitenantProgramListBindingImpl;
import com.weldatra.advodroid.databinding.MultitenantProgramListRowBindingImpl;
import com.weldatra.advodroid.databinding.MultitenantRegistrationBindingImpl;
import com.weldatra.advodroid.databinding.OnboardingQuestionCardVieModelImpl;
import com.weldatra.advodroid.databinding.OnboardingVideoCardVieModelImpl;
import com.weldatra.advodroid.databinding.OverFlowMenuViewModelImpl;
import com.weldatra.advodroid.databinding.PasswordLoginViewModelImpl;
import com.weldatra.advodroid.databinding.PermissionDialogViewModelImpl;
import com.weldatra.advodroid.databinding.PillViewBindingImpl;
import com.weldatra.advodroid.databinding.PlayerActivityViewModelImpl;
import com.weldatra.advodroid.databinding.PrivacyPolicyDialogViewModelImpl;
import com.weldatra.advodroid.databinding.ProfileCardViewModelImpl;
import com.weldatra.advodroid.databinding.ProfileEditFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.ProfileShortlistCardViewModelImpl;
import com.weldatra.advodroid.databinding.ProgramListBindingImpl;
import com.weldatra.advodroid.databinding.ProgramListRowBindingImpl;
import com.weldatra.advodroid.databinding.PromotedChannelCardViewModelImpl;
import com.weldatra.advodroid.databinding.QuestionsCardDatePickerViewModelImpl;
import com.weldatra.advodroid.databinding.QuestionsCardDropDownVieModelImpl;
import com.weldatra.advodroid.databinding.QuestionsCardViewModelImpl;
import com.weldatra.advodroid.databinding.QuestionsDropDownVieModelImpl;
import com.weldatra.advodroid.databinding.QuestionsTextInputVieModelImpl;
import com.weldatra.advodroid.databinding.ScActionLayoutBindingImpl;
import com.weldatra.advodroid.databinding.ScImageViewModelImpl;
import com.weldatra.advodroid.databinding.SessionGuardViewModelImpl;
import com.weldatra.advodroid.databinding.ShareListBindingImpl;
import com.weldatra.advodroid.databinding.ShareListRowBindingImpl;
import com.weldatra.advodroid.databinding.ShortListRowBindingImpl;
import com.weldatra.advodroid.databinding.ShortlistCardBindingImpl;
import com.weldatra.advodroid.databinding.ShortlistLoadingStateBindingImpl;
import com.weldatra.advodroid.databinding.SliderImageViewBindingImpl;
import com.weldatra.advodroid.databinding.StatsItemViewModelImpl;
import com.weldatra.advodroid.databinding.StatsListAdditionalRowBindingImpl;
import com.weldatra.advodroid.databinding.StatsListMainRowBindingImpl;
import com.weldatra.advodroid.databinding.SubmissionContainerViewModelImpl;
import com.weldatra.advodroid.databinding.SubmissionLoadingBindingImpl;
import com.weldatra.advodroid.databinding.SubmissionMediaViewModelImpl;
import com.weldatra.advodroid.databinding.SubmissionNoRecentActivityImpl;
import com.weldatra.advodroid.databinding.SubmissionStatsShortlistCardViewModelImpl;
import com.weldatra.advodroid.databinding.SubmissionTypeItemButtonBindingImpl;
import com.weldatra.advodroid.databinding.SubmitContentNewViewModelImpl;
import com.weldatra.advodroid.databinding.SubmitPreferencesBottomSheetBindingImpl;
import com.weldatra.advodroid.databinding.ToolbarBindingImpl;
import com.weldatra.advodroid.databinding.UploadContentShortListBindingImpl;
import com.weldatra.advodroid.databinding.UploadContentShortlistCardViewModelImpl;
import com.weldatra.advodroid.databinding.UploadingShortListRowBindingImpl;
import com.weldatra.advodroid.databinding.UrlEntryDataBindingImpl;
import com.weldatra.advodroid.databinding.UserProfileLoadingStateBindingImpl;
import com.weldatra.advodroid.databinding.UserProfileViewModelImpl;
import com.weldatra.advodroid.databinding.VerifyFingerprintViewModelImpl;
import com.weldatra.advodroid.databinding.VideoCardViewModelImpl;
import com.weldatra.advodroid.databinding.VideoTrimViewModelImpl;
import com.weldatra.advodroid.databinding.ViewArticleActionsBindingImpl;
import com.weldatra.advodroid.databinding.ViewAssistantAvatarBindingImpl;
import com.weldatra.advodroid.databinding.ViewAssistantRunCommandBindingImpl;
import com.weldatra.advodroid.databinding.YouTubeViewModelImpl;
import com.weldatra.advodroid.submitcontent.channelselection.ItemChannelSelectionSectionBindingImpl;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and answers its lookups for this module's layouts: layout
 * id to binding object, tag to layout id, binding-resource id to name, and the list of further
 * mappers. The class has no instance fields, so every instance behaves the same, and everything it
 * reads lives in static tables. The binding classes it constructs often do not share a name with
 * their layout (alert_privacy builds PrivacyPolicyDialogViewModelImpl). When tracing a screen,
 * search by layout name rather than by class name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not one of ours". The constants run from 1 to 179 with no
   * gaps, in the alphabetical order of the layout file names. That order decides which of the four
   * internalGetViewDataBinding methods handles each one, so inserting a layout in the middle
   * renumbers everything after it.
   */
  private static final int LAYOUT_ACTIVITYARTICLEEDITING = 1;

  private static final int LAYOUT_ACTIVITYASSETSLOADING = 2;

  private static final int LAYOUT_ACTIVITYASSISTANTEXPLORE = 3;

  private static final int LAYOUT_ACTIVITYCHANNELFEEDS = 4;

  private static final int LAYOUT_ACTIVITYCHANNELSSELECTION = 5;

  private static final int LAYOUT_ACTIVITYCONFIRMIDENTITY = 6;

  private static final int LAYOUT_ACTIVITYCONTENTLIST = 7;

  private static final int LAYOUT_ACTIVITYEXPLORE = 8;

  private static final int LAYOUT_ACTIVITYFEEDWEBVIEW = 9;

  private static final int LAYOUT_ACTIVITYMAINBOTTOMNAV = 10;

  private static final int LAYOUT_ACTIVITYNOTE = 11;

  private static final int LAYOUT_ACTIVITYSUBMITCONTENT = 12;

  /**
   * Value 13 is matched in internalGetViewDataBinding0, which builds
   * PrivacyPolicyDialogViewModelImpl for it. Constants are named after the layout file, here
   * alert_privacy, never after the binding class, so the two names need not resemble each other.
   */
  private static final int LAYOUT_ALERTPRIVACY = 13;

  private static final int LAYOUT_ALLCOMMANDSFRAGMENTLAYOUT = 14;

  private static final int LAYOUT_ARTICLEATTRIBUTIONSECTION = 15;

  private static final int LAYOUT_ARTICLEBUBBLETEXTSECTION = 16;

  private static final int LAYOUT_ARTICLECARD = 17;

  private static final int LAYOUT_ARTICLECARDPORTRAIT = 18;

  private static final int LAYOUT_ARTICLECARDSQUARE = 19;

  private static final int LAYOUT_ARTICLEMESSAGECARD = 20;

  private static final int LAYOUT_ARTICLENOTECARD = 21;

  private static final int LAYOUT_ARTICLETEXTSECTION = 22;

  private static final int LAYOUT_ARTICLEVIDEOCARD = 23;

  private static final int LAYOUT_ASSISTANTCARDTITLEVIEW = 24;

  private static final int LAYOUT_ASSISTANTCOMMANDAUTOCOMPLETEITEM = 25;

  private static final int LAYOUT_ASSISTANTCOMMANDITEMVIEW = 26;

  private static final int LAYOUT_ASSISTANTCOMMANDSITEMLAYOUT = 27;

  private static final int LAYOUT_ASSISTANTCONTENTACTIVITY = 28;

  private static final int LAYOUT_ASSISTANTCONTENTSCREENCOMMANDSLAYOUTITEM = 29;

  /**
   * The constant keeps the layout's own spelling, resorces. The tag literal in its helper case and
   * the key in InnerLayoutIdLookup use the same spelling, and all three must change together if
   * the resource file is renamed.
   */
  private static final int LAYOUT_ASSISTANTCONTENTSCREENRESORCESLAYOUTITEM = 30;

  private static final int LAYOUT_ASSISTANTDETAILSFRAGMENT = 31;

  private static final int LAYOUT_ASSISTANTDISCOVERITEMVIEW = 32;

  private static final int LAYOUT_ASSISTANTEXPLOREFRAGMENT = 33;

  private static final int LAYOUT_ASSISTANTINBOXFRAGMENTLAYOUT = 34;

  private static final int LAYOUT_ASSISTANTLANDINGCARDAPP = 35;

  private static final int LAYOUT_ASSISTANTLANDINGCARDAPPS = 36;

  private static final int LAYOUT_ASSISTANTLANDINGCARDEMPTYSTATE = 37;

  private static final int LAYOUT_ASSISTANTLANDINGCARDINBOX = 38;

  private static final int LAYOUT_ASSISTANTLANDINGCARDNOTIFICATIONS = 39;

  private static final int LAYOUT_ASSISTANTLANDINGCARDQUICKACTIONS = 40;

  private static final int LAYOUT_ASSISTANTLANDINGCARDRECOMMENDEDCOMMANDS = 41;

  private static final int LAYOUT_ASSISTANTLANDINGCARDSERVICES = 42;

  private static final int LAYOUT_ASSISTANTLANDINGCARDTODOS = 43;

  private static final int LAYOUT_ASSISTANTLANDINGEMPTYNOTIFICATIONS = 44;

  private static final int LAYOUT_ASSISTANTLANDINGEMPTYSTATE = 45;

  private static final int LAYOUT_ASSISTANTLANDINGFRAGMENT = 46;

  private static final int LAYOUT_ASSISTANTLANDINGFRAGMENTREDUX = 47;

  private static final int LAYOUT_ASSISTANTLANDINGHEADER = 48;

  private static final int LAYOUT_ASSISTANTLANDINGINBOXEMPTYSTATE = 49;

  /**
   * 50 is the last value handled by internalGetViewDataBinding0, and getDataBinder's first case
   * group also ends here. Adding a layout before this point shifts every later value up by one and
   * pushes this boundary layout into the next range. Both the case group and the helper switch
   * must then be edited together.
   */
  private static final int LAYOUT_ASSISTANTLANDINGINBOXERRORSTATE = 50;

  /**
   * 51 opens the second range, which internalGetViewDataBinding1 serves up to LAYOUT_HEADERCARD at
   * 100.
   */
  private static final int LAYOUT_ASSISTANTLANDINGINBOXLOADINGSTATE = 51;

  private static final int LAYOUT_ASSISTANTLANDINGITEMAPPS = 52;

  private static final int LAYOUT_ASSISTANTLANDINGITEMINBOX = 53;

  private static final int LAYOUT_ASSISTANTLANDINGITEMNOTIFICATION = 54;

  private static final int LAYOUT_ASSISTANTLANDINGITEMQUICKACTION = 55;

  private static final int LAYOUT_ASSISTANTLANDINGITEMSERVICES = 56;

  private static final int LAYOUT_ASSISTANTLANDINGITEMTODOS = 57;

  private static final int LAYOUT_ASSISTANTLANDINGLOADING = 58;

  private static final int LAYOUT_ASSISTANTLASTSEARCHES = 59;

  private static final int LAYOUT_ASSISTANTNOTIFICATIONSFRAGMENT = 60;

  private static final int LAYOUT_ASSISTANTPOLL = 61;

  private static final int LAYOUT_ASSISTANTPOLLBUTTON = 62;

  private static final int LAYOUT_ASSISTANTPOLLBUTTONWITHIMAGE = 63;

  private static final int LAYOUT_ASSISTANTPOLLRESPONSE = 64;

  private static final int LAYOUT_ASSISTANTPOLLSTARS = 65;

  private static final int LAYOUT_ASSISTANTQUICKACCESSVIEW = 66;

  private static final int LAYOUT_ASSISTANTRESOURCEITEMVIEW = 67;

  private static final int LAYOUT_ASSISTANTSEARCHFRAGMENT = 68;

  /**
   * Like the resorces constant, this follows the resource name assistant_sevices_intro_layout
   * exactly. Its case builds IntroCardBindingImpl, a class name that shares nothing with the
   * layout name.
   */
  private static final int LAYOUT_ASSISTANTSEVICESINTROLAYOUT = 69;

  private static final int LAYOUT_ASSISTANTTODOADDITIONALINFOCONNECTIONREQUEST = 70;

  private static final int LAYOUT_ASSISTANTTODOADDITIONALINFOSUBMISSION = 71;

  private static final int LAYOUT_BASEFEEDSLISTLAYOUT = 72;

  private static final int LAYOUT_BASEFRAGMENTCONTAINER = 73;

  private static final int LAYOUT_BASEFRAGMENTCONTAINERNOTOOLBAR = 74;

  private static final int LAYOUT_BASEFRAGMENTTOOLBARLAYOUT = 75;

  private static final int LAYOUT_CAROUSELARTICLECARD = 76;

  private static final int LAYOUT_CAROUSELARTICLECARDITEM = 77;

  private static final int LAYOUT_CAROUSELCARD = 78;

  private static final int LAYOUT_CAROUSELFOLLOWINGFOOTERCARD = 79;

  private static final int LAYOUT_CAROUSELFULLSCREENITEM = 80;

  private static final int LAYOUT_CAROUSELHEADERCARD = 81;

  private static final int LAYOUT_CHANNELEXPLORECARD = 82;

  private static final int LAYOUT_CHANNELSELECTIONITEM = 83;

  private static final int LAYOUT_CHANNELSFEEDSFRAGMENT = 84;

  private static final int LAYOUT_COMMANDSEARCHEXAMPLES = 85;

  private static final int LAYOUT_COMMONGUESTSTATE = 86;

  private static final int LAYOUT_COMMONMULTISTATEEMPTYVIEW = 87;

  private static final int LAYOUT_COMMONMULTISTATEERRORVIEW = 88;

  private static final int LAYOUT_CONTENTLISTFRAGMENT = 89;

  private static final int LAYOUT_CTACHANNELFOLLOW = 90;

  private static final int LAYOUT_CUSTOMSHAREDRAWER = 91;

  private static final int LAYOUT_FEEDFRAGMENT = 92;

  private static final int LAYOUT_FEEDSFRAGMENT = 93;

  private static final int LAYOUT_FILTEREDFEEDSFRAGMENT = 94;

  private static final int LAYOUT_FRAGMENTDIALOGURLENTRY = 95;

  private static final int LAYOUT_FRAGMENTEDITUSERPROFILE = 96;

  private static final int LAYOUT_FRAGMENTMAINMENU = 97;

  private static final int LAYOUT_FRAGMENTSUBMISSIONCONTAINER = 98;

  private static final int LAYOUT_FRAGMENTTRIMVIDEO = 99;

  /**
   * 100 closes the second range. The next constant, 101, belongs to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_HEADERCARD = 100;

  /**
   * 101 opens the third range, which runs to LAYOUT_SESSIONGUARDACTIVITY at 150 and is handled by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMASSISTANTBOTITEMS = 101;

  private static final int LAYOUT_ITEMASSISTANTBOTMESSAGE = 102;

  private static final int LAYOUT_ITEMASSISTANTBOTPROGRESS = 103;

  private static final int LAYOUT_ITEMASSISTANTCAROUSELCHANNEL = 104;

  private static final int LAYOUT_ITEMASSISTANTCAROUSELFEED = 105;

  private static final int LAYOUT_ITEMASSISTANTCAROUSELLINK = 106;

  private static final int LAYOUT_ITEMASSISTANTCAROUSELPOLL = 107;

  private static final int LAYOUT_ITEMASSISTANTCAROUSELPROFILE = 108;

  private static final int LAYOUT_ITEMASSISTANTCAROUSELSUMMARY = 109;

  private static final int LAYOUT_ITEMASSISTANTCAROUSELVIEWALL = 110;

  private static final int LAYOUT_ITEMASSISTANTCONTENTACKNOWLEDG = 111;

  private static final int LAYOUT_ITEMASSISTANTDATATABLE = 112;

  private static final int LAYOUT_ITEMASSISTANTERRORMESSAGE = 113;

  private static final int LAYOUT_ITEMASSISTANTHTMLMESSAGE = 114;

  private static final int LAYOUT_ITEMASSISTANTLANDINGEMPTYOPTIONS = 115;

  private static final int LAYOUT_ITEMASSISTANTLANDINGSERVICESCHIP = 116;

  private static final int LAYOUT_ITEMASSISTANTLASTSEARCH = 117;

  private static final int LAYOUT_ITEMASSISTANTNOTIFICATION = 118;

  private static final int LAYOUT_ITEMASSISTANTSUMMARY = 119;

  private static final int LAYOUT_ITEMASSISTANTTODO = 120;

  private static final int LAYOUT_ITEMASSISTANTUSERMESSAGE = 121;

  private static final int LAYOUT_ITEMCHANNELSELECTIONCATEGORY = 122;

  private static final int LAYOUT_LIKELISTROW = 123;

  private static final int LAYOUT_LOADINGSPINNERCARD = 124;

  private static final int LAYOUT_LOGINBOOTSTRAP = 125;

  private static final int LAYOUT_LOGININPUTCOLLECTORFRAGMENT = 126;

  private static final int LAYOUT_LOGINMULTISTATEVIEW = 127;

  private static final int LAYOUT_LOGINMULTITENANTINPUTCOLLECTORVIEW = 128;

  private static final int LAYOUT_LOGINMULTITENANTVIEW = 129;

  private static final int LAYOUT_LOGINNOTIFICATIONFRAGMENT = 130;

  private static final int LAYOUT_LOGINPILLLAYOUT = 131;

  private static final int LAYOUT_LOGINSSOFRAGMENT = 132;

  private static final int LAYOUT_MULTITENANTPROGRAMLISTACTIVITY = 133;

  private static final int LAYOUT_MULTITENANTPROGRAMLISTROW = 134;

  private static final int LAYOUT_ONBOARDINGQUESTIONCARD = 135;

  private static final int LAYOUT_ONBOARDINGVIDEOCARD = 136;

  private static final int LAYOUT_OVERFLOWMENUFRAGMENT = 137;

  private static final int LAYOUT_PERMISSIONDIALOG = 138;

  private static final int LAYOUT_PLAYERACTIVITY = 139;

  private static final int LAYOUT_PROGRAMLISTACTIVITY = 140;

  private static final int LAYOUT_PROGRAMLISTROW = 141;

  private static final int LAYOUT_PROMOTEDCHANNELLISTCARD = 142;

  private static final int LAYOUT_QUESTIONDATEPICKER = 143;

  private static final int LAYOUT_QUESTIONDROPDOWNCARD = 144;

  private static final int LAYOUT_QUESTIONDROPDOWN = 145;

  private static final int LAYOUT_QUESTIONTEXT = 146;

  private static final int LAYOUT_QUESTIONTEXTINPUTCARD = 147;

  private static final int LAYOUT_SCACTIONLAYOUT = 148;

  private static final int LAYOUT_SCIMAGEVIEW = 149;

  /**
   * 150 is the last value of the third range. The two session-guard layouts that follow it, 151
   * and 152, fall into the fourth range even though their names sort next to this one.
   */
  private static final int LAYOUT_SESSIONGUARDACTIVITY = 150;

  /**
   * 151 opens the fourth and last range. It holds 29 values, fewer than the 50 in each earlier
   * range, and internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_SESSIONGUARDFRAGMENT = 151;

  private static final int LAYOUT_SESSIONGUARDPASSWORDFRAGMENT = 152;

  private static final int LAYOUT_SHAREROW = 153;

  private static final int LAYOUT_SHORTLISTCARD = 154;

  private static final int LAYOUT_SHORTLISTROW = 155;

  private static final int LAYOUT_SHORTLISTLOADINGSTATE = 156;

  private static final int LAYOUT_SLIDERIMAGEVIEW = 157;

  private static final int LAYOUT_STATSITEM = 158;

  private static final int LAYOUT_STATSLISTADDITIONALROW = 159;

  private static final int LAYOUT_STATSLISTMAINROW = 160;

  private static final int LAYOUT_SUBMISSIONNORECENTACTIVITYVIEW = 161;

  private static final int LAYOUT_SUBMISSIONRESENTACTIVITYSHORTLISTCARD = 162;

  private static final int LAYOUT_SUBMISSIONSTATSLOADINGSTATE = 163;

  private static final int LAYOUT_SUBMISSIONTYPEITEMBUTTON = 164;

  private static final int LAYOUT_SUBMITPREFERENCESBOTTOMSHEET = 165;

  private static final int LAYOUT_TOOLBAR = 166;

  private static final int LAYOUT_UPLOADCONTENTSHORTLISTCARD = 167;

  private static final int LAYOUT_UPLOADINGSHORTLISTCARD = 168;

  private static final int LAYOUT_UPLOADINGSHORTLISTROW = 169;

  private static final int LAYOUT_USERPROFILE = 170;

  private static final int LAYOUT_USERPROFILECAROUSELCARD = 171;

  private static final int LAYOUT_USERPROFILELOADINGSTATE = 172;

  private static final int LAYOUT_USERPROFILESHORTLISTCARD = 173;

  private static final int LAYOUT_VERIFYFINGERPRINT = 174;

  private static final int LAYOUT_VIEWARTICLEACTIONS = 175;

  private static final int LAYOUT_VIEWASSISTANTAVATAR = 176;

  private static final int LAYOUT_VIEWASSISTANTRUNCOMMAND = 177;

  private static final int LAYOUT_VIEWSUBMISSION = 178;

  /**
   * 179 is the highest value and equals the initial capacity given to both lookup tables below. A
   * new layout added after this one would take 180. It would then need a put in the static block,
   * a case in getDataBinder's last group, a case in internalGetViewDataBinding3 and a key in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_YOUTUBEFULLSCREENACTIVITY = 179;

  /**
   * Keyed by R.layout resource id and valued by the internal constants above; for example,
   * R.layout.toolbar maps to 166. The initial capacity of 179 matches the number of puts below, so
   * filling the table does not grow its arrays. The table is public, static and mutable, and
   * anything put into it later is seen by every instance of this mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(179);

  static {
    // The static block runs once, when the class initializes, and after the field above has been
    // assigned, because it follows that declaration in the source. Each put pairs one layout
    // resource with its internal number. If two puts used the same resource id, SparseIntArray
    // would keep only the later value and the earlier layout would become unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_editing, LAYOUT_ACTIVITYARTICLEEDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assets_loading, LAYOUT_ACTIVITYASSETSLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assistant_explore, LAYOUT_ACTIVITYASSISTANTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_feeds, LAYOUT_ACTIVITYCHANNELFEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channels_selection, LAYOUT_ACTIVITYCHANNELSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_identity, LAYOUT_ACTIVITYCONFIRMIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_list, LAYOUT_ACTIVITYCONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explore, LAYOUT_ACTIVITYEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_webview, LAYOUT_ACTIVITYFEEDWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_bottom_nav, LAYOUT_ACTIVITYMAINBOTTOMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note, LAYOUT_ACTIVITYNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_content, LAYOUT_ACTIVITYSUBMITCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_privacy, LAYOUT_ALERTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_commands_fragment_layout, LAYOUT_ALLCOMMANDSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_attribution_section, LAYOUT_ARTICLEATTRIBUTIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_bubble_text_section, LAYOUT_ARTICLEBUBBLETEXTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_card, LAYOUT_ARTICLECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_card_portrait, LAYOUT_ARTICLECARDPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_card_square, LAYOUT_ARTICLECARDSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_message_card, LAYOUT_ARTICLEMESSAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_note_card, LAYOUT_ARTICLENOTECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_text_section, LAYOUT_ARTICLETEXTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_video_card, LAYOUT_ARTICLEVIDEOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_card_title_view, LAYOUT_ASSISTANTCARDTITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_command_auto_complete_item, LAYOUT_ASSISTANTCOMMANDAUTOCOMPLETEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_command_item_view, LAYOUT_ASSISTANTCOMMANDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_commands_item_layout, LAYOUT_ASSISTANTCOMMANDSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_content_activity, LAYOUT_ASSISTANTCONTENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_content_screen_commands_layout_item, LAYOUT_ASSISTANTCONTENTSCREENCOMMANDSLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_content_screen_resorces_layout_item, LAYOUT_ASSISTANTCONTENTSCREENRESORCESLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_details_fragment, LAYOUT_ASSISTANTDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_discover_item_view, LAYOUT_ASSISTANTDISCOVERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_explore_fragment, LAYOUT_ASSISTANTEXPLOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_inbox_fragment_layout, LAYOUT_ASSISTANTINBOXFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_card_app, LAYOUT_ASSISTANTLANDINGCARDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_card_apps, LAYOUT_ASSISTANTLANDINGCARDAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_card_empty_state, LAYOUT_ASSISTANTLANDINGCARDEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_card_inbox, LAYOUT_ASSISTANTLANDINGCARDINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_card_notifications, LAYOUT_ASSISTANTLANDINGCARDNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_card_quick_actions, LAYOUT_ASSISTANTLANDINGCARDQUICKACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_card_recommended_commands, LAYOUT_ASSISTANTLANDINGCARDRECOMMENDEDCOMMANDS);
    // assistant_landing_card_services maps to 42, whose case in internalGetViewDataBinding0 builds
    // AssistantServicesCardBindingImpl. Searching for "landing" will not lead to that class, so
    // follow the constant instead.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_card_services, LAYOUT_ASSISTANTLANDINGCARDSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_card_todos, LAYOUT_ASSISTANTLANDINGCARDTODOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_empty_notifications, LAYOUT_ASSISTANTLANDINGEMPTYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_empty_state, LAYOUT_ASSISTANTLANDINGEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_fragment, LAYOUT_ASSISTANTLANDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_fragment_redux, LAYOUT_ASSISTANTLANDINGFRAGMENTREDUX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_header, LAYOUT_ASSISTANTLANDINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_inbox_empty_state, LAYOUT_ASSISTANTLANDINGINBOXEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_inbox_error_state, LAYOUT_ASSISTANTLANDINGINBOXERRORSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_inbox_loading_state, LAYOUT_ASSISTANTLANDINGINBOXLOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_item_apps, LAYOUT_ASSISTANTLANDINGITEMAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_item_inbox, LAYOUT_ASSISTANTLANDINGITEMINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_item_notification, LAYOUT_ASSISTANTLANDINGITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_item_quick_action, LAYOUT_ASSISTANTLANDINGITEMQUICKACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_item_services, LAYOUT_ASSISTANTLANDINGITEMSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_item_todos, LAYOUT_ASSISTANTLANDINGITEMTODOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_landing_loading, LAYOUT_ASSISTANTLANDINGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_last_searches, LAYOUT_ASSISTANTLASTSEARCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_notifications_fragment, LAYOUT_ASSISTANTNOTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_poll, LAYOUT_ASSISTANTPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_poll_button, LAYOUT_ASSISTANTPOLLBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_poll_button_with_image, LAYOUT_ASSISTANTPOLLBUTTONWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_poll_response, LAYOUT_ASSISTANTPOLLRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_poll_stars, LAYOUT_ASSISTANTPOLLSTARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_quick_access_view, LAYOUT_ASSISTANTQUICKACCESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_resource_item_view, LAYOUT_ASSISTANTRESOURCEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_search_fragment, LAYOUT_ASSISTANTSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_sevices_intro_layout, LAYOUT_ASSISTANTSEVICESINTROLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_todo_additional_info_connection_request, LAYOUT_ASSISTANTTODOADDITIONALINFOCONNECTIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_todo_additional_info_submission, LAYOUT_ASSISTANTTODOADDITIONALINFOSUBMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_feeds_list_layout, LAYOUT_BASEFEEDSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_fragment_container, LAYOUT_BASEFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_fragment_container_no_toolbar, LAYOUT_BASEFRAGMENTCONTAINERNOTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_fragment_toolbar_layout, LAYOUT_BASEFRAGMENTTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_article_card, LAYOUT_CAROUSELARTICLECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_article_card_item, LAYOUT_CAROUSELARTICLECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_card, LAYOUT_CAROUSELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_following_footer_card, LAYOUT_CAROUSELFOLLOWINGFOOTERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_full_screen_item, LAYOUT_CAROUSELFULLSCREENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_header_card, LAYOUT_CAROUSELHEADERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_explore_card, LAYOUT_CHANNELEXPLORECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_selection_item, LAYOUT_CHANNELSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channels_feeds_fragment, LAYOUT_CHANNELSFEEDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.command_search_examples, LAYOUT_COMMANDSEARCHEXAMPLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_guest_state, LAYOUT_COMMONGUESTSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_multi_state_empty_view, LAYOUT_COMMONMULTISTATEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_multi_state_error_view, LAYOUT_COMMONMULTISTATEERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_list_fragment, LAYOUT_CONTENTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cta_channel_follow, LAYOUT_CTACHANNELFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_share_drawer, LAYOUT_CUSTOMSHAREDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_fragment, LAYOUT_FEEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feeds_fragment, LAYOUT_FEEDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filtered_feeds_fragment, LAYOUT_FILTEREDFEEDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_url_entry, LAYOUT_FRAGMENTDIALOGURLENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_user_profile, LAYOUT_FRAGMENTEDITUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_menu, LAYOUT_FRAGMENTMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_submission_container, LAYOUT_FRAGMENTSUBMISSIONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trim_video, LAYOUT_FRAGMENTTRIMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_card, LAYOUT_HEADERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_bot_items, LAYOUT_ITEMASSISTANTBOTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_bot_message, LAYOUT_ITEMASSISTANTBOTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_bot_progress, LAYOUT_ITEMASSISTANTBOTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_carousel_channel, LAYOUT_ITEMASSISTANTCAROUSELCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_carousel_feed, LAYOUT_ITEMASSISTANTCAROUSELFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_carousel_link, LAYOUT_ITEMASSISTANTCAROUSELLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_carousel_poll, LAYOUT_ITEMASSISTANTCAROUSELPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_carousel_profile, LAYOUT_ITEMASSISTANTCAROUSELPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_carousel_summary, LAYOUT_ITEMASSISTANTCAROUSELSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_carousel_view_all, LAYOUT_ITEMASSISTANTCAROUSELVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_content_acknowledg, LAYOUT_ITEMASSISTANTCONTENTACKNOWLEDG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_data_table, LAYOUT_ITEMASSISTANTDATATABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_error_message, LAYOUT_ITEMASSISTANTERRORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_html_message, LAYOUT_ITEMASSISTANTHTMLMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_landing_empty_options, LAYOUT_ITEMASSISTANTLANDINGEMPTYOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_landing_services_chip, LAYOUT_ITEMASSISTANTLANDINGSERVICESCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_last_search, LAYOUT_ITEMASSISTANTLASTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_notification, LAYOUT_ITEMASSISTANTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_summary, LAYOUT_ITEMASSISTANTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_todo, LAYOUT_ITEMASSISTANTTODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_user_message, LAYOUT_ITEMASSISTANTUSERMESSAGE);
    // The binding class for item_channel_selection_category is imported from a different package
    // from all the others. It is still registered and dispatched here like any other layout, as
    // internal id 122 in the third range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_selection_category, LAYOUT_ITEMCHANNELSELECTIONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.like_list_row, LAYOUT_LIKELISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_spinner_card, LAYOUT_LOADINGSPINNERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_bootstrap, LAYOUT_LOGINBOOTSTRAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_input_collector_fragment, LAYOUT_LOGININPUTCOLLECTORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_multi_state_view, LAYOUT_LOGINMULTISTATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_multitenant_input_collector_view, LAYOUT_LOGINMULTITENANTINPUTCOLLECTORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_multitenant_view, LAYOUT_LOGINMULTITENANTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_notification_fragment, LAYOUT_LOGINNOTIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_pill_layout, LAYOUT_LOGINPILLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_sso_fragment, LAYOUT_LOGINSSOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multitenant_program_list_activity, LAYOUT_MULTITENANTPROGRAMLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multitenant_program_list_row, LAYOUT_MULTITENANTPROGRAMLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_question_card, LAYOUT_ONBOARDINGQUESTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_video_card, LAYOUT_ONBOARDINGVIDEOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overflow_menu_fragment, LAYOUT_OVERFLOWMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_dialog, LAYOUT_PERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_activity, LAYOUT_PLAYERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_list_activity, LAYOUT_PROGRAMLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_list_row, LAYOUT_PROGRAMLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promoted_channel_list_card, LAYOUT_PROMOTEDCHANNELLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_date_picker, LAYOUT_QUESTIONDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_drop_down_card, LAYOUT_QUESTIONDROPDOWNCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_dropdown, LAYOUT_QUESTIONDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_text, LAYOUT_QUESTIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_text_input_card, LAYOUT_QUESTIONTEXTINPUTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_action_layout, LAYOUT_SCACTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_image_view, LAYOUT_SCIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_guard_activity, LAYOUT_SESSIONGUARDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_guard_fragment, LAYOUT_SESSIONGUARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_guard_password_fragment, LAYOUT_SESSIONGUARDPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_row, LAYOUT_SHAREROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_list_card, LAYOUT_SHORTLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_list_row, LAYOUT_SHORTLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shortlist_loading_state, LAYOUT_SHORTLISTLOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slider_image_view, LAYOUT_SLIDERIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stats_item, LAYOUT_STATSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stats_list_additional_row, LAYOUT_STATSLISTADDITIONALROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stats_list_main_row, LAYOUT_STATSLISTMAINROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submission_no_recent_activity_view, LAYOUT_SUBMISSIONNORECENTACTIVITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submission_resent_activity_shortlist_card, LAYOUT_SUBMISSIONRESENTACTIVITYSHORTLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submission_stats_loading_state, LAYOUT_SUBMISSIONSTATSLOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submission_type_item_button, LAYOUT_SUBMISSIONTYPEITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submit_preferences_bottom_sheet, LAYOUT_SUBMITPREFERENCESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_content_shortlist_card, LAYOUT_UPLOADCONTENTSHORTLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uploading_short_list_card, LAYOUT_UPLOADINGSHORTLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uploading_short_list_row, LAYOUT_UPLOADINGSHORTLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile, LAYOUT_USERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_carousel_card, LAYOUT_USERPROFILECAROUSELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_loading_state, LAYOUT_USERPROFILELOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_shortlist_card, LAYOUT_USERPROFILESHORTLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_fingerprint, LAYOUT_VERIFYFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_article_actions, LAYOUT_VIEWARTICLEACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_assistant_avatar, LAYOUT_VIEWASSISTANTAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_assistant_run_command, LAYOUT_VIEWASSISTANTRUNCOMMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_submission, LAYOUT_VIEWSUBMISSION);
    // There is exactly one put in this block for each value from 1 to 179, so every internal id
    // can be reached from some resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.youtube_full_screen_activity, LAYOUT_YOUTUBEFULLSCREENACTIVITY);
  }

  /**
   * Handles internal ids 1 to 50. It expects an id already translated through
   * INTERNAL_LAYOUT_ID_LOOKUP, not a raw R.layout value. For each id it accepts one tag string,
   * "layout/<layout name>_0", and constructs the matching binding class from the given component
   * and view. Any other tag, whether a different string, a non-String object or null, throws
   * IllegalArgumentException. An id outside 1 to 50 falls past the switch and yields null. The
   * method is public, so a direct caller can skip getDataBinder's null-tag check; a null tag then
   * ends in the IllegalArgumentException reading "Received: null".
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // There is one block per id in this range, and each block either returns or throws, so control
    // never falls from one case into the next.
    switch(internalId) {
      case  LAYOUT_ACTIVITYARTICLEEDITING: {
        // Calling equals on the string literal rather than on tag means a null tag yields false
        // instead of a NullPointerException. A tag that is not a String, such as an Integer, is
        // never equal. Only the "_0" form passes, so a view tagged
        // "layout/activity_article_editing_1" is rejected.
        if ("layout/activity_article_editing_0".equals(tag)) {
          // The layout activity_article_editing is bound by ArticleEditingViewModelImpl. Here, as
          // in many cases below, the class name does not follow the layout name.
          return new ArticleEditingViewModelImpl(component, view);
        }
        // The message names the expected layout and appends the received tag by string
        // concatenation, so a null prints as "null". Suppose a view inflated from activity_note
        // arrives with this id. Its tag "layout/activity_note_0" produces "The tag for
        // activity_article_editing is invalid. Received: layout/activity_note_0", which shows that
        // the id and the view came from different layouts.
        throw new IllegalArgumentException("The tag for activity_article_editing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSETSLOADING: {
        if ("layout/activity_assets_loading_0".equals(tag)) {
          return new AssetLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assets_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSISTANTEXPLORE: {
        if ("layout/activity_assistant_explore_0".equals(tag)) {
          return new ActivityAssistantExploreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assistant_explore is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANNELFEEDS: {
        if ("layout/activity_channel_feeds_0".equals(tag)) {
          // activity_channel_feeds is bound by ChannelActivityViewModelImpl. A search for that
          // class will not turn up the word "feeds", so the layout name in the tag is the only
          // link between the two.
          return new ChannelActivityViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_feeds is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANNELSSELECTION: {
        if ("layout/activity_channels_selection_0".equals(tag)) {
          return new ActivityChannelsSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channels_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMIDENTITY: {
        if ("layout/activity_confirm_identity_0".equals(tag)) {
          return new ConfirmIdentityViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_identity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTENTLIST: {
        if ("layout/activity_content_list_0".equals(tag)) {
          return new ContentListActivityViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_content_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPLORE: {
        if ("layout/activity_explore_0".equals(tag)) {
          return new ExploreActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_explore is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDWEBVIEW: {
        if ("layout/activity_feed_webview_0".equals(tag)) {
          return new FeedWebViewViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINBOTTOMNAV: {
        if ("layout/activity_main_bottom_nav_0".equals(tag)) {
          // activity_main_bottom_nav builds BottomNavigationActivityViewModelImpl. The layout name
          // abbreviates "navigation" and the class spells it out.
          return new BottomNavigationActivityViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_bottom_nav is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTE: {
        if ("layout/activity_note_0".equals(tag)) {
          return new ActivityNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBMITCONTENT: {
        if ("layout/activity_submit_content_0".equals(tag)) {
          // activity_submit_content builds SubmitContentNewViewModelImpl. No other case in this
          // mapper builds that class, so this layout is its only route to creation through the
          // mapper.
          return new SubmitContentNewViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTPRIVACY: {
        if ("layout/alert_privacy_0".equals(tag)) {
          return new PrivacyPolicyDialogViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLCOMMANDSFRAGMENTLAYOUT: {
        if ("layout/all_commands_fragment_layout_0".equals(tag)) {
          return new AllCommandsFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_commands_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEATTRIBUTIONSECTION: {
        if ("layout/article_attribution_section_0".equals(tag)) {
          return new ArticleAttributionSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_attribution_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEBUBBLETEXTSECTION: {
        if ("layout/article_bubble_text_section_0".equals(tag)) {
          return new ArticleBubbleTextSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_bubble_text_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLECARD: {
        if ("layout/article_card_0".equals(tag)) {
          return new ArticleCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLECARDPORTRAIT: {
        if ("layout/article_card_portrait_0".equals(tag)) {
          return new ArticleCardPortraitViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_card_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLECARDSQUARE: {
        if ("layout/article_card_square_0".equals(tag)) {
          return new ArticleCardSquareViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_card_square is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEMESSAGECARD: {
        if ("layout/article_message_card_0".equals(tag)) {
          return new ArticleMessageCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_message_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLENOTECARD: {
        if ("layout/article_note_card_0".equals(tag)) {
          return new ArticleNoteCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_note_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLETEXTSECTION: {
        if ("layout/article_text_section_0".equals(tag)) {
          return new ArticleTextSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_text_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEVIDEOCARD: {
        if ("layout/article_video_card_0".equals(tag)) {
          // article_video_card builds VideoCardViewModelImpl. The neighbouring article cards use
          // classes starting with "Article", but this one does not, so look it up by layout name.
          return new VideoCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_video_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTCARDTITLEVIEW: {
        if ("layout/assistant_card_title_view_0".equals(tag)) {
          return new AssistantCardTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_card_title_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTCOMMANDAUTOCOMPLETEITEM: {
        if ("layout/assistant_command_auto_complete_item_0".equals(tag)) {
          // assistant_command_auto_complete_item builds AssistantAutoCompleteItemImpl. The class
          // name drops both "command" and "Binding".
          return new AssistantAutoCompleteItemImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_command_auto_complete_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTCOMMANDITEMVIEW: {
        if ("layout/assistant_command_item_view_0".equals(tag)) {
          // assistant_command_item_view builds AssistantCommandsCardItemViewBindingImpl. The next
          // case, assistant_commands_item_layout, builds AssistantCommandsItemLayoutBindingImpl.
          // The two layout names differ mainly in "command" versus "commands", so check which tag
          // the view actually carries before changing either case.
          return new AssistantCommandsCardItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_command_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTCOMMANDSITEMLAYOUT: {
        if ("layout/assistant_commands_item_layout_0".equals(tag)) {
          return new AssistantCommandsItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_commands_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTCONTENTACTIVITY: {
        if ("layout/assistant_content_activity_0".equals(tag)) {
          return new AssistantContentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_content_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTCONTENTSCREENCOMMANDSLAYOUTITEM: {
        if ("layout/assistant_content_screen_commands_layout_item_0".equals(tag)) {
          return new AssistantContentScreenCommandsLayoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_content_screen_commands_layout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTCONTENTSCREENRESORCESLAYOUTITEM: {
        // The tag keeps the layout's own spelling, "resorces". A view whose tag used "resources"
        // would not match and would throw.
        if ("layout/assistant_content_screen_resorces_layout_item_0".equals(tag)) {
          return new AssistantContentScreenResorcesLayoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_content_screen_resorces_layout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTDETAILSFRAGMENT: {
        if ("layout/assistant_details_fragment_0".equals(tag)) {
          return new AssistantDetailsFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTDISCOVERITEMVIEW: {
        if ("layout/assistant_discover_item_view_0".equals(tag)) {
          return new AssistantDiscoverItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_discover_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTEXPLOREFRAGMENT: {
        if ("layout/assistant_explore_fragment_0".equals(tag)) {
          return new AssistantExploreFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_explore_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTINBOXFRAGMENTLAYOUT: {
        if ("layout/assistant_inbox_fragment_layout_0".equals(tag)) {
          return new AssistantInboxFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_inbox_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGCARDAPP: {
        if ("layout/assistant_landing_card_app_0".equals(tag)) {
          return new AssistantLandingCardAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_card_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGCARDAPPS: {
        if ("layout/assistant_landing_card_apps_0".equals(tag)) {
          return new AssistantLandingCardAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_card_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGCARDEMPTYSTATE: {
        if ("layout/assistant_landing_card_empty_state_0".equals(tag)) {
          // The card's empty-state layout builds AssistantLandingCardEmptyStateViewBindingImpl. It
          // is distinct from assistant_landing_empty_state a few cases below, which builds
          // AssistantLandingEmptyStateViewBindingImpl. Both layouts exist and each accepts only
          // its own tag.
          return new AssistantLandingCardEmptyStateViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_card_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGCARDINBOX: {
        if ("layout/assistant_landing_card_inbox_0".equals(tag)) {
          return new AssistantLandingCardInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_card_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGCARDNOTIFICATIONS: {
        if ("layout/assistant_landing_card_notifications_0".equals(tag)) {
          return new AssistantLandingCardNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_card_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGCARDQUICKACTIONS: {
        if ("layout/assistant_landing_card_quick_actions_0".equals(tag)) {
          return new AssistantLandingCardQuickActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_card_quick_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGCARDRECOMMENDEDCOMMANDS: {
        if ("layout/assistant_landing_card_recommended_commands_0".equals(tag)) {
          return new AssistantLandingCardRecommendedCommandsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_card_recommended_commands is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGCARDSERVICES: {
        if ("layout/assistant_landing_card_services_0".equals(tag)) {
          // This is the case whose class name, AssistantServicesCardBindingImpl, differs from the
          // layout assistant_landing_card_services. Its internal id is 42.
          return new AssistantServicesCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_card_services is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGCARDTODOS: {
        if ("layout/assistant_landing_card_todos_0".equals(tag)) {
          return new AssistantLandingCardTodosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_card_todos is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGEMPTYNOTIFICATIONS: {
        if ("layout/assistant_landing_empty_notifications_0".equals(tag)) {
          return new AssistantLandingEmptyNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_empty_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGEMPTYSTATE: {
        if ("layout/assistant_landing_empty_state_0".equals(tag)) {
          return new AssistantLandingEmptyStateViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGFRAGMENT: {
        if ("layout/assistant_landing_fragment_0".equals(tag)) {
          return new AssistantLandingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGFRAGMENTREDUX: {
        if ("layout/assistant_landing_fragment_redux_0".equals(tag)) {
          // The redux layout gets its own binding, AssistantFragmentViewModelReduxImpl, separate
          // from the assistant_landing_fragment case above. Views inflated from the two layouts
          // carry different tags and cannot be bound through each other's id.
          return new AssistantFragmentViewModelReduxImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_fragment_redux is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGHEADER: {
        if ("layout/assistant_landing_header_0".equals(tag)) {
          return new AssistantLandingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGINBOXEMPTYSTATE: {
        if ("layout/assistant_landing_inbox_empty_state_0".equals(tag)) {
          return new AssistantLandingInboxEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_inbox_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGINBOXERRORSTATE: {
        if ("layout/assistant_landing_inbox_error_state_0".equals(tag)) {
          // This is the last case of the first range, internal id 50. The inbox loading state that
          // sorts right after it lives in internalGetViewDataBinding1.
          return new AssistantLandingInboxErrorStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_inbox_error_state is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here, such as 51 or any other value outside 1 to 50.
    // getDataBinder never sends such ids to this method, but a direct caller gets null rather than
    // an exception.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal ids 51 to 100, from
   * assistant_landing_inbox_loading_state to header_card. The id must already be internal, the tag
   * must be exactly "layout/<name>_0", a wrong tag throws, and ids outside the range return null.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ASSISTANTLANDINGINBOXLOADINGSTATE: {
        if ("layout/assistant_landing_inbox_loading_state_0".equals(tag)) {
          // This is the first case of the second range, internal id 51. It sits here rather than
          // beside the other inbox states because the split falls at 50.
          return new AssistantLandingInboxLoadingStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_inbox_loading_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGITEMAPPS: {
        if ("layout/assistant_landing_item_apps_0".equals(tag)) {
          return new AssistantLandingItemAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_item_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGITEMINBOX: {
        if ("layout/assistant_landing_item_inbox_0".equals(tag)) {
          return new AssistantLandingItemInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_item_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGITEMNOTIFICATION: {
        if ("layout/assistant_landing_item_notification_0".equals(tag)) {
          return new AssistantLandingItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGITEMQUICKACTION: {
        if ("layout/assistant_landing_item_quick_action_0".equals(tag)) {
          return new AssistantLandingItemQuickActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_item_quick_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGITEMSERVICES: {
        if ("layout/assistant_landing_item_services_0".equals(tag)) {
          return new AssistantLandingItemServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_item_services is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGITEMTODOS: {
        if ("layout/assistant_landing_item_todos_0".equals(tag)) {
          // assistant_landing_item_todos builds AssistantTodosItemBindingImpl. The class name
          // leaves out "landing", and the similarly named item_assistant_todo in the third range
          // builds ItemAssistantTodoBindingImpl instead.
          return new AssistantTodosItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_item_todos is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLANDINGLOADING: {
        if ("layout/assistant_landing_loading_0".equals(tag)) {
          return new AssistantLandingLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_landing_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTLASTSEARCHES: {
        if ("layout/assistant_last_searches_0".equals(tag)) {
          return new AssistantLastSearchesViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_last_searches is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTNOTIFICATIONSFRAGMENT: {
        if ("layout/assistant_notifications_fragment_0".equals(tag)) {
          return new AssistantNotificationsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_notifications_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTPOLL: {
        if ("layout/assistant_poll_0".equals(tag)) {
          return new AssistantPollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTPOLLBUTTON: {
        if ("layout/assistant_poll_button_0".equals(tag)) {
          return new AssistantPollButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_poll_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTPOLLBUTTONWITHIMAGE: {
        if ("layout/assistant_poll_button_with_image_0".equals(tag)) {
          return new AssistantPollButtonWithImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_poll_button_with_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTPOLLRESPONSE: {
        if ("layout/assistant_poll_response_0".equals(tag)) {
          return new AssistantPollResponseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_poll_response is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTPOLLSTARS: {
        if ("layout/assistant_poll_stars_0".equals(tag)) {
          return new AssistantPollStarsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_poll_stars is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTQUICKACCESSVIEW: {
        if ("layout/assistant_quick_access_view_0".equals(tag)) {
          return new AssistantHelperQuickAccessViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_quick_access_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTRESOURCEITEMVIEW: {
        if ("layout/assistant_resource_item_view_0".equals(tag)) {
          return new AssistantResourceItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_resource_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTSEARCHFRAGMENT: {
        if ("layout/assistant_search_fragment_0".equals(tag)) {
          return new AssistantSearchFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTSEVICESINTROLAYOUT: {
        if ("layout/assistant_sevices_intro_layout_0".equals(tag)) {
          // assistant_sevices_intro_layout builds IntroCardBindingImpl. The tag must carry the
          // layout's spelling "sevices".
          return new IntroCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_sevices_intro_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTTODOADDITIONALINFOCONNECTIONREQUEST: {
        if ("layout/assistant_todo_additional_info_connection_request_0".equals(tag)) {
          return new AssistantTodoAdditionalInfoConnectionRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_todo_additional_info_connection_request is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSISTANTTODOADDITIONALINFOSUBMISSION: {
        if ("layout/assistant_todo_additional_info_submission_0".equals(tag)) {
          return new AssistantTodoAdditionalInfoSubmissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_todo_additional_info_submission is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEFEEDSLISTLAYOUT: {
        if ("layout/base_feeds_list_layout_0".equals(tag)) {
          // base_feeds_list_layout builds BaseFeedsFragmentViewModelImpl. Several feed fragments
          // below have their own layouts and classes, so this case covers only views inflated from
          // the base list layout.
          return new BaseFeedsFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_feeds_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEFRAGMENTCONTAINER: {
        if ("layout/base_fragment_container_0".equals(tag)) {
          // base_fragment_container builds BaseViewModelImpl. The next case, the no-toolbar
          // container, builds BaseViewModelNoToolbarImpl, and each accepts only its own tag.
          return new BaseViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_fragment_container is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEFRAGMENTCONTAINERNOTOOLBAR: {
        if ("layout/base_fragment_container_no_toolbar_0".equals(tag)) {
          return new BaseViewModelNoToolbarImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_fragment_container_no_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEFRAGMENTTOOLBARLAYOUT: {
        if ("layout/base_fragment_toolbar_layout_0".equals(tag)) {
          return new BaseFragmentToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_fragment_toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CAROUSELARTICLECARD: {
        if ("layout/carousel_article_card_0".equals(tag)) {
          return new CarouselArticlesCardsViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_article_card is invalid. Received: " + tag);
      }
      case  LAYOUT_CAROUSELARTICLECARDITEM: {
        if ("layout/carousel_article_card_item_0".equals(tag)) {
          return new CarouselArticleCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_article_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CAROUSELCARD: {
        if ("layout/carousel_card_0".equals(tag)) {
          return new CarouselCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_card is invalid. Received: " + tag);
      }
      case  LAYOUT_CAROUSELFOLLOWINGFOOTERCARD: {
        if ("layout/carousel_following_footer_card_0".equals(tag)) {
          // carousel_following_footer_card builds CarouselFooterViewBindingImpl. The word
          // "following" appears only in the layout name.
          return new CarouselFooterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_following_footer_card is invalid. Received: " + tag);
      }
      case  LAYOUT_CAROUSELFULLSCREENITEM: {
        if ("layout/carousel_full_screen_item_0".equals(tag)) {
          return new CarouselFullScreenItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_full_screen_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CAROUSELHEADERCARD: {
        if ("layout/carousel_header_card_0".equals(tag)) {
          return new CarouselHeaderCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_header_card is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELEXPLORECARD: {
        if ("layout/channel_explore_card_0".equals(tag)) {
          return new ChannelCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_explore_card is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELSELECTIONITEM: {
        if ("layout/channel_selection_item_0".equals(tag)) {
          return new ChannelSelectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_selection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELSFEEDSFRAGMENT: {
        if ("layout/channels_feeds_fragment_0".equals(tag)) {
          return new ChannelsFeedsFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channels_feeds_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMANDSEARCHEXAMPLES: {
        if ("layout/command_search_examples_0".equals(tag)) {
          return new CommandSearchExamplesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for command_search_examples is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONGUESTSTATE: {
        if ("layout/common_guest_state_0".equals(tag)) {
          return new CommonGuestViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_guest_state is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONMULTISTATEEMPTYVIEW: {
        if ("layout/common_multi_state_empty_view_0".equals(tag)) {
          return new CommonEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_multi_state_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONMULTISTATEERRORVIEW: {
        if ("layout/common_multi_state_error_view_0".equals(tag)) {
          return new CommonErrorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_multi_state_error_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTLISTFRAGMENT: {
        if ("layout/content_list_fragment_0".equals(tag)) {
          return new ContentListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CTACHANNELFOLLOW: {
        if ("layout/cta_channel_follow_0".equals(tag)) {
          return new CtaFollowChannelViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cta_channel_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSHAREDRAWER: {
        if ("layout/custom_share_drawer_0".equals(tag)) {
          // custom_share_drawer builds ShareListBindingImpl. The row layout share_row is handled
          // in internalGetViewDataBinding3 and builds ShareListRowBindingImpl.
          return new ShareListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_share_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDFRAGMENT: {
        if ("layout/feed_fragment_0".equals(tag)) {
          return new FeedFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDSFRAGMENT: {
        if ("layout/feeds_fragment_0".equals(tag)) {
          return new FeedsFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feeds_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTEREDFEEDSFRAGMENT: {
        if ("layout/filtered_feeds_fragment_0".equals(tag)) {
          return new FilteredFeedsFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filtered_feeds_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGURLENTRY: {
        if ("layout/fragment_dialog_url_entry_0".equals(tag)) {
          // fragment_dialog_url_entry builds UrlEntryDataBindingImpl.
          return new UrlEntryDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_url_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITUSERPROFILE: {
        if ("layout/fragment_edit_user_profile_0".equals(tag)) {
          // fragment_edit_user_profile builds ProfileEditFragmentViewModelImpl. The user_profile
          // layout itself is handled much later, in internalGetViewDataBinding3.
          return new ProfileEditFragmentViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMENU: {
        if ("layout/fragment_main_menu_0".equals(tag)) {
          return new MainMenuFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBMISSIONCONTAINER: {
        if ("layout/fragment_submission_container_0".equals(tag)) {
          return new SubmissionContainerViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submission_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRIMVIDEO: {
        if ("layout/fragment_trim_video_0".equals(tag)) {
          return new VideoTrimViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trim_video is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCARD: {
        if ("layout/header_card_0".equals(tag)) {
          // This is the last case of the second range, internal id 100.
          return new HeaderCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_card is invalid. Received: " + tag);
      }
    }
    // Reached for any id outside 51 to 100, which getDataBinder never sends here; direct callers
    // get null.
    return null;
  }

  /**
   * Same contract again, for internal ids 101 to 150, from item_assistant_bot_items to
   * session_guard_activity. Ids outside that range return null, and a tag other than the one
   * expected string throws IllegalArgumentException.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMASSISTANTBOTITEMS: {
        if ("layout/item_assistant_bot_items_0".equals(tag)) {
          // item_assistant_bot_items builds AssistantBotItemViewModelImpl. This is the first case
          // of the third range, internal id 101.
          return new AssistantBotItemViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_bot_items is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTBOTMESSAGE: {
        if ("layout/item_assistant_bot_message_0".equals(tag)) {
          // item_assistant_bot_message builds ItemAssistantBotMessageBindingImpl.
          // item_assistant_html_message, further down, builds AssistantBotMessageViewModelImpl.
          // The two class names look alike but belong to different layouts.
          return new ItemAssistantBotMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_bot_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTBOTPROGRESS: {
        if ("layout/item_assistant_bot_progress_0".equals(tag)) {
          return new AssistantBotProgressViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_bot_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTCAROUSELCHANNEL: {
        if ("layout/item_assistant_carousel_channel_0".equals(tag)) {
          return new AssistantBotItemChannelViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_carousel_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTCAROUSELFEED: {
        if ("layout/item_assistant_carousel_feed_0".equals(tag)) {
          return new ItemAssistantCarouselFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_carousel_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTCAROUSELLINK: {
        if ("layout/item_assistant_carousel_link_0".equals(tag)) {
          return new AssistantBotItemContentLinkViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_carousel_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTCAROUSELPOLL: {
        if ("layout/item_assistant_carousel_poll_0".equals(tag)) {
          return new AssistantBotItemPollViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_carousel_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTCAROUSELPROFILE: {
        if ("layout/item_assistant_carousel_profile_0".equals(tag)) {
          return new AssistantBotItemProfileViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_carousel_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTCAROUSELSUMMARY: {
        if ("layout/item_assistant_carousel_summary_0".equals(tag)) {
          // item_assistant_carousel_summary builds AssistantBotItemContentTextViewModelImpl.
          // item_assistant_summary, a few cases later, builds AssistantItemSummaryViewModelImpl,
          // so "summary" in a class name does not point to this layout.
          return new AssistantBotItemContentTextViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_carousel_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTCAROUSELVIEWALL: {
        if ("layout/item_assistant_carousel_view_all_0".equals(tag)) {
          return new AssistantBotItemViewAllViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_carousel_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTCONTENTACKNOWLEDG: {
        if ("layout/item_assistant_content_acknowledg_0".equals(tag)) {
          // The tag keeps the layout's spelling "acknowledg" without a final "e". Any tag spelled
          // otherwise falls through to the exception.
          return new ItemAssistantContentAcknowledgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_content_acknowledg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTDATATABLE: {
        if ("layout/item_assistant_data_table_0".equals(tag)) {
          return new AssistantDataTableViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_data_table is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTERRORMESSAGE: {
        if ("layout/item_assistant_error_message_0".equals(tag)) {
          return new AssistantBotErrorMessageViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_error_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTHTMLMESSAGE: {
        if ("layout/item_assistant_html_message_0".equals(tag)) {
          // item_assistant_html_message builds AssistantBotMessageViewModelImpl, the class whose
          // name suggests the bot-message layout above.
          return new AssistantBotMessageViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_html_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTLANDINGEMPTYOPTIONS: {
        if ("layout/item_assistant_landing_empty_options_0".equals(tag)) {
          // item_assistant_landing_empty_options builds AssistantlandingEmptyViewModelImpl,
          // written with a lower-case "l" in "landing". Java class names are case-sensitive, so
          // the name must be kept exactly as it is.
          return new AssistantlandingEmptyViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_landing_empty_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTLANDINGSERVICESCHIP: {
        if ("layout/item_assistant_landing_services_chip_0".equals(tag)) {
          return new ItemAssistantLandingServicesChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_landing_services_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTLASTSEARCH: {
        if ("layout/item_assistant_last_search_0".equals(tag)) {
          return new LastSearchItemViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_last_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTNOTIFICATION: {
        if ("layout/item_assistant_notification_0".equals(tag)) {
          return new ItemAssistantNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTSUMMARY: {
        if ("layout/item_assistant_summary_0".equals(tag)) {
          return new AssistantItemSummaryViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTTODO: {
        if ("layout/item_assistant_todo_0".equals(tag)) {
          return new ItemAssistantTodoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_todo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTUSERMESSAGE: {
        if ("layout/item_assistant_user_message_0".equals(tag)) {
          return new AssistantUserMessageViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_user_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANNELSELECTIONCATEGORY: {
        if ("layout/item_channel_selection_category_0".equals(tag)) {
          // item_channel_selection_category builds ItemChannelSelectionSectionBindingImpl, the
          // only binding class imported from outside the databinding package.
          return new ItemChannelSelectionSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_selection_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LIKELISTROW: {
        if ("layout/like_list_row_0".equals(tag)) {
          return new LikeListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for like_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGSPINNERCARD: {
        if ("layout/loading_spinner_card_0".equals(tag)) {
          return new LoadingSpinnerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_spinner_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINBOOTSTRAP: {
        if ("layout/login_bootstrap_0".equals(tag)) {
          return new LoginBootStrapViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_bootstrap is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGININPUTCOLLECTORFRAGMENT: {
        if ("layout/login_input_collector_fragment_0".equals(tag)) {
          // login_input_collector_fragment builds LoginRegistrationBindingImpl. Its multitenant
          // counterpart, login_multitenant_input_collector_view, builds
          // MultitenantRegistrationBindingImpl a few cases down.
          return new LoginRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_input_collector_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINMULTISTATEVIEW: {
        if ("layout/login_multi_state_view_0".equals(tag)) {
          // login_multi_state_view builds LoginViewModelImpl.
          return new LoginViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_multi_state_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINMULTITENANTINPUTCOLLECTORVIEW: {
        if ("layout/login_multitenant_input_collector_view_0".equals(tag)) {
          return new MultitenantRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_multitenant_input_collector_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINMULTITENANTVIEW: {
        if ("layout/login_multitenant_view_0".equals(tag)) {
          return new LoginMultitenantViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_multitenant_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINNOTIFICATIONFRAGMENT: {
        if ("layout/login_notification_fragment_0".equals(tag)) {
          return new LoginNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_notification_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINPILLLAYOUT: {
        if ("layout/login_pill_layout_0".equals(tag)) {
          // login_pill_layout builds PillViewBindingImpl.
          return new PillViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_pill_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINSSOFRAGMENT: {
        if ("layout/login_sso_fragment_0".equals(tag)) {
          return new LoginSSOBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_sso_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTITENANTPROGRAMLISTACTIVITY: {
        if ("layout/multitenant_program_list_activity_0".equals(tag)) {
          return new MultitenantProgramListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multitenant_program_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTITENANTPROGRAMLISTROW: {
        if ("layout/multitenant_program_list_row_0".equals(tag)) {
          return new MultitenantProgramListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multitenant_program_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGQUESTIONCARD: {
        if ("layout/onboarding_question_card_0".equals(tag)) {
          return new OnboardingQuestionCardVieModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_question_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGVIDEOCARD: {
        if ("layout/onboarding_video_card_0".equals(tag)) {
          return new OnboardingVideoCardVieModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_video_card is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERFLOWMENUFRAGMENT: {
        if ("layout/overflow_menu_fragment_0".equals(tag)) {
          return new OverFlowMenuViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for overflow_menu_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PERMISSIONDIALOG: {
        if ("layout/permission_dialog_0".equals(tag)) {
          return new PermissionDialogViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYERACTIVITY: {
        if ("layout/player_activity_0".equals(tag)) {
          return new PlayerActivityViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRAMLISTACTIVITY: {
        if ("layout/program_list_activity_0".equals(tag)) {
          return new ProgramListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for program_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRAMLISTROW: {
        if ("layout/program_list_row_0".equals(tag)) {
          return new ProgramListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for program_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOTEDCHANNELLISTCARD: {
        if ("layout/promoted_channel_list_card_0".equals(tag)) {
          return new PromotedChannelCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promoted_channel_list_card is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONDATEPICKER: {
        if ("layout/question_date_picker_0".equals(tag)) {
          return new QuestionsCardDatePickerViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONDROPDOWNCARD: {
        if ("layout/question_drop_down_card_0".equals(tag)) {
          // question_drop_down_card builds QuestionsDropDownVieModelImpl, while question_dropdown
          // below builds QuestionsCardDropDownVieModelImpl. Here the word "card" appears in the
          // layout name but not in the class name, and in the next case the reverse holds. Check
          // the tag, not the class name, when deciding which one a view uses.
          return new QuestionsDropDownVieModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_drop_down_card is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONDROPDOWN: {
        if ("layout/question_dropdown_0".equals(tag)) {
          return new QuestionsCardDropDownVieModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_dropdown is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONTEXT: {
        if ("layout/question_text_0".equals(tag)) {
          // question_text builds QuestionsCardViewModelImpl. The separate question_text_input_card
          // builds QuestionsTextInputVieModelImpl.
          return new QuestionsCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_text is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONTEXTINPUTCARD: {
        if ("layout/question_text_input_card_0".equals(tag)) {
          return new QuestionsTextInputVieModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_text_input_card is invalid. Received: " + tag);
      }
      case  LAYOUT_SCACTIONLAYOUT: {
        if ("layout/sc_action_layout_0".equals(tag)) {
          return new ScActionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_action_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SCIMAGEVIEW: {
        if ("layout/sc_image_view_0".equals(tag)) {
          return new ScImageViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_image_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SESSIONGUARDACTIVITY: {
        if ("layout/session_guard_activity_0".equals(tag)) {
          // This is the last case of the third range, internal id 150. The two other session-guard
          // layouts continue in internalGetViewDataBinding3.
          return new SessionGuardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_guard_activity is invalid. Received: " + tag);
      }
    }
    // Reached for any id outside 101 to 150; direct callers get null.
    return null;
  }

  /**
   * Same contract for the final range, internal ids 151 to 179, from session_guard_fragment to
   * youtube_full_screen_activity. Ids outside it return null, and a tag other than the expected
   * string throws.
   */
  public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_SESSIONGUARDFRAGMENT: {
        if ("layout/session_guard_fragment_0".equals(tag)) {
          // session_guard_fragment builds FingerPrintViewModelImpl. The separate
          // verify_fingerprint layout builds VerifyFingerprintViewModelImpl later in this method.
          return new FingerPrintViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_guard_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SESSIONGUARDPASSWORDFRAGMENT: {
        if ("layout/session_guard_password_fragment_0".equals(tag)) {
          // session_guard_password_fragment builds PasswordLoginViewModelImpl.
          return new PasswordLoginViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_guard_password_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREROW: {
        if ("layout/share_row_0".equals(tag)) {
          return new ShareListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SHORTLISTCARD: {
        if ("layout/short_list_card_0".equals(tag)) {
          // short_list_card builds ShortlistCardBindingImpl, and the next case, short_list_row,
          // builds ShortListRowBindingImpl. The capital L differs between the two class names.
          return new ShortlistCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for short_list_card is invalid. Received: " + tag);
      }
      case  LAYOUT_SHORTLISTROW: {
        if ("layout/short_list_row_0".equals(tag)) {
          return new ShortListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for short_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SHORTLISTLOADINGSTATE: {
        if ("layout/shortlist_loading_state_0".equals(tag)) {
          return new ShortlistLoadingStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shortlist_loading_state is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIDERIMAGEVIEW: {
        if ("layout/slider_image_view_0".equals(tag)) {
          return new SliderImageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slider_image_view is invalid. Received: " + tag);
      }
      case  LAYOUT_STATSITEM: {
        if ("layout/stats_item_0".equals(tag)) {
          return new StatsItemViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stats_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STATSLISTADDITIONALROW: {
        if ("layout/stats_list_additional_row_0".equals(tag)) {
          return new StatsListAdditionalRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stats_list_additional_row is invalid. Received: " + tag);
      }
      case  LAYOUT_STATSLISTMAINROW: {
        if ("layout/stats_list_main_row_0".equals(tag)) {
          return new StatsListMainRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stats_list_main_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBMISSIONNORECENTACTIVITYVIEW: {
        if ("layout/submission_no_recent_activity_view_0".equals(tag)) {
          return new SubmissionNoRecentActivityImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for submission_no_recent_activity_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBMISSIONRESENTACTIVITYSHORTLISTCARD: {
        if ("layout/submission_resent_activity_shortlist_card_0".equals(tag)) {
          // The tag keeps the layout's spelling "resent". The class it builds is
          // SubmissionStatsShortlistCardViewModelImpl.
          return new SubmissionStatsShortlistCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for submission_resent_activity_shortlist_card is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBMISSIONSTATSLOADINGSTATE: {
        if ("layout/submission_stats_loading_state_0".equals(tag)) {
          return new SubmissionLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for submission_stats_loading_state is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBMISSIONTYPEITEMBUTTON: {
        if ("layout/submission_type_item_button_0".equals(tag)) {
          return new SubmissionTypeItemButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for submission_type_item_button is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBMITPREFERENCESBOTTOMSHEET: {
        if ("layout/submit_preferences_bottom_sheet_0".equals(tag)) {
          return new SubmitPreferencesBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for submit_preferences_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADCONTENTSHORTLISTCARD: {
        if ("layout/upload_content_shortlist_card_0".equals(tag)) {
          // upload_content_shortlist_card builds UploadContentShortlistCardViewModelImpl. Two
          // cases below, uploading_short_list_card builds UploadContentShortListBindingImpl. The
          // class names differ only in case and suffix, so match by tag.
          return new UploadContentShortlistCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_content_shortlist_card is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADINGSHORTLISTCARD: {
        if ("layout/uploading_short_list_card_0".equals(tag)) {
          // uploading_short_list_card builds UploadContentShortListBindingImpl, whose name starts
          // with "Upload" rather than "Uploading".
          return new UploadContentShortListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uploading_short_list_card is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADINGSHORTLISTROW: {
        if ("layout/uploading_short_list_row_0".equals(tag)) {
          return new UploadingShortListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uploading_short_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPROFILE: {
        if ("layout/user_profile_0".equals(tag)) {
          return new UserProfileViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPROFILECAROUSELCARD: {
        if ("layout/user_profile_carousel_card_0".equals(tag)) {
          // user_profile_carousel_card builds ProfileCardViewModelImpl.
          return new ProfileCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_carousel_card is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPROFILELOADINGSTATE: {
        if ("layout/user_profile_loading_state_0".equals(tag)) {
          return new UserProfileLoadingStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_loading_state is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPROFILESHORTLISTCARD: {
        if ("layout/user_profile_shortlist_card_0".equals(tag)) {
          return new ProfileShortlistCardViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_shortlist_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYFINGERPRINT: {
        if ("layout/verify_fingerprint_0".equals(tag)) {
          return new VerifyFingerprintViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_fingerprint is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWARTICLEACTIONS: {
        if ("layout/view_article_actions_0".equals(tag)) {
          return new ViewArticleActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_article_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWASSISTANTAVATAR: {
        if ("layout/view_assistant_avatar_0".equals(tag)) {
          return new ViewAssistantAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_assistant_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWASSISTANTRUNCOMMAND: {
        if ("layout/view_assistant_run_command_0".equals(tag)) {
          return new ViewAssistantRunCommandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_assistant_run_command is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUBMISSION: {
        if ("layout/view_submission_0".equals(tag)) {
          // view_submission builds SubmissionMediaViewModelImpl.
          return new SubmissionMediaViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_submission is invalid. Received: " + tag);
      }
      case  LAYOUT_YOUTUBEFULLSCREENACTIVITY: {
        if ("layout/youtube_full_screen_activity_0".equals(tag)) {
          // This is the last case of all, internal id 179.
          return new YouTubeViewModelImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for youtube_full_screen_activity is invalid. Received: " + tag);
      }
    }
    // Reached for any id outside 151 to 179; direct callers get null.
    return null;
  }

  /**
   * Entry point for a single root view. The layout id is translated to an internal number, the
   * view must carry a tag, and the number chooses which helper builds the binding. Worked case:
   * layoutId R.layout.toolbar gives 166 and the view's tag is "layout/toolbar_0". Since 166 is in
   * the last case group, internalGetViewDataBinding3 returns a new ToolbarBindingImpl. An unknown
   * layoutId returns null without looking at the tag. A known one with a null tag throws
   * RuntimeException, and a known one with a wrong tag throws IllegalArgumentException from the
   * helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A raw R.layout value that was never put into the table, including 0, reads back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test relies on internal ids starting at 1; a constant of 0 could not be told apart from
    // "not found".
    if(localizedLayoutId > 0) {
      // Only this view's tag is read. It is passed on unchanged, and the helper compares it with
      // the one string expected for the layout.
      final Object tag = view.getTag();
      // The null check happens before dispatch. A missing tag therefore raises this
      // RuntimeException with a fixed message, not the helper's IllegalArgumentException that
      // names the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The cases are grouped by numeric range, 1–50, 51–100, 101–150 and 151–179, one group per
      // helper. If a constant sits in a group whose helper has no case for it, that helper returns
      // null, and the caller gets no binding and no error.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARTICLEEDITING:
        case  LAYOUT_ACTIVITYASSETSLOADING:
        case  LAYOUT_ACTIVITYASSISTANTEXPLORE:
        case  LAYOUT_ACTIVITYCHANNELFEEDS:
        case  LAYOUT_ACTIVITYCHANNELSSELECTION:
        case  LAYOUT_ACTIVITYCONFIRMIDENTITY:
        case  LAYOUT_ACTIVITYCONTENTLIST:
        case  LAYOUT_ACTIVITYEXPLORE:
        case  LAYOUT_ACTIVITYFEEDWEBVIEW:
        case  LAYOUT_ACTIVITYMAINBOTTOMNAV:
        case  LAYOUT_ACTIVITYNOTE:
        case  LAYOUT_ACTIVITYSUBMITCONTENT:
        case  LAYOUT_ALERTPRIVACY:
        case  LAYOUT_ALLCOMMANDSFRAGMENTLAYOUT:
        case  LAYOUT_ARTICLEATTRIBUTIONSECTION:
        case  LAYOUT_ARTICLEBUBBLETEXTSECTION:
        case  LAYOUT_ARTICLECARD:
        case  LAYOUT_ARTICLECARDPORTRAIT:
        case  LAYOUT_ARTICLECARDSQUARE:
        case  LAYOUT_ARTICLEMESSAGECARD:
        case  LAYOUT_ARTICLENOTECARD:
        case  LAYOUT_ARTICLETEXTSECTION:
        case  LAYOUT_ARTICLEVIDEOCARD:
        case  LAYOUT_ASSISTANTCARDTITLEVIEW:
        case  LAYOUT_ASSISTANTCOMMANDAUTOCOMPLETEITEM:
        case  LAYOUT_ASSISTANTCOMMANDITEMVIEW:
        case  LAYOUT_ASSISTANTCOMMANDSITEMLAYOUT:
        case  LAYOUT_ASSISTANTCONTENTACTIVITY:
        case  LAYOUT_ASSISTANTCONTENTSCREENCOMMANDSLAYOUTITEM:
        case  LAYOUT_ASSISTANTCONTENTSCREENRESORCESLAYOUTITEM:
        case  LAYOUT_ASSISTANTDETAILSFRAGMENT:
        case  LAYOUT_ASSISTANTDISCOVERITEMVIEW:
        case  LAYOUT_ASSISTANTEXPLOREFRAGMENT:
        case  LAYOUT_ASSISTANTINBOXFRAGMENTLAYOUT:
        case  LAYOUT_ASSISTANTLANDINGCARDAPP:
        case  LAYOUT_ASSISTANTLANDINGCARDAPPS:
        case  LAYOUT_ASSISTANTLANDINGCARDEMPTYSTATE:
        case  LAYOUT_ASSISTANTLANDINGCARDINBOX:
        case  LAYOUT_ASSISTANTLANDINGCARDNOTIFICATIONS:
        case  LAYOUT_ASSISTANTLANDINGCARDQUICKACTIONS:
        case  LAYOUT_ASSISTANTLANDINGCARDRECOMMENDEDCOMMANDS:
        case  LAYOUT_ASSISTANTLANDINGCARDSERVICES:
        case  LAYOUT_ASSISTANTLANDINGCARDTODOS:
        case  LAYOUT_ASSISTANTLANDINGEMPTYNOTIFICATIONS:
        case  LAYOUT_ASSISTANTLANDINGEMPTYSTATE:
        case  LAYOUT_ASSISTANTLANDINGFRAGMENT:
        case  LAYOUT_ASSISTANTLANDINGFRAGMENTREDUX:
        case  LAYOUT_ASSISTANTLANDINGHEADER:
        case  LAYOUT_ASSISTANTLANDINGINBOXEMPTYSTATE:
        case  LAYOUT_ASSISTANTLANDINGINBOXERRORSTATE: {
          // The internal id, not the raw layoutId, is passed on, because the helpers switch on the
          // internal constants. Splitting the cases across four helpers keeps each switch to at
          // most 50 cases.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case  LAYOUT_ASSISTANTLANDINGINBOXLOADINGSTATE:
        case  LAYOUT_ASSISTANTLANDINGITEMAPPS:
        case  LAYOUT_ASSISTANTLANDINGITEMINBOX:
        case  LAYOUT_ASSISTANTLANDINGITEMNOTIFICATION:
        case  LAYOUT_ASSISTANTLANDINGITEMQUICKACTION:
        case  LAYOUT_ASSISTANTLANDINGITEMSERVICES:
        case  LAYOUT_ASSISTANTLANDINGITEMTODOS:
        case  LAYOUT_ASSISTANTLANDINGLOADING:
        case  LAYOUT_ASSISTANTLASTSEARCHES:
        case  LAYOUT_ASSISTANTNOTIFICATIONSFRAGMENT:
        case  LAYOUT_ASSISTANTPOLL:
        case  LAYOUT_ASSISTANTPOLLBUTTON:
        case  LAYOUT_ASSISTANTPOLLBUTTONWITHIMAGE:
        case  LAYOUT_ASSISTANTPOLLRESPONSE:
        case  LAYOUT_ASSISTANTPOLLSTARS:
        case  LAYOUT_ASSISTANTQUICKACCESSVIEW:
        case  LAYOUT_ASSISTANTRESOURCEITEMVIEW:
        case  LAYOUT_ASSISTANTSEARCHFRAGMENT:
        case  LAYOUT_ASSISTANTSEVICESINTROLAYOUT:
        case  LAYOUT_ASSISTANTTODOADDITIONALINFOCONNECTIONREQUEST:
        case  LAYOUT_ASSISTANTTODOADDITIONALINFOSUBMISSION:
        case  LAYOUT_BASEFEEDSLISTLAYOUT:
        case  LAYOUT_BASEFRAGMENTCONTAINER:
        case  LAYOUT_BASEFRAGMENTCONTAINERNOTOOLBAR:
        case  LAYOUT_BASEFRAGMENTTOOLBARLAYOUT:
        case  LAYOUT_CAROUSELARTICLECARD:
        case  LAYOUT_CAROUSELARTICLECARDITEM:
        case  LAYOUT_CAROUSELCARD:
        case  LAYOUT_CAROUSELFOLLOWINGFOOTERCARD:
        case  LAYOUT_CAROUSELFULLSCREENITEM:
        case  LAYOUT_CAROUSELHEADERCARD:
        case  LAYOUT_CHANNELEXPLORECARD:
        case  LAYOUT_CHANNELSELECTIONITEM:
        case  LAYOUT_CHANNELSFEEDSFRAGMENT:
        case  LAYOUT_COMMANDSEARCHEXAMPLES:
        case  LAYOUT_COMMONGUESTSTATE:
        case  LAYOUT_COMMONMULTISTATEEMPTYVIEW:
        case  LAYOUT_COMMONMULTISTATEERRORVIEW:
        case  LAYOUT_CONTENTLISTFRAGMENT:
        case  LAYOUT_CTACHANNELFOLLOW:
        case  LAYOUT_CUSTOMSHAREDRAWER:
        case  LAYOUT_FEEDFRAGMENT:
        case  LAYOUT_FEEDSFRAGMENT:
        case  LAYOUT_FILTEREDFEEDSFRAGMENT:
        case  LAYOUT_FRAGMENTDIALOGURLENTRY:
        case  LAYOUT_FRAGMENTEDITUSERPROFILE:
        case  LAYOUT_FRAGMENTMAINMENU:
        case  LAYOUT_FRAGMENTSUBMISSIONCONTAINER:
        case  LAYOUT_FRAGMENTTRIMVIDEO:
        case  LAYOUT_HEADERCARD: {
          // Second group: ids 51 to 100 go to internalGetViewDataBinding1. The tag was already
          // checked for null above.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case  LAYOUT_ITEMASSISTANTBOTITEMS:
        case  LAYOUT_ITEMASSISTANTBOTMESSAGE:
        case  LAYOUT_ITEMASSISTANTBOTPROGRESS:
        case  LAYOUT_ITEMASSISTANTCAROUSELCHANNEL:
        case  LAYOUT_ITEMASSISTANTCAROUSELFEED:
        case  LAYOUT_ITEMASSISTANTCAROUSELLINK:
        case  LAYOUT_ITEMASSISTANTCAROUSELPOLL:
        case  LAYOUT_ITEMASSISTANTCAROUSELPROFILE:
        case  LAYOUT_ITEMASSISTANTCAROUSELSUMMARY:
        case  LAYOUT_ITEMASSISTANTCAROUSELVIEWALL:
        case  LAYOUT_ITEMASSISTANTCONTENTACKNOWLEDG:
        case  LAYOUT_ITEMASSISTANTDATATABLE:
        case  LAYOUT_ITEMASSISTANTERRORMESSAGE:
        case  LAYOUT_ITEMASSISTANTHTMLMESSAGE:
        case  LAYOUT_ITEMASSISTANTLANDINGEMPTYOPTIONS:
        case  LAYOUT_ITEMASSISTANTLANDINGSERVICESCHIP:
        case  LAYOUT_ITEMASSISTANTLASTSEARCH:
        case  LAYOUT_ITEMASSISTANTNOTIFICATION:
        case  LAYOUT_ITEMASSISTANTSUMMARY:
        case  LAYOUT_ITEMASSISTANTTODO:
        case  LAYOUT_ITEMASSISTANTUSERMESSAGE:
        case  LAYOUT_ITEMCHANNELSELECTIONCATEGORY:
        case  LAYOUT_LIKELISTROW:
        case  LAYOUT_LOADINGSPINNERCARD:
        case  LAYOUT_LOGINBOOTSTRAP:
        case  LAYOUT_LOGININPUTCOLLECTORFRAGMENT:
        case  LAYOUT_LOGINMULTISTATEVIEW:
        case  LAYOUT_LOGINMULTITENANTINPUTCOLLECTORVIEW:
        case  LAYOUT_LOGINMULTITENANTVIEW:
        case  LAYOUT_LOGINNOTIFICATIONFRAGMENT:
        case  LAYOUT_LOGINPILLLAYOUT:
        case  LAYOUT_LOGINSSOFRAGMENT:
        case  LAYOUT_MULTITENANTPROGRAMLISTACTIVITY:
        case  LAYOUT_MULTITENANTPROGRAMLISTROW:
        case  LAYOUT_ONBOARDINGQUESTIONCARD:
        case  LAYOUT_ONBOARDINGVIDEOCARD:
        case  LAYOUT_OVERFLOWMENUFRAGMENT:
        case  LAYOUT_PERMISSIONDIALOG:
        case  LAYOUT_PLAYERACTIVITY:
        case  LAYOUT_PROGRAMLISTACTIVITY:
        case  LAYOUT_PROGRAMLISTROW:
        case  LAYOUT_PROMOTEDCHANNELLISTCARD:
        case  LAYOUT_QUESTIONDATEPICKER:
        case  LAYOUT_QUESTIONDROPDOWNCARD:
        case  LAYOUT_QUESTIONDROPDOWN:
        case  LAYOUT_QUESTIONTEXT:
        case  LAYOUT_QUESTIONTEXTINPUTCARD:
        case  LAYOUT_SCACTIONLAYOUT:
        case  LAYOUT_SCIMAGEVIEW:
        case  LAYOUT_SESSIONGUARDACTIVITY: {
          // Third group: ids 101 to 150 go to internalGetViewDataBinding2.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case  LAYOUT_SESSIONGUARDFRAGMENT:
        case  LAYOUT_SESSIONGUARDPASSWORDFRAGMENT:
        case  LAYOUT_SHAREROW:
        case  LAYOUT_SHORTLISTCARD:
        case  LAYOUT_SHORTLISTROW:
        case  LAYOUT_SHORTLISTLOADINGSTATE:
        case  LAYOUT_SLIDERIMAGEVIEW:
        case  LAYOUT_STATSITEM:
        case  LAYOUT_STATSLISTADDITIONALROW:
        case  LAYOUT_STATSLISTMAINROW:
        case  LAYOUT_SUBMISSIONNORECENTACTIVITYVIEW:
        case  LAYOUT_SUBMISSIONRESENTACTIVITYSHORTLISTCARD:
        case  LAYOUT_SUBMISSIONSTATSLOADINGSTATE:
        case  LAYOUT_SUBMISSIONTYPEITEMBUTTON:
        case  LAYOUT_SUBMITPREFERENCESBOTTOMSHEET:
        case  LAYOUT_TOOLBAR:
        case  LAYOUT_UPLOADCONTENTSHORTLISTCARD:
        case  LAYOUT_UPLOADINGSHORTLISTCARD:
        case  LAYOUT_UPLOADINGSHORTLISTROW:
        case  LAYOUT_USERPROFILE:
        case  LAYOUT_USERPROFILECAROUSELCARD:
        case  LAYOUT_USERPROFILELOADINGSTATE:
        case  LAYOUT_USERPROFILESHORTLISTCARD:
        case  LAYOUT_VERIFYFINGERPRINT:
        case  LAYOUT_VIEWARTICLEACTIONS:
        case  LAYOUT_VIEWASSISTANTAVATAR:
        case  LAYOUT_VIEWASSISTANTRUNCOMMAND:
        case  LAYOUT_VIEWSUBMISSION:
        case  LAYOUT_YOUTUBEFULLSCREENACTIVITY: {
          // Last group: ids 151 to 179 go to internalGetViewDataBinding3. An internal id above 179
          // with no case here would skip all four helpers and reach the final return.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, or when an internal id has no
    // case above. Null tells the caller that this mapper cannot bind the view, which lets it try
    // another mapper, such as the one from collectDependencies.
    return null;
  }

  /**
   * Overload for a binding that spans several root views. After validating its input, it returns
   * null on every path that does not throw, so no layout in these tables ever gets a binding
   * through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same translation as the single-view overload; an unregistered layoutId gives 0
    // and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered layout the first view must still carry a tag, so a missing tag throws even
    // though no binding would be built afterwards.
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other roots are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Reverses the tag check in the helpers, turning a root-view tag string into its R.layout id.
   * For example, "layout/header_card_0" gives R.layout.header_card, and getDataBinder would map
   * that id to internal id 100. A null tag, or any string not in InnerLayoutIdLookup, gives 0. So
   * "layout/header_card" without the "_0" suffix also gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return skips the map for null. No null key is ever put into sKeys, so looking up
    // null would also miss and end in 0.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and a miss returns null rather than throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 first.
    // 0 is also the value that getDataBinder's table treats as unknown.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-resource id in InnerBrLookup. That table is created empty and
   * nothing in this class adds to it, so every id, including 0, returns null here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key instead of throwing, so no range check is
    // needed before the call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned as found, so callers must accept null.
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on. A new list and a new mapper object are built on every
   * call, so a list returned earlier is not shared with later callers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency is the DataBinderMapperImpl from the library's baseAdapters package,
    // named in full because its simple name is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is returned as a mutable ArrayList, so a caller may add to or change its own copy
    // without affecting later calls.
    return result;
  }

  /**
   * Holds the tag-string to layout-id table that getLayoutId reads. As a nested static class, it
   * fills its table the first time sKeys is accessed, not when DataBinderMapperImpl itself
   * initializes.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" strings that the helpers compare against, and values are
     * R.layout ids. The table is public, static and mutable, with an initial capacity of 179 for
     * the 179 puts below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(179);

    static {
      // Each key here must match, character for character, the tag literal in the corresponding
      // helper case. If one changes without the other, getLayoutId and getDataBinder will disagree
      // about the same view.
      sKeys.put("layout/activity_article_editing_0", R.layout.activity_article_editing);
      sKeys.put("layout/activity_assets_loading_0", R.layout.activity_assets_loading);
      sKeys.put("layout/activity_assistant_explore_0", R.layout.activity_assistant_explore);
      sKeys.put("layout/activity_channel_feeds_0", R.layout.activity_channel_feeds);
      sKeys.put("layout/activity_channels_selection_0", R.layout.activity_channels_selection);
      sKeys.put("layout/activity_confirm_identity_0", R.layout.activity_confirm_identity);
      sKeys.put("layout/activity_content_list_0", R.layout.activity_content_list);
      sKeys.put("layout/activity_explore_0", R.layout.activity_explore);
      sKeys.put("layout/activity_feed_webview_0", R.layout.activity_feed_webview);
      sKeys.put("layout/activity_main_bottom_nav_0", R.layout.activity_main_bottom_nav);
      sKeys.put("layout/activity_note_0", R.layout.activity_note);
      sKeys.put("layout/activity_submit_content_0", R.layout.activity_submit_content);
      sKeys.put("layout/alert_privacy_0", R.layout.alert_privacy);
      sKeys.put("layout/all_commands_fragment_layout_0", R.layout.all_commands_fragment_layout);
      sKeys.put("layout/article_attribution_section_0", R.layout.article_attribution_section);
      sKeys.put("layout/article_bubble_text_section_0", R.layout.article_bubble_text_section);
      sKeys.put("layout/article_card_0", R.layout.article_card);
      sKeys.put("layout/article_card_portrait_0", R.layout.article_card_portrait);
      sKeys.put("layout/article_card_square_0", R.layout.article_card_square);
      sKeys.put("layout/article_message_card_0", R.layout.article_message_card);
      sKeys.put("layout/article_note_card_0", R.layout.article_note_card);
      sKeys.put("layout/article_text_section_0", R.layout.article_text_section);
      sKeys.put("layout/article_video_card_0", R.layout.article_video_card);
      sKeys.put("layout/assistant_card_title_view_0", R.layout.assistant_card_title_view);
      sKeys.put("layout/assistant_command_auto_complete_item_0", R.layout.assistant_command_auto_complete_item);
      sKeys.put("layout/assistant_command_item_view_0", R.layout.assistant_command_item_view);
      sKeys.put("layout/assistant_commands_item_layout_0", R.layout.assistant_commands_item_layout);
      sKeys.put("layout/assistant_content_activity_0", R.layout.assistant_content_activity);
      sKeys.put("layout/assistant_content_screen_commands_layout_item_0", R.layout.assistant_content_screen_commands_layout_item);
      sKeys.put("layout/assistant_content_screen_resorces_layout_item_0", R.layout.assistant_content_screen_resorces_layout_item);
      sKeys.put("layout/assistant_details_fragment_0", R.layout.assistant_details_fragment);
      sKeys.put("layout/assistant_discover_item_view_0", R.layout.assistant_discover_item_view);
      sKeys.put("layout/assistant_explore_fragment_0", R.layout.assistant_explore_fragment);
      sKeys.put("layout/assistant_inbox_fragment_layout_0", R.layout.assistant_inbox_fragment_layout);
      sKeys.put("layout/assistant_landing_card_app_0", R.layout.assistant_landing_card_app);
      sKeys.put("layout/assistant_landing_card_apps_0", R.layout.assistant_landing_card_apps);
      sKeys.put("layout/assistant_landing_card_empty_state_0", R.layout.assistant_landing_card_empty_state);
      sKeys.put("layout/assistant_landing_card_inbox_0", R.layout.assistant_landing_card_inbox);
      sKeys.put("layout/assistant_landing_card_notifications_0", R.layout.assistant_landing_card_notifications);
      sKeys.put("layout/assistant_landing_card_quick_actions_0", R.layout.assistant_landing_card_quick_actions);
      sKeys.put("layout/assistant_landing_card_recommended_commands_0", R.layout.assistant_landing_card_recommended_commands);
      sKeys.put("layout/assistant_landing_card_services_0", R.layout.assistant_landing_card_services);
      sKeys.put("layout/assistant_landing_card_todos_0", R.layout.assistant_landing_card_todos);
      sKeys.put("layout/assistant_landing_empty_notifications_0", R.layout.assistant_landing_empty_notifications);
      sKeys.put("layout/assistant_landing_empty_state_0", R.layout.assistant_landing_empty_state);
      sKeys.put("layout/assistant_landing_fragment_0", R.layout.assistant_landing_fragment);
      sKeys.put("layout/assistant_landing_fragment_redux_0", R.layout.assistant_landing_fragment_redux);
      sKeys.put("layout/assistant_landing_header_0", R.layout.assistant_landing_header);
      sKeys.put("layout/assistant_landing_inbox_empty_state_0", R.layout.assistant_landing_inbox_empty_state);
      sKeys.put("layout/assistant_landing_inbox_error_state_0", R.layout.assistant_landing_inbox_error_state);
      sKeys.put("layout/assistant_landing_inbox_loading_state_0", R.layout.assistant_landing_inbox_loading_state);
      sKeys.put("layout/assistant_landing_item_apps_0", R.layout.assistant_landing_item_apps);
      sKeys.put("layout/assistant_landing_item_inbox_0", R.layout.assistant_landing_item_inbox);
      sKeys.put("layout/assistant_landing_item_notification_0", R.layout.assistant_landing_item_notification);
      sKeys.put("layout/assistant_landing_item_quick_action_0", R.layout.assistant_landing_item_quick_action);
      sKeys.put("layout/assistant_landing_item_services_0", R.layout.assistant_landing_item_services);
      sKeys.put("layout/assistant_landing_item_todos_0", R.layout.assistant_landing_item_todos);
      sKeys.put("layout/assistant_landing_loading_0", R.layout.assistant_landing_loading);
      sKeys.put("layout/assistant_last_searches_0", R.layout.assistant_last_searches);
      sKeys.put("layout/assistant_notifications_fragment_0", R.layout.assistant_notifications_fragment);
      sKeys.put("layout/assistant_poll_0", R.layout.assistant_poll);
      sKeys.put("layout/assistant_poll_button_0", R.layout.assistant_poll_button);
      sKeys.put("layout/assistant_poll_button_with_image_0", R.layout.assistant_poll_button_with_image);
      sKeys.put("layout/assistant_poll_response_0", R.layout.assistant_poll_response);
      sKeys.put("layout/assistant_poll_stars_0", R.layout.assistant_poll_stars);
      sKeys.put("layout/assistant_quick_access_view_0", R.layout.assistant_quick_access_view);
      sKeys.put("layout/assistant_resource_item_view_0", R.layout.assistant_resource_item_view);
      sKeys.put("layout/assistant_search_fragment_0", R.layout.assistant_search_fragment);
      // The key keeps the "sevices" spelling used by the resource and by its helper case; a
      // correctly spelled "services" tag would return 0.
      sKeys.put("layout/assistant_sevices_intro_layout_0", R.layout.assistant_sevices_intro_layout);
      sKeys.put("layout/assistant_todo_additional_info_connection_request_0", R.layout.assistant_todo_additional_info_connection_request);
      sKeys.put("layout/assistant_todo_additional_info_submission_0", R.layout.assistant_todo_additional_info_submission);
      sKeys.put("layout/base_feeds_list_layout_0", R.layout.base_feeds_list_layout);
      sKeys.put("layout/base_fragment_container_0", R.layout.base_fragment_container);
      sKeys.put("layout/base_fragment_container_no_toolbar_0", R.layout.base_fragment_container_no_toolbar);
      sKeys.put("layout/base_fragment_toolbar_layout_0", R.layout.base_fragment_toolbar_layout);
      sKeys.put("layout/carousel_article_card_0", R.layout.carousel_article_card);
      sKeys.put("layout/carousel_article_card_item_0", R.layout.carousel_article_card_item);
      sKeys.put("layout/carousel_card_0", R.layout.carousel_card);
      sKeys.put("layout/carousel_following_footer_card_0", R.layout.carousel_following_footer_card);
      sKeys.put("layout/carousel_full_screen_item_0", R.layout.carousel_full_screen_item);
      sKeys.put("layout/carousel_header_card_0", R.layout.carousel_header_card);
      sKeys.put("layout/channel_explore_card_0", R.layout.channel_explore_card);
      sKeys.put("layout/channel_selection_item_0", R.layout.channel_selection_item);
      sKeys.put("layout/channels_feeds_fragment_0", R.layout.channels_feeds_fragment);
      sKeys.put("layout/command_search_examples_0", R.layout.command_search_examples);
      sKeys.put("layout/common_guest_state_0", R.layout.common_guest_state);
      sKeys.put("layout/common_multi_state_empty_view_0", R.layout.common_multi_state_empty_view);
      sKeys.put("layout/common_multi_state_error_view_0", R.layout.common_multi_state_error_view);
      sKeys.put("layout/content_list_fragment_0", R.layout.content_list_fragment);
      sKeys.put("layout/cta_channel_follow_0", R.layout.cta_channel_follow);
      sKeys.put("layout/custom_share_drawer_0", R.layout.custom_share_drawer);
      sKeys.put("layout/feed_fragment_0", R.layout.feed_fragment);
      sKeys.put("layout/feeds_fragment_0", R.layout.feeds_fragment);
      sKeys.put("layout/filtered_feeds_fragment_0", R.layout.filtered_feeds_fragment);
      sKeys.put("layout/fragment_dialog_url_entry_0", R.layout.fragment_dialog_url_entry);
      sKeys.put("layout/fragment_edit_user_profile_0", R.layout.fragment_edit_user_profile);
      sKeys.put("layout/fragment_main_menu_0", R.layout.fragment_main_menu);
      sKeys.put("layout/fragment_submission_container_0", R.layout.fragment_submission_container);
      sKeys.put("layout/fragment_trim_video_0", R.layout.fragment_trim_video);
      sKeys.put("layout/header_card_0", R.layout.header_card);
      sKeys.put("layout/item_assistant_bot_items_0", R.layout.item_assistant_bot_items);
      sKeys.put("layout/item_assistant_bot_message_0", R.layout.item_assistant_bot_message);
      sKeys.put("layout/item_assistant_bot_progress_0", R.layout.item_assistant_bot_progress);
      sKeys.put("layout/item_assistant_carousel_channel_0", R.layout.item_assistant_carousel_channel);
      sKeys.put("layout/item_assistant_carousel_feed_0", R.layout.item_assistant_carousel_feed);
      sKeys.put("layout/item_assistant_carousel_link_0", R.layout.item_assistant_carousel_link);
      sKeys.put("layout/item_assistant_carousel_poll_0", R.layout.item_assistant_carousel_poll);
      sKeys.put("layout/item_assistant_carousel_profile_0", R.layout.item_assistant_carousel_profile);
      sKeys.put("layout/item_assistant_carousel_summary_0", R.layout.item_assistant_carousel_summary);
      sKeys.put("layout/item_assistant_carousel_view_all_0", R.layout.item_assistant_carousel_view_all);
      sKeys.put("layout/item_assistant_content_acknowledg_0", R.layout.item_assistant_content_acknowledg);
      sKeys.put("layout/item_assistant_data_table_0", R.layout.item_assistant_data_table);
      sKeys.put("layout/item_assistant_error_message_0", R.layout.item_assistant_error_message);
      sKeys.put("layout/item_assistant_html_message_0", R.layout.item_assistant_html_message);
      sKeys.put("layout/item_assistant_landing_empty_options_0", R.layout.item_assistant_landing_empty_options);
      sKeys.put("layout/item_assistant_landing_services_chip_0", R.layout.item_assistant_landing_services_chip);
      sKeys.put("layout/item_assistant_last_search_0", R.layout.item_assistant_last_search);
      sKeys.put("layout/item_assistant_notification_0", R.layout.item_assistant_notification);
      sKeys.put("layout/item_assistant_summary_0", R.layout.item_assistant_summary);
      sKeys.put("layout/item_assistant_todo_0", R.layout.item_assistant_todo);
      sKeys.put("layout/item_assistant_user_message_0", R.layout.item_assistant_user_message);
      sKeys.put("layout/item_channel_selection_category_0", R.layout.item_channel_selection_category);
      sKeys.put("layout/like_list_row_0", R.layout.like_list_row);
      sKeys.put("layout/loading_spinner_card_0", R.layout.loading_spinner_card);
      sKeys.put("layout/login_bootstrap_0", R.layout.login_bootstrap);
      sKeys.put("layout/login_input_collector_fragment_0", R.layout.login_input_collector_fragment);
      sKeys.put("layout/login_multi_state_view_0", R.layout.login_multi_state_view);
      sKeys.put("layout/login_multitenant_input_collector_view_0", R.layout.login_multitenant_input_collector_view);
      sKeys.put("layout/login_multitenant_view_0", R.layout.login_multitenant_view);
      sKeys.put("layout/login_notification_fragment_0", R.layout.login_notification_fragment);
      sKeys.put("layout/login_pill_layout_0", R.layout.login_pill_layout);
      sKeys.put("layout/login_sso_fragment_0", R.layout.login_sso_fragment);
      sKeys.put("layout/multitenant_program_list_activity_0", R.layout.multitenant_program_list_activity);
      sKeys.put("layout/multitenant_program_list_row_0", R.layout.multitenant_program_list_row);
      sKeys.put("layout/onboarding_question_card_0", R.layout.onboarding_question_card);
      sKeys.put("layout/onboarding_video_card_0", R.layout.onboarding_video_card);
      sKeys.put("layout/overflow_menu_fragment_0", R.layout.overflow_menu_fragment);
      sKeys.put("layout/permission_dialog_0", R.layout.permission_dialog);
      sKeys.put("layout/player_activity_0", R.layout.player_activity);
      sKeys.put("layout/program_list_activity_0", R.layout.program_list_activity);
      sKeys.put("layout/program_list_row_0", R.layout.program_list_row);
      sKeys.put("layout/promoted_channel_list_card_0", R.layout.promoted_channel_list_card);
      sKeys.put("layout/question_date_picker_0", R.layout.question_date_picker);
      sKeys.put("layout/question_drop_down_card_0", R.layout.question_drop_down_card);
      sKeys.put("layout/question_dropdown_0", R.layout.question_dropdown);
      sKeys.put("layout/question_text_0", R.layout.question_text);
      sKeys.put("layout/question_text_input_card_0", R.layout.question_text_input_card);
      sKeys.put("layout/sc_action_layout_0", R.layout.sc_action_layout);
      sKeys.put("layout/sc_image_view_0", R.layout.sc_image_view);
      sKeys.put("layout/session_guard_activity_0", R.layout.session_guard_activity);
      sKeys.put("layout/session_guard_fragment_0", R.layout.session_guard_fragment);
      sKeys.put("layout/session_guard_password_fragment_0", R.layout.session_guard_password_fragment);
      sKeys.put("layout/share_row_0", R.layout.share_row);
      sKeys.put("layout/short_list_card_0", R.layout.short_list_card);
      sKeys.put("layout/short_list_row_0", R.layout.short_list_row);
      sKeys.put("layout/shortlist_loading_state_0", R.layout.shortlist_loading_state);
      sKeys.put("layout/slider_image_view_0", R.layout.slider_image_view);
      sKeys.put("layout/stats_item_0", R.layout.stats_item);
      sKeys.put("layout/stats_list_additional_row_0", R.layout.stats_list_additional_row);
      sKeys.put("layout/stats_list_main_row_0", R.layout.stats_list_main_row);
      sKeys.put("layout/submission_no_recent_activity_view_0", R.layout.submission_no_recent_activity_view);
      sKeys.put("layout/submission_resent_activity_shortlist_card_0", R.layout.submission_resent_activity_shortlist_card);
      sKeys.put("layout/submission_stats_loading_state_0", R.layout.submission_stats_loading_state);
      sKeys.put("layout/submission_type_item_button_0", R.layout.submission_type_item_button);
      sKeys.put("layout/submit_preferences_bottom_sheet_0", R.layout.submit_preferences_bottom_sheet);
      // The tag "layout/toolbar_0" yields R.layout.toolbar, which INTERNAL_LAYOUT_ID_LOOKUP then
      // maps to 166. That round trip is how a tag leads to a binding.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/upload_content_shortlist_card_0", R.layout.upload_content_shortlist_card);
      sKeys.put("layout/uploading_short_list_card_0", R.layout.uploading_short_list_card);
      sKeys.put("layout/uploading_short_list_row_0", R.layout.uploading_short_list_row);
      sKeys.put("layout/user_profile_0", R.layout.user_profile);
      sKeys.put("layout/user_profile_carousel_card_0", R.layout.user_profile_carousel_card);
      sKeys.put("layout/user_profile_loading_state_0", R.layout.user_profile_loading_state);
      sKeys.put("layout/user_profile_shortlist_card_0", R.layout.user_profile_shortlist_card);
      sKeys.put("layout/verify_fingerprint_0", R.layout.verify_fingerprint);
      sKeys.put("layout/view_article_actions_0", R.layout.view_article_actions);
      sKeys.put("layout/view_assistant_avatar_0", R.layout.view_assistant_avatar);
      sKeys.put("layout/view_assistant_run_command_0", R.layout.view_assistant_run_command);
      sKeys.put("layout/view_submission_0", R.layout.view_submission);
      // This is the last of the 179 entries, one for each layout registered in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/youtube_full_screen_activity_0", R.layout.youtube_full_screen_activity);
    }
  }

  /**
   * Holds the binding-resource id to name table that convertBrIdToString reads.
   */
  public static class InnerBrLookup {
    /**
     * Created with capacity 0 and never filled in this class. Because the array is public and
     * mutable, any entries it holds can only be added from outside.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(0);
  }
}
