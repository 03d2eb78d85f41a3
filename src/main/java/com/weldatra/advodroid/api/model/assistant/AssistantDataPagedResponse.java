/*
 * Pairs one page of converted assistant card models with the Meta that came with it; a plain
 * holder with no JSON mapping or logic.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.weldatra.advodroid.api.model.feed.Meta;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

import java.util.List;

public class AssistantDataPagedResponse {

    public List<BaseAssistantCardModel> models;
    public Meta meta;

    public AssistantDataPagedResponse(List<BaseAssistantCardModel> models, Meta meta) {
        this.models = models;
        this.meta = meta;
    }
}
