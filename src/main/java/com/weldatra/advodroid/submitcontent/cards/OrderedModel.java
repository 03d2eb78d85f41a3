package com.weldatra.advodroid.submitcontent.cards;

/**
 * A card of the submissions list with its fixed place in the list.
 */
public interface OrderedModel {
    int getModelOrderPosition();
}
