/*
 * One row in the full notification list, holding final text, attribution, links, image, background
 * color, avatar info and action alongside the inherited observable title. getActionUrl and
 * getDisplayTitle pick what to open and what to show, each with fallbacks. hasContent reports
 * whether any image, title or description is present.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class NotificationFullListCardItem<T> extends BaseAssistantLandingCardModel<T> {
    public final String text;
    public final String attribution;
    public final String deeplinkUrl;
    public final String description;
    public final String imageUrl;
    public final Integer backgroundImageColor;
    public final AvatarInfo avatarInfo;
    public final Action action;

    public NotificationFullListCardItem(String text,
                                        String attribution,
                                        String title,
                                        String description,
                                        String imageUrl,
                                        String deeplinkUrl,
                                        Integer backgroundImageColor,
                                        AvatarInfo avatarInfo,
                                        Action action) {
        this.attribution = attribution;
        this.type = AssistantTypesRedux.AssistantModelType.NOTIFICATION;
        this.layoutResId = R.layout.item_assistant_notification;
        this.text = text;
        this.title.set(title);
        this.description = description;
        this.imageUrl = imageUrl;
        this.deeplinkUrl = deeplinkUrl;
        this.backgroundImageColor = backgroundImageColor;
        this.avatarInfo = avatarInfo;
        this.action = action;
    }

    /**
     * Prefers the avatar's navigation URL when avatarInfo, its action and that action's navigation
     * are all non-null; otherwise it returns deeplinkUrl, which may itself be null.
     */
    public String getActionUrl() {

        if (avatarInfo != null
                && avatarInfo.getAction() != null
                && avatarInfo.getAction().navigation != null) {
            return avatarInfo.getAction().navigation.url;
        } else {
            return deeplinkUrl;
        }

    }

    /**
     * Returns the title if it is non-blank, else the description if that is non-blank, else "".
     * For example, title "  " with description "Due today" gives "Due today".
     */
    public String getDisplayTitle() {
        if (StringUtils.isNotBlank(title.get())) {
            return title.get();
        } else if (StringUtils.isNotBlank(description)) {
            return description;
        } else {
            return "";
        }
    }

    public NotificationFullListCardItem(String text, String attribution) {
        // Passes empty strings, background color 0 and a null avatar and action; the two
        // assignments after it repeat what the main constructor already set.
        this(text, attribution, "", "", "", "", 0, null, null);
        this.type = AssistantTypesRedux.AssistantModelType.NOTIFICATION;
        this.layoutResId = R.layout.item_assistant_notification;
    }

    /**
     * True when any of image URL, title or description is non-blank; text and attribution are not
     * considered, so an item built with the two-argument constructor returns false.
     */
    public boolean hasContent(){
        return StringUtils.isNotBlank(imageUrl)
                || (title.get() != null && StringUtils.isNotBlank(title.get().toString()))
                || StringUtils.isNotBlank(description);

    }

}
