/*
 * Landing card for resources with its own card and item layouts, viewState 3 and itemsCount 2. It
 * sets no icon and keeps Object equality, so two instances are equal only if they are the same
 * object.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.dh.android.googleplay.R;

public class ResourcesCardModel extends BaseAssistantLandingCardModel<ResourcesCardItemModel> {

    public ResourcesCardModel(String assistantDataUrl, String title) {
        super();
        viewState.set(3);
        this.type = AssistantTypesRedux.AssistantModelType.RESOURCES;
        this.assistantDataUrl = assistantDataUrl;
        itemsCount.set(2);
        this.title.set(title);
        this.layoutResId = R.layout.assistant_content_screen_resorces_layout_item;
        this.itemLayoutResId = R.layout.assistant_resource_item_view;

    }
}
