/*
 * Sends assistant and search screen analytics events. Each method fills a BehaviorAnalytics
 * builder with properties and calls track, using either a fixed event name or one the caller
 * passes in. The by-tab entry points check the item's content, then route "assistant" to the card
 * methods and "search" to the carousel methods. Those methods pick an event name from the item
 * type and send nothing when the type has no name. Properties come from positions, model ids and
 * server-supplied tracking context maps, and no state is kept between calls.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.segment.analytics.Properties;
import com.segment.analytics.ValueMap;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.BehaviorAnalytics.Builder;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.assistantredux.models.NotificationFullListCardItem;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AssistantAnalytics {

    /**
     * Every event sent here carries location "search", whatever the event name; trackLoad routes
     * both tabs through it.
     */
    public static void trackSearch(String event) {
        Builder builder = BehaviorAnalytics.builder();
        builder.put("location", "search");
        builder.track(event);
    }

    /**
     * Returns early when the item has no content, because the card and carousel methods read
     * model.content.trackingContext. Tab names match ignoring case, and any other tab sends
     * nothing.
     */
    public static void trackItemViewByTab(AssistantItemModel model, String selectedTab, int position) {
        if (model.content == null) {
            return;
        }
        if ("assistant".equalsIgnoreCase(selectedTab)) {
            trackCardView(model, position);
        } else if ("search".equalsIgnoreCase(selectedTab)) {
            trackCarouselView(model);
        }
    }

    public static void trackLocationEvent(String location, String event) {
        Builder builder = BehaviorAnalytics.builder();
        builder.put("location", location);
        builder.track(event);
    }

    /**
     * Content, summary and link items share one event name. Types not in the switch leave event
     * null, so isNotBlank fails and nothing is sent. Only the tracking context is sent, with no
     * position.
     */
    public static void trackCarouselView(AssistantItemModel model) {
        String event = null;
        switch (model.type) {
        case CONTENT:
        case SUMMARY:
        case LINK:
            event = "ADV:Search:ContentCarousel:view";
            break;
        case PROFILE:
            event = "ADV:Search:ProfileCarousel:view";
            break;
        case CHANNEL:
            event = "ADV:Search:ChannelCarousel:view";
            break;
        case VIEW_ALL:
            event = "ADV:Search:Search:viewall";
            break;
        }

        if (StringUtils.isNotBlank(event)) {
            ValueMap properties = new Properties();
            // model.content must be non-null here; trackItemViewByTab checks it, but a direct
            // caller must too. A null context still sends the event, with no extra properties.
            Map<String, String> context = model.content.trackingContext;
            if (context != null) {
                properties.putAll(context);
            }
            Builder builder = BehaviorAnalytics.builder();
            builder.addParams(properties);
            builder.track(event);
        }
    }

    /**
     * Applies the same content guard and case-insensitive routing as trackItemViewByTab, for taps.
     */
    public static void trackItemTapByTab(AssistantItemModel model, String selectedTab, int position) {
        if (model.content == null) {
            return;
        }
        if ("assistant".equalsIgnoreCase(selectedTab)) {
            trackCardTap(model, position);
        } else if ("search".equalsIgnoreCase(selectedTab)) {
            trackCarouselTap(model);
        }
    }

    public static void trackCarouselTap(AssistantItemModel model) {
        String event = null;
        switch (model.type) {
        case CONTENT:
        case SUMMARY:
        case LINK:
            event = "ADV:Search:ContentCarousel:tap";
            break;
        case PROFILE:
            event = "ADV:Search:ProfileCarousel:tap";
            break;
        case CHANNEL:
            event = "ADV:Search:ChannelCarousel:tap";
            break;
        case VIEW_ALL:
            event = "ADV:ViewAllCard:tap";
            break;
        }

        if (StringUtils.isNotBlank(event)) {
            ValueMap properties = new Properties();
            Map<String, String> context = model.content.trackingContext;
            if (context != null) {
                properties.putAll(context);
            }
            Builder builder = BehaviorAnalytics.builder();
            builder.addParams(properties);
            builder.track(event);
        }
    }

    /**
     * Profile and view-all items have no card event, so only content, summary, link and channel
     * items are sent.
     */
    public static void trackCardView(AssistantItemModel model, int position) {
        String event = null;
        switch (model.type) {
        case CONTENT:
            event = "ADV:Search:ContentCarousel:view";
            break;
        case SUMMARY:
            event = "ADV:Assisant:SummaryCarousel:view";
            break;
        case LINK:
            event = "ADV:Assisant:CommandLinkResponse:view";
            break;
        case CHANNEL:
            event = "ADV:Assistant:ChannelCard:view";
            break;
        }

        if (StringUtils.isNotBlank(event)) {
            ValueMap properties = new Properties();
            // Position is put before the tracking context, so a "position" key in the context
            // replaces it: position 2 with context {position=5} sends 5.
            properties.put("position", position);
            Map<String, String> context = model.content.trackingContext;
            if (context != null) {
                properties.putAll(context);
            }
            Builder builder = BehaviorAnalytics.builder();
            builder.addParams(properties);
            builder.track(event);
        }
    }

    /**
     * Unlike trackCardView, the properties are built before the type is checked, so model.content
     * is read even for types that send nothing. Content must be non-null for every type.
     */
    public static void trackCardTap(AssistantItemModel model, int position) {
        ValueMap properties = new Properties();
        properties.put("position", position);
        Map<String, String> context = model.content.trackingContext;
        if (context != null) {
            properties.putAll(context);
        }

        String event = null;
        switch (model.type) {
        case CONTENT:
            event = "ADV:Search:ContentCarousel:tap";
            break;
        case SUMMARY:
            event = "ADV:Assisant:SummaryCarousel:tap";
            break;
        case LINK:
            event = "ADV:Assistant:CommandLinkResponse:click";
            break;
        case CHANNEL:
            event = "ADV:Assistant:ChannelCard:tap";
            break;
        }

        if (StringUtils.isNotBlank(event)) {
            Builder builder = BehaviorAnalytics.builder();
            builder.addParams(properties);
            builder.track(event);
        }
    }

    /**
     * The tab is compared case-sensitively here, so "Assistant" sends nothing. A button without a
     * tracking context is skipped rather than sent bare.
     */
    public static void trackCommandCarouselView(ApiButtonModel button, String selectedTab) {
        if ("assistant".equals(selectedTab) && button.getTrackingContext() != null) {
            Builder builder = BehaviorAnalytics.builder();
            builder.addParams(button.getTrackingContext());
            builder.track("ADV:Assistant:CommandCarousel:view");
        }
    }

    /**
     * Reuses trackCommandTap with the item's button model and position under the run event name.
     */
    public static void trackCommandRun(ButtonItemModel model) {
        trackCommandTap(model.buttonModel, model.position, "ADV:Assistant:Command:run");
    }

    /**
     * Only the exact tab names "search" and "assistant" map to events; a null or any other tab
     * sends nothing.
     */
    public static void trackCategoryTap(ApiButtonModel buttonModel, String selectedTab) {
        String event = null;
        if (StringUtils.equals(selectedTab, "search")) {
            event = "ADV:Search:Category:tap";
        } else if (StringUtils.equals(selectedTab, "assistant")) {
            event = "ADV:Assistant:CommandCarousel:tap";
        }

        if (event != null) {
            Builder builder = BehaviorAnalytics.builder();
            builder.addParams(buttonModel.getTrackingContext());
            builder.track(event);
        }
    }

    /**
     * Both tabs go through trackSearch, so the assistant load event is also sent with location
     * "search".
     */
    public static void trackLoad(String tab) {
        if ("assistant".equalsIgnoreCase(tab)) {
            trackSearch("ADV:Assistant:load");
        } else if ("search".equalsIgnoreCase(tab)) {
            trackSearch("ADV:Search:load");
        }
    }


    /**
     * Only the position is sent; the button's tracking context is not added, unlike
     * trackCommandTap.
     */
    public static void trackQuickActionTap(ButtonItemModel model) {
        Builder builder = BehaviorAnalytics.builder();
        builder.put("position", model.position);

        builder.track("ADV:AssistantExplore:QuickAction:tap");
    }

    /**
     * The caller supplies the event name; the item's tracking context is added after its position.
     */
    public static void trackInboxItemTap(AssistantInboxItem assistantInboxItem, String action) {
        Builder builder = BehaviorAnalytics.builder();
        builder.put("position", assistantInboxItem.position);
        builder.addParams(assistantInboxItem.trackingContext);

        builder.track(action);
    }

    public static void trackServiceTap(ServicesCardItemModel model, String action) {
        Builder builder = BehaviorAnalytics.builder();
        builder.put("position", model.cardPosition);
        builder.put("service_id", model.id);

        builder.track(action);
    }

    public static void trackNotificationTap(NotificationFullListCardItem model, int position) {
        Builder builder = BehaviorAnalytics.builder();
        builder.put("position", position);
        builder.put("notification_id", model.id);

        builder.track("ADV:NotficationsHistory:Item:tap");
    }

    /**
     * Null models or types send nothing. Only resources and notification cards map to an event,
     * and each case also picks which key carries model.id, content_id or notification_id. These
     * are the same keys used by trackResourceTap and trackNotificationTap.
     */
    public static void trackAssistantCardView(BaseAssistantCardModel model, int position) {
        if (model != null && model.type != null) {
            String idKey = null;
            String action = null;
            switch (model.type) {
            case RESOURCES:
                idKey = "content_id";
                action = "ADV:Resources:Item:view";
                break;
            case NOTIFICATION:
                idKey = "notification_id";
                action = "ADV:NotficationsHistory:Item:view";
                break;
            }
            // idKey is non-null whenever action is, since both are set in the same case.
            if (action != null) {
                Builder builder = BehaviorAnalytics.builder();
                builder.put("position", position);
                builder.put(idKey, model.id);

                builder.track(action);
            }
        }
    }

    /**
     * Shared with trackCommandRun, which passes the ButtonItemModel's position and button model.
     */
    public static void trackCommandTap(ApiButtonModel model, int position, String action) {
        Builder builder = BehaviorAnalytics.builder();
        builder.put("position", position);
        builder.addParams(model.getTrackingContext());

        builder.track(action);
    }

    /**
     * Position comes from the card model itself, not from an argument as in trackNotificationTap.
     */
    public static void trackResourceTap(ResourcesCardItemModel model) {
        Builder builder = BehaviorAnalytics.builder();
        builder.put("position", model.cardPosition);
        builder.put("content_id", model.id);

        builder.track("ADV:Resources:Item:Tap");
    }
}
