/*
 * Extends the raw base card model with an attribution string and an icon URL, both set through
 * setters.
 */
package com.weldatra.advodroid.assistantredux.models;

public class BaseFullCardModelItem extends BaseAssistantCardModel {
    public String attribution;
    public String iconUrl;

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
