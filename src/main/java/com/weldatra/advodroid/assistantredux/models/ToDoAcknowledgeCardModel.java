/*
 * To-do card that asks for acknowledgement, adding a second bindable item list, an action and a
 * background color to the full card fields.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.api.model.iaction.Action;

public class ToDoAcknowledgeCardModel<T> extends BaseFullCardModel<T> {
    public BaseBindableCardModel<T> additionalItems;
    public Action action;
    public String backgroundColor;

    public Action getAction() {
        return action;
    }

    /**
     * Returns the navigation title only for a non-null navigation action, and an empty string
     * otherwise.
     */
    public String getActionTitle(){
        return action != null && action.isNavigationAction() ? action.navigation.title : "";
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setAction(Action action) {
        this.action = action;
    }
}
