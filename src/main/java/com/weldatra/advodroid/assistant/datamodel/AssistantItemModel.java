package com.weldatra.advodroid.assistant.datamodel;

import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;

/**
 * type, content and searchContext are fixed at construction. Only backgroundColor can be assigned
 * afterwards, and it starts null.
 */
public class AssistantItemModel {
	public final Type type;
	public final AssistantResultModel content;
    public final String searchContext;
    public String backgroundColor;

    /**
	 * @param content	the content to present
	 * @param searchContext a string value of search context
	 */
	public AssistantItemModel(Type type, AssistantResultModel content, String searchContext) {
		this.type = type;
		this.content = content;
		this.searchContext = searchContext;
	}

	public enum Type {
		CONTENT,
		PROFILE,
		CHANNEL,
		VIEW_ALL,
		SUMMARY,
		LINK,
		POLL
	}
}
