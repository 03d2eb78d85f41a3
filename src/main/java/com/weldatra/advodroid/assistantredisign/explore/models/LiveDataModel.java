package com.weldatra.advodroid.assistantredisign.explore.models;

import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

import java.util.ArrayList;
import java.util.List;

/**
 * What the explore page shows: its cards and the state of its multi-state view (0 content, 1 empty, 2 error, 3 loading).
 */
public class LiveDataModel {
    public final List<BaseAssistantCardModel> contentItems = new ArrayList<>();
    public int viewState = 0;
}
