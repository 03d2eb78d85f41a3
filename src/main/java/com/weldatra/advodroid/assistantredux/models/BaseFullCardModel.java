package com.weldatra.advodroid.assistantredux.models;

public class BaseFullCardModel<T> extends BaseFullCardModelItem {
    public String primaryText;
    public String additionalText;
    public String imageUrl;
}
