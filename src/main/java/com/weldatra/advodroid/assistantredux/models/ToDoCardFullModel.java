/*
 * Full to-do card with primary and additional bindable item lists, a list of buttons, an action
 * and a background color. The two text getters read the first and second button's labels for
 * display.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.api.model.iaction.Action;

import java.util.ArrayList;
import java.util.List;

public class ToDoCardFullModel<T> extends BaseFullCardModel<T> {
    public BaseBindableCardModel<T> primaryItems;
    public BaseBindableCardModel<T> additionalItems;
    public List<ButtonItemModel> buttons = new ArrayList<>();
    public Action action;
    public String backgroundColor;

    /**
     * Returns "" when there are too few buttons; each listed button needs a non-null buttonModel,
     * because its text is read directly.
     */
    public String getFirstButtonText(){
        return buttons.size() > 0 ? buttons.get(0).buttonModel.getButtonText() : "";
    }

    public String getSecondButtonText(){
        return buttons.size() > 1 ? buttons.get(1).buttonModel.getButtonText() : "";
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setButtons(List<ButtonItemModel> buttons) {
        this.buttons = buttons;
    }
}
