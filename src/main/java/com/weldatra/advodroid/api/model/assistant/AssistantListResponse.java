/*
 * Envelope whose data field holds a list of AssistantMessageApiModel.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.weldatra.advodroid.api.model.base.DataWrapper;

import java.util.List;

public class AssistantListResponse extends DataWrapper<List<AssistantMessageApiModel>> {
}
