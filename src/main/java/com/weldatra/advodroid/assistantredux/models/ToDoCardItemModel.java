/*
 * Holds one to-do entry of an assistant landing card, filling inherited fields in the constructor
 * and defining equality by title and image URL.
 */
package com.weldatra.advodroid.assistantredux.models;

import java.util.Objects;

public class ToDoCardItemModel extends BaseAssistantLandingCardItemModel {

    public ToDoCardItemModel(String attribution, String title, String imageUrl, String imageBackground) {
        this.attribution = attribution;
        this.title = title;
        this.imageUrl = imageUrl;
        this.imageBackground = imageBackground;
    }

    /**
     * The exact-class check makes subclasses unequal, and attribution and image background never
     * affect the result.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ToDoCardItemModel.class != o.getClass()) return false;
        ToDoCardItemModel that = (ToDoCardItemModel) o;
        return Objects.equals(title, that.title) && Objects.equals(imageUrl, that.imageUrl);
    }
}
