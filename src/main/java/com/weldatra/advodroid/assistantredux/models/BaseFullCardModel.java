/*
 * Full-size card model that adds primary and additional text, an image URL and a URL to open on
 * tap to the inherited attribution and icon URL, each set through its own setter.
 */
package com.weldatra.advodroid.assistantredux.models;

public class BaseFullCardModel<T> extends BaseFullCardModelItem {
    public String primaryText;
    public String additionalText;
    public String imageUrl;
    public String tappedRedirectUrl;

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public void setAdditionalText(String additionalText) {
        this.additionalText = additionalText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTappedRedirectUrl(String tappedRedirectUrl) {
        this.tappedRedirectUrl = tappedRedirectUrl;
    }
}
