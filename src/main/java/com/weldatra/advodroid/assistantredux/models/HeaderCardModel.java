/*
 * Header card showing a title, description and image above assistant content, with either a header
 * image URL or a drawable or color resource that defaults to the overlay color.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.dh.android.googleplay.R;

public class HeaderCardModel extends BaseAssistantCardModel {
    public int headerImageResource = R.color.article_card_overlay;
    public String description;
    public String imageUrl;
    public String headerImageUrl;

    public HeaderCardModel(String title) {
        this.title.set(title);
    }

    /**
     * Both four-argument constructors use the services intro layout and the fixed id "0"; the
     * one-argument constructor sets only the title and leaves the layout and id unset.
     */
    public HeaderCardModel(String headerImageUrl, String title, String description, String imageUrl) {
        this.headerImageUrl = headerImageUrl;
        this.title.set(title);
        this.description = description;
        this.imageUrl = imageUrl;
        this.layoutResId = R.layout.assistant_sevices_intro_layout;
        this.id = String.valueOf(0);
    }

    public HeaderCardModel(int headerImageResource, String title, String description, String imageUrl) {
        this.headerImageResource = headerImageResource;
        this.title.set(title);
        this.description = description;
        this.imageUrl = imageUrl;
        this.layoutResId = R.layout.assistant_sevices_intro_layout;
        this.id = String.valueOf(0);
    }
}
