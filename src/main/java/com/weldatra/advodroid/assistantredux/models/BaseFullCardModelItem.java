package com.weldatra.advodroid.assistantredux.models;

public class BaseFullCardModelItem extends BaseAssistantCardModel {
    public String attribution;
    public String iconUrl;
}
