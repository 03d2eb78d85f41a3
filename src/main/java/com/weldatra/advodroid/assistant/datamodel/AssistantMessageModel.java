/*
 * Models one chat message in the assistant conversation for data binding. It has a fixed text and
 * timestamp, a message Type, and optional result lists such as channels, profiles, contents, polls
 * and button categories. Constructors default the text to an empty string and the timestamp to the
 * current time. An API model, messageModelV3, is created lazily when an avatar is set. equals
 * compares messages by content rather than identity.
 */
package com.weldatra.advodroid.assistant.datamodel;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;
import com.weldatra.advodroid.assistantredux.search.SearchError;

import java.util.List;
import java.util.Objects;

public class AssistantMessageModel extends BaseObservable {
    public String searchContext;

    @Bindable
	public final String text;
	
	@Bindable
	public final long timestamp;
	
	@Bindable
	public Type type;
	
	@Bindable
	public List<AssistantResultModel> channels;
	
	@Bindable
	public List<AssistantResultModel> profiles;
	
	@Bindable
	public List<AssistantResultModel> contents;
	
	@Bindable
	public List<AssistantResultModel> contenttext;
	
	@Bindable
    public List<ApiButtonModel> categories;


    @Bindable
    public SearchError searchError;

    public boolean displayAvatar = true;

    public int consequentType = 0;

	@Bindable
    public List<ApiButtonModel> lastSearches;

    @Bindable
    public List<AssistantResultModel> polls;

    public AssistantMessageApiModel messageModelV3;

    public AssistantMessageModel(Type type) {
		this("", System.currentTimeMillis(), type);
	}

    /**
     * Creates messageModelV3 on first use so the avatar can be stored even when no API model was
     * attached; later calls reuse the same object.
     */
    public void setAvatarInfo(AvatarInfo avatar) {
	    if (messageModelV3 == null) {
            messageModelV3 = new AssistantMessageApiModel();
        }
        messageModelV3.avatar = avatar;
    }

	public AssistantMessageApiModel getMessageModelV3() {
        return messageModelV3;
    }

    /**
     * Returns true when any result list is present, even an empty one, since only null is tested.
     * lastSearches and searchError do not count.
     */
    public boolean hasItems() {
		return channels != null || profiles != null || contents != null || contenttext != null || categories != null || polls != null;
	}

    /**
     * Compares displayAvatar, consequentType, text, type, each result list except lastSearches,
     * and messageModelV3. timestamp, searchContext, searchError and lastSearches are not compared.
     * For ASSISTANT_SHORTLIST_NOTIFICATION messages, the text inside messageModelV3 must also
     * match.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AssistantMessageModel that = (AssistantMessageModel) o;
        return !(displayAvatar != that.displayAvatar ||
                consequentType != that.consequentType ||
               !Objects.equals(text, that.text) ||
               type != that.type ||
               !Objects.equals(channels, that.channels) ||
               !Objects.equals(profiles, that.profiles) ||
               !Objects.equals(contents, that.contents) ||
               !Objects.equals(contenttext, that.contenttext) ||
               !Objects.equals(categories, that.categories) ||
               !Objects.equals(polls, that.polls) ||
               !Objects.equals(messageModelV3, that.messageModelV3) ||
               (type == Type.ASSISTANT_SHORTLIST_NOTIFICATION &&
                       !Objects.equals(messageModelV3.text, that.messageModelV3.text)));
    }


    @Override
    public int hashCode() {

        return Objects.hash(text, type, timestamp, channels, profiles, contents, contenttext, categories, displayAvatar,
                consequentType, messageModelV3, polls);
    }

    /**
     * Builds a message with empty text and the current time that carries a search error.
     */
    public AssistantMessageModel(Type type, SearchError searchError) {
        this("", System.currentTimeMillis(), type);
        this.searchError = searchError;
    }

    public AssistantMessageModel(String text, Type type) {
        this(text, System.currentTimeMillis(), type);
    }
	
	/**
	 * Main constructor that the others delegate to; text and timestamp are final and are set only
	 * here.
	 */
	public AssistantMessageModel(String text, long timestamp, Type type) {
		this.text = text;
		this.timestamp = timestamp;
		this.type = type;
	}

	public enum Type {
		USER(Author.USER),
		ASSISTANT(Author.BOT),
		ERROR(Author.BOT),
		ASSISTANT_ITEMS(Author.BOT),
		ASSISTANT_CATEGORIES(Author.BOT),
		PROGRESS_SEARCH(Author.BOT),
        PROGRESS_NOTIFICATION(Author.BOT),
		DATE(Author.NONE),
		ASSISTANT_LAST_SERCHES(Author.BOT),
		ASSISTANT_SHORTLIST_NOTIFICATION(Author.NONE),
		ASSISTANT_SHORTLIST_MORE_NOTIFICATION(Author.NONE),
		ASSISTANT_NOTIFICATION(Author.NONE),
		ASSISTANT_HELPER_QUICK_ACCESS(Author.NONE),
		ASSISTANT_HELPER_DISCOVER(Author.NONE),
        ASSISTANT_HELPER_CONVERSATION(Author.NONE),
        ASSISTANT_HTML_BLOB(Author.BOT),
		ASSISTANT_SUMMARY(Author.BOT);
		

		public enum Author {
			BOT,
			USER,
			NONE,
			SERVICE
		}

		Type(Author author) {
		}
		
	}
	
	
}
