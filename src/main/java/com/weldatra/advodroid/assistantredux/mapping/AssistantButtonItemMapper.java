/*
 * Turns API button models into command-type button items for the assistant commands list. A button
 * with a blank image URL first gets the program icon written into it, and each item is numbered by
 * its place in the result.
 */
package com.weldatra.advodroid.assistantredux.mapping;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AssistantButtonItemMapper implements ItemMaper<ButtonItemModel, ApiButtonModel, Object> {

    /**
     * Every item gets the COMMAND type and the commands item layout, with the button's own text as
     * its label and the API model kept on the item.
     */
    public ButtonItemModel toButtonItem(ApiButtonModel button) {
        int layoutResId = R.layout.assistant_commands_item_layout;
        AssistantTypesRedux.ButtonsTypeEnum type = AssistantTypesRedux.ButtonsTypeEnum.COMMAND;
        ButtonItemModel buttonItemModel = new ButtonItemModel(type, layoutResId, button.getButtonText(), button);
        return buttonItemModel;
    }

    public List<ButtonItemModel> toButtonItems(List<ApiButtonModel> buttonItems) {
        List<ButtonItemModel> items = new ArrayList<>();
        for (ApiButtonModel button : buttonItems) {
            // This writes into the caller's API object, so the program icon stays on it after
            // mapping; the list passed in must not be null.
            if(StringUtils.isBlank(button.getButtonImageUrl())){
                button.setButtonImageUrl(StateManager.getProgramIcon());
            }
            ButtonItemModel buttonItem = toButtonItem(button);
            // The position is the count of items already added, so positions run 0, 1, 2 in input
            // order.
            buttonItem.setPosition(items.size());
            items.add(buttonItem);
        }
        return items;
    }
}
