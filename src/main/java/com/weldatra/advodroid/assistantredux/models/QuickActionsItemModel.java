/*
 * Item holding a list of buttons together with an id and an update timestamp.
 */
package com.weldatra.advodroid.assistantredux.models;

import java.util.List;
import java.util.Objects;

public class QuickActionsItemModel extends BaseAssistantLandingCardItemModel {
    public List<ButtonItemModel> buttons;
    public String updatedAt;


    public QuickActionsItemModel(List<ButtonItemModel> buttons, String id, String updatedAt) {
        this.buttons = buttons;
        this.id = id;
        this.updatedAt = updatedAt;
    }

    /**
     * Equal when updatedAt matches, whatever the buttons or id; two items with null updatedAt are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || QuickActionsItemModel.class != o.getClass()) return false;
        QuickActionsItemModel that = (QuickActionsItemModel) o;
        return Objects.equals(updatedAt, that.updatedAt);
    }

}
