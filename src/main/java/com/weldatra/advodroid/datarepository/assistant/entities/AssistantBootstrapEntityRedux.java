/*
 * Holds one assistant bootstrap entry: a key, an ordering number, a display label and its
 * AssistantBootStrapItem, all fixed at construction, plus a resolved value filled in later through
 * setResolvedValue.
 */
package com.weldatra.advodroid.datarepository.assistant.entities;

import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;

public class AssistantBootstrapEntityRedux {
    public String key;
    public int order;
    public String label;
    public AssistantBootStrapItem item;
    /**
     * Stays null from construction until setResolvedValue is called, because the constructor never
     * sets it.
     */
    public String resolvedValue;

    public AssistantBootstrapEntityRedux(final String key, final AssistantBootStrapItem item, final int order, String label) {
        this.key = key;
        this.item = item;
        this.order = order;
        this.label = label;
    }

    public void setResolvedValue(final String resolvedValue) {
        this.resolvedValue = resolvedValue;
    }

    public String getKey() {
        return key;
    }

    public int getOrder() {
        return order;
    }

    public String getResolvedValue() {
        return resolvedValue;
    }

    public String getLabel() {return label;}

    public AssistantBootStrapItem getItem() {
        return item;
    }
}
