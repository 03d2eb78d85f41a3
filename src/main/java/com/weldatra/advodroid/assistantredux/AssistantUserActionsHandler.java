/*
 * Turns user taps on assistant cards, buttons, polls, inbox items and commands into navigation,
 * background jobs and analytics. Most entry points first ask EventQueue whether a click should
 * fire and return quietly if not, then check for nulls before navigating through IActionNavigator
 * or starting a deeplink intent from DeeplinkHandler on the held activity. Acknowledgements, poll
 * answers and to-do button actions are queued as background jobs through the injected job manager
 * instead of being sent directly. Dependencies come from the application's shared graph in the
 * constructor, so the handler is ready to use once constructed. An optional ContentAction is
 * notified when a to-do card button job is queued.
 */
package com.weldatra.advodroid.assistantredux;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.DisplayFeedItemHelper;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.assistant.IActionNavigator;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.assistantredux.models.Dismissable;
import com.weldatra.advodroid.assistantredux.models.NotificationCardModel;
import com.weldatra.advodroid.assistantredux.models.NotificationFullListCardItem;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ToDoAcknowledgeCardModel;
import com.weldatra.advodroid.assistantredux.models.ToDoCardFullModel;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.deeplinking.DeepLinkingSingleFeedItemActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob;
import com.weldatra.advodroid.job.useractions.AssistantActionJob;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.network.WebUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class AssistantUserActionsHandler {
    @Inject
    public CacheManager mCacheManager;
    @Inject
    public ApiJobManagerHandler mJobManagerHandler;
    @Inject
    public EventQueue mEventQueue;
    /**
     * Used both as the context for intents and to start them; openCommand also finishes it.
     */
    public Activity activity;
    /**
     * May be null, and performCardButton notifies it only when set.
     */
    public ContentAction contentAction;

    public AssistantUserActionsHandler(Activity activity) {
        this(activity, null);
    }

    public AssistantUserActionsHandler(Activity activity, ContentAction contentAction) {
        // Injection runs first and fills the @Inject fields from the shared graph, before the
        // activity and callback are stored.
        WeldaTraApplication.getSharedGraph().injectAssistantUserActionsHandler(this);
        this.activity = activity;
        this.contentAction = contentAction;
    }

    public void dismiss(Dismissable dismissable) {
        // A null dismissable is ignored. The acknowledgement job is queued before the model's own
        // onDismiss runs; acknowledgeRequest skips a null request and tracks only a non-blank key.
        // Unlike dismissNotification, this path is not click-throttled.
        if (null != dismissable) {
            acknowledgeRequest(dismissable.getDismissRequest(), dismissable.getAnalyticsKey(), AssistantEvent.EventType.INBOX_NOTIFICATION);
            dismissable.onDismiss();
        }
    }

    public void dismissNotification(String endPoint, String analyticsKey) {
        // Click-throttled; acknowledgeNotification then drops the call if either the endpoint or
        // the analytics key is blank.
        if (!mEventQueue.shouldFire(EventQueue.CLICK)) {
            return;
        }
        acknowledgeNotification(endPoint, analyticsKey, AssistantEvent.EventType.NOTIFICATION_DISMISS);
    }

    /**
     * opens a button inside card containing the item
     *
     * @param buttonItemModel model containing the button
     */
    public void openButton(ButtonItemModel buttonItemModel) {
        // Does nothing unless the model, its buttonModel and its action all exist, and it is not
        // click-throttled; the button text becomes the navigation context.
        if (null != buttonItemModel && null != buttonItemModel.buttonModel && null != buttonItemModel.buttonModel.getAction()) {
            String context = buttonItemModel.buttonModel.getButtonText();
            Action action = buttonItemModel.buttonModel.getAction();

            IActionNavigator.navigate(activity, action, context);
            AssistantAnalytics.trackQuickActionTap(buttonItemModel);
        }
    }

    public void openButtonWithContext(ButtonItemModel buttonItemModel) {
        if (null != buttonItemModel && null != buttonItemModel.buttonModel && null != buttonItemModel.buttonModel.getAction()) {
            String context = buttonItemModel.buttonModel.getButtonText();
            Action action = buttonItemModel.buttonModel.getAction();

            // Unlike openButton, this tags the action itself with the "assistant" context before
            // navigating, and the same Action object keeps that tag afterwards; the tap is tracked
            // as a command run.
            action.setActionContext("assistant");

            IActionNavigator.navigate(activity, action, context);
            AssistantAnalytics.trackCommandRun(buttonItemModel);
        }
    }

    /**
     * opens landing card
     *
     * @param landingCardModel model containing the landing card data
     */
    public void openLandingCard(BaseAssistantLandingCardModel landingCardModel) {
        if (landingCardModel instanceof NotificationCardModel) {
            openNotifications((NotificationCardModel) landingCardModel);
        } else {
            throw new NotImplementedException("Handling of this type of model not implemented, type: " + landingCardModel.type);
        }
    }

    /**
     * opens full notifications list screen
     *
     * @param cardModel represents a notification card in the assistant landing screen
     */
    public void openNotifications(NotificationCardModel cardModel) {
        // The route link carries the card's data URL as its "endpoint" parameter. After opening
        // the list, all notifications are acknowledged through clearAllEndpoint under a fixed
        // analytics key, and that step is skipped if the endpoint value is blank.
        if (!mEventQueue.shouldFire(EventQueue.CLICK) || null == cardModel) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("endpoint", cardModel.assistantDataUrl);
        String url = RouteHelper.buildRouteLink(Route.RouteType.NOTIFICATIONS, params);

        activity.startActivity(DeeplinkHandler.createIntent(activity, Uri.parse(url)));

        acknowledgeNotification(cardModel.clearAllEndpoint.get(), "ADV:NotificationCard:clearall", AssistantEvent.EventType.NOTIFICATION_DISMISS);
    }

    /**
     * hits deeplink url to open full todos submission screen
     */
    public void openTodos() {
        // Not click-throttled; the title parameter comes from a string resource read through the
        // activity.
        Map<String, String> params = new HashMap<>();
        params.put("title", activity.getString(R.string.todo));
        String url = RouteHelper.buildRouteLink(Route.RouteType.TODOS, params);

        activity.startActivity(DeeplinkHandler.createIntent(activity, Uri.parse(url)));
    }

    /**
     * opens a resource item with provided card item model
     *
     * @param resourcesCardItemModel object containing the action/deeplink link to open
     */
    public void openResource(ResourcesCardItemModel resourcesCardItemModel) {
        if (!mEventQueue.shouldFire(EventQueue.CLICK) || null == resourcesCardItemModel || null == resourcesCardItemModel.feedItem) {
            return;
        }
        Feed feed = resourcesCardItemModel.feedItem;
        // "content_message" feed items open in the single-item deeplink activity, and others go
        // through DisplayFeedItemHelper, whose last argument is true when the feed has no link
        // URL. The tap is tracked in both cases, after the launch.
        if (StringUtils.equals("content_message", feed.getType())) {
            activity.startActivity(DeepLinkingSingleFeedItemActivity.createIntent(activity, resourcesCardItemModel.feedItem));
        } else {
            DisplayFeedItemHelper.openFeedItem(
                    activity,
                    "DEEPLINK_VIEW",
                    0,
                    resourcesCardItemModel.feedItem,
                    "",
                    false,
                    StateManager.getProfileId(WeldaTraApplication.getInstance()),
                    "resources",
                    StringUtils.isBlank(resourcesCardItemModel.feedItem.getLinkUrl()));
        }
        AssistantAnalytics.trackResourceTap(resourcesCardItemModel);
    }

    /**
     * checks if open request present for inbox item then opens it here
     *
     * @param inboxItem object containing inbox item details
     */
    public void openInboxItem(AssistantInboxItem inboxItem) {
        // Items with no action are ignored. Navigation runs first, then any open request is
        // acknowledged with no analytics key, so the only event tracked is the item tap below.
        if (inboxItem.action == null || !mEventQueue.shouldFire(EventQueue.CLICK)) {
            return;
        }
        IActionNavigator.navigate(activity, inboxItem.action, "");

        if (null != inboxItem.openRequest) {
            acknowledgeRequest(inboxItem.openRequest, null, AssistantEvent.EventType.INBOX_NOTIFICATION);
        }
        AssistantAnalytics.trackInboxItemTap(inboxItem, "ADV:AssistantInbox:Item:tap");
    }

    public void openDeeplink(String deeplinkUrl) {
        if (!mEventQueue.shouldFire(EventQueue.CLICK) || StringUtils.isBlank(deeplinkUrl)) {
            return;
        }
        activity.startActivity(DeeplinkHandler.createIntent(activity, Uri.parse(deeplinkUrl)));
    }

    public void openFullListItem(NotificationFullListCardItem viewItem, int position) {
        // viewItem must be non-null; the tap is tracked with its position even when openAction
        // returns early because of the throttle or a null action.
        openAction(viewItem.action);
        AssistantAnalytics.trackNotificationTap(viewItem, position);
    }

    public void openAction(Action action) {
        if (!mEventQueue.shouldFire(EventQueue.CLICK) || null == action) {
            return;
        }
        IActionNavigator.navigate(activity, action, "");
    }

    /**
     * opens the service deeplink, adding the service title as a query parameter
     *
     * @param servicesCardItemModel service to open
     */
    public void openService(ServicesCardItemModel servicesCardItemModel, String from) {
        // servicesCardItemModel is dereferenced before any null check, so it must be non-null, and
        // a blank deeplink stops here. A non-blank title is added as a "title" query parameter,
        // and the result is written back onto the model's deeplinkUrl before tracking and
        // launching.
        if (!mEventQueue.shouldFire(EventQueue.CLICK) || StringUtils.isBlank(servicesCardItemModel.deeplinkUrl)) {
            return;
        }
        if (StringUtils.isNotBlank(servicesCardItemModel.title)) {
            Map<String, String> params = new HashMap<>();
            params.put("title", servicesCardItemModel.title);
            servicesCardItemModel.deeplinkUrl = WebUtils.appendQueryParams(servicesCardItemModel.deeplinkUrl, params);
        }
        AssistantAnalytics.trackServiceTap(servicesCardItemModel, from);
        activity.startActivity(DeeplinkHandler.createIntent(activity, Uri.parse(servicesCardItemModel.deeplinkUrl)));
    }

    public void performCardButton(BaseAssistantCardModel model, int position) {
        boolean handled = false;
        if (model instanceof ToDoCardFullModel) {
            ToDoCardFullModel cardModel = (ToDoCardFullModel) model;
            ButtonItemModel buttonItemModel = (ButtonItemModel) cardModel.buttons.get(position);
            mJobManagerHandler.getJobManager().addJobInBackground(new AssistantActionJob(buttonItemModel.buttonModel.getEndpoint(), buttonItemModel.buttonModel.getMethod()));
            handled = true;
        } else if (model instanceof ToDoAcknowledgeCardModel) {
            Action action = ((ToDoAcknowledgeCardModel) model).getAction();
            if (action != null && action.isNavigationAction()) {
                IActionNavigator.navigate(activity, action, null);
            }
        }
        if (handled && contentAction != null) {
            contentAction.onActionTaken(model.getObjectIdentifier());
        }
    }

    /**
     * opens a command item
     * either opens voice assistant to take input or launches the corresponding activity
     *
     * @param commandItemModel represents a command item in the search screen
     */
    public void openCommand(ButtonItemModel commandItemModel) {
        if (!mEventQueue.shouldFire(EventQueue.CLICK) || null == commandItemModel || null == commandItemModel.buttonModel) {
            return;
        }
        // Request-type actions are posted as an ASSISTANT_COMMAND event that carries the whole
        // model for a subscriber to run, and other actions navigate directly. The activity is
        // finished in both cases, before the two analytics calls.
        if (commandItemModel.buttonModel.getAction().isRequest()) {
            EventBus.getDefault().post(new AssistantEvent<>(AssistantEvent.EventType.ASSISTANT_COMMAND, commandItemModel));
        } else {
            IActionNavigator.navigate(activity, commandItemModel.buttonModel.getAction(), null);
        }
        activity.finish();

        AssistantAnalytics.trackCommandTap(commandItemModel.buttonModel, commandItemModel.position, "ADV:AssistantSearch:AllCommands:Item:tap");
        AssistantAnalytics.trackCommandRun(commandItemModel);
    }

    /**
     * takes selected answers
     * processes them and sends a api call using {@link AssistantActionJob} if there is at least one selected
     *
     * @param v         is the submit button view
     * @param pollModel contains the poll details
     */
    public void submitPoll(View v, TodoPollCardModel pollModel) {
        if (null == pollModel) {
            return;
        }
        ButtonItemModel buttonItemModel = pollModel.submitButton;
        // With no selected options the poll is left untouched; otherwise the selected params are
        // sent as the job body in the form {"answers": [...]}, with isProcessing set to true
        // before the job is queued together with the poll model.
        if (buttonItemModel.options.params.isEmpty()) {// no options selected
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("answers", JsonUtil.toJsonArray(buttonItemModel.options.params));
        pollModel.isProcessing.set(true);
        mJobManagerHandler.getJobManager().addJobInBackground(new AssistantActionJob(buttonItemModel.buttonModel.getEndpoint(), buttonItemModel.buttonModel.getMethod(), JsonUtil.toJson(jsonObject), true, pollModel));
    }

    /**
     * takes poll item selects or deselects it in the card with provided model
     * updates the selected options
     *
     * @param v               view on which click event is registered
     * @param pollOptionModel represents an option in the poll
     */
    public void selectPollOption(View v, ButtonItemModel pollOptionModel) {
        if (pollOptionModel == null) {
            return;
        }

        // Options that are not of type "poll_option" (case-insensitive), or that have no options
        // object, only show an error toast.
        if (!StringUtils.equalsIgnoreCase(pollOptionModel.buttonModel.getType(), "poll_option") || pollOptionModel.options == null) {
            ToastUtil.showShortToast(R.string.assistant_poll_option_not_selected_error);
            return;
        }

        // Multi-selection toggles: a selected option is cleared, and an unselected one is selected
        // only if canSelectMore allows it. Otherwise a clicked RadioButton, which checks itself on
        // click, is unchecked again to match the model, and a toast shows maxSelection.
        if (pollOptionModel.options.isMultiSelection()) {
            if (pollOptionModel.isSelected.get()) {
                pollOptionModel.setSelected(false);
            } else {
                if (pollOptionModel.options.canSelectMore()) {
                    pollOptionModel.setSelected(true);
                } else {
                    // already selected max items for selection
                    // prompt for user
                    if (v instanceof RadioButton) {
                        ((RadioButton) v).setChecked(false);
                    }
                    ToastUtil.showShortToast(v.getContext().getString(R.string.assistant_poll_selection_error, pollOptionModel.options.maxSelection));
                }
            }
        } else {
            // Single selection always calls setSelected(true), even when the option is already
            // selected.
            pollOptionModel.setSelected(true);
        }
    }

    public final void acknowledgeNotification(String endPoint, String analyticsKey, AssistantEvent.EventType eventType) {
        // The endpoint and the analytics key must both be non-blank, or nothing is queued or
        // tracked; tracking uses the "assistant" location.
        if (StringUtils.isAnyBlank(endPoint, analyticsKey)) {
            return;
        }
        mJobManagerHandler.getJobManager().addJobInBackground(new AcknowledgeNotificationJob(endPoint, eventType));
        AssistantAnalytics.trackLocationEvent("assistant", analyticsKey);
    }

    public final void acknowledgeRequest(Request request, String analyticsKey, AssistantEvent.EventType eventType) {
        // Only the request is required here; the key is optional and is tracked under the
        // "notifications" location.
        if (request == null) {
            return;
        }
        mJobManagerHandler.getJobManager().addJobInBackground(new AcknowledgeNotificationJob(request, eventType));
        if (StringUtils.isNotBlank(analyticsKey)) {
            AssistantAnalytics.trackLocationEvent("notifications", analyticsKey);
        }
    }

    public void showStub() {
        ToastUtil.showShortToast("STUB");
    }


    /**
     * Receives the identifier of a card whose button action was performed
     */
    public interface ContentAction {
        void onActionTaken(String identifier);

    }

}
