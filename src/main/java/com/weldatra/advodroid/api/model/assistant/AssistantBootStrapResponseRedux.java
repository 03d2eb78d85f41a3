/*
 * Envelope whose data field holds one AssistantBootStrapRedux.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.weldatra.advodroid.api.model.base.DataWrapper;

public class AssistantBootStrapResponseRedux extends DataWrapper<AssistantBootStrapRedux> {
}
