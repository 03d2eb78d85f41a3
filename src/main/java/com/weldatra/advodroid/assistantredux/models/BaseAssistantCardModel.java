package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableField;

import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;

public class BaseAssistantCardModel<T> extends BaseBindableCardModel<T> {
    public String id;
    public int layoutResId;
    public AssistantTypesRedux.AssistantModelType type;
    public ObservableField<String> title = new ObservableField<>();
    public String assistantDataUrl;

    public String objectIdentifier;

    public String getObjectIdentifier() {
        return objectIdentifier;
    }
}
