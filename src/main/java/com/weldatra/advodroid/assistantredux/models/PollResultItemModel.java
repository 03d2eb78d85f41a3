/*
 * Button item that shows a poll result instead of a selectable option. It passes a null button
 * model to ButtonItemModel and stores the result and whether its view should animate.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;

public class PollResultItemModel extends ButtonItemModel {

    public PollResultItemModel(
            AssistantTypesRedux.ButtonsTypeEnum type,
            int layoutResId,
            String title,
            AssistantPollResult pollResult,
            boolean animateResultView) {
        super(type, null);
        this.type = type;
        this.layoutResId = layoutResId;
        this.title = title;
        this.pollResult = pollResult;
        this.animateResultView = animateResultView;
    }
}
