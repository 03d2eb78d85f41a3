/*
 * Observable data holder for one item inside a landing card; subclasses fill the public text,
 * image, link and id fields in their constructors.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.BaseObservable;

public class BaseAssistantLandingCardItemModel extends BaseObservable {
    public int cardPosition;
    public String title;
    public String description;
    public String imageUrl;
    public String imageBackground;
    public String deeplinkUrl;
    public String id;
    public String attribution;

    public void setCardPosition(int cardPosition) {
        this.cardPosition = cardPosition;
    }
}
