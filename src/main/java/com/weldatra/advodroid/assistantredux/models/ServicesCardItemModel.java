/*
 * One service inside a services card, with its buttons, a deep link derived from its id and an
 * observable expanded flag that starts collapsed.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableBoolean;

import java.util.List;
import java.util.Objects;

public class ServicesCardItemModel extends BaseAssistantLandingCardItemModel {
    public List<ButtonItemModel> buttons;
    public ObservableBoolean isExpandedMode;
    public String updatedAt;


    public ServicesCardItemModel(String title,
                                 String description,
                                 String imageUrl,
                                 List<ButtonItemModel> buttons,
                                 String id, String updatedAt) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.buttons = buttons;
        this.id = id;
        this.deeplinkUrl = String.format("sc://service/%s", id);
        this.updatedAt = updatedAt;
        isExpandedMode = new ObservableBoolean(false);
    }

    public void setExpandedMode(boolean isExpanded){
        isExpandedMode.set(isExpanded);
    }

    /**
     * Only updatedAt is compared, so a service whose title or buttons change without a new
     * timestamp counts as unchanged.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || ServicesCardItemModel.class != o.getClass()) return false;
        ServicesCardItemModel that = (ServicesCardItemModel) o;
        return Objects.equals(updatedAt, that.updatedAt);
    }

}
