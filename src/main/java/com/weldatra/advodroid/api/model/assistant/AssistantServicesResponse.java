package com.weldatra.advodroid.api.model.assistant;

import com.weldatra.advodroid.api.model.base.DataWrapper;

/**
 * A service landing page: one message whose subject holds the service's banner, cards and buttons.
 */
public class AssistantServicesResponse extends DataWrapper<AssistantMessageApiModel> {
}
