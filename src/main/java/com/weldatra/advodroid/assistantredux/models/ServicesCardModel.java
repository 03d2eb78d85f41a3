/*
 * Landing card for services holding ServicesCardItemModel items, with the services card and item
 * layouts and icon. It sets viewState to 3 and itemsCount to 50, the same setup
 * QuickActionsCardModel uses apart from the type.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.dh.android.googleplay.R;

import java.util.Objects;

public class ServicesCardModel extends BaseAssistantLandingCardModel<ServicesCardItemModel> {

    public ServicesCardModel(String assistantDataUrl, String title) {
        super();
        viewState.set(3);
        this.type = AssistantTypesRedux.AssistantModelType.SERVICES;
        this.assistantDataUrl = assistantDataUrl;
        itemsCount.set(50);
        this.title.set(title);
        this.layoutResId = R.layout.assistant_landing_card_services;
        this.itemLayoutResId = R.layout.assistant_landing_item_services;
        this.iconResId.set(R.drawable.ic_assistant_card_services_redux);

    }

    /**
     * Compares only title, icon and data URL, so items and counts never affect equality; the exact
     * class check keeps it from equalling a QuickActionsCardModel with the same values.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || ServicesCardModel.class != o.getClass()) return false;
        ServicesCardModel that = (ServicesCardModel) o;
        return Objects.equals(title.get(), that.title.get())
                && iconResId.get()
                == that.iconResId.get()
                && Objects.equals(assistantDataUrl, that.assistantDataUrl);
    }
}
