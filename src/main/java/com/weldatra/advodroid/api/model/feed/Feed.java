/*
 * Holds one feed item as deserialized by Gson: a top-level type plus an Attributes object that
 * most getters and setters delegate to. The other fields (feed item id, primary key, cache flag,
 * viewed image positions, filter type and so on) carry no @SerializedName and are filled by
 * callers. isValidFeedObject and displayFeedItem decide whether an item may be shown, and
 * initializeFeedItem gives the synthetic join_now, onboarding and welcome_video items fixed ids.
 * Methods without a null check dereference attributes directly, so attributes must be set before
 * they are called.
 */
package com.weldatra.advodroid.api.model.feed;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Feed {

	@SerializedName("type")
	@Expose
	public
    String type;

	@SerializedName("attributes")
	@Expose
	public
    Attributes attributes;
	
	/**
	 * Local override read first by getFeedItemId, ahead of the ids held in attributes.
	 */
	public
    String feedItemId;

	public
    boolean featured;

	public
	boolean cachedFeed;

	/**
	 * Raw set of Integer image positions, filled through addViewedImagesPosition.
	 */
	public
	HashSet viewedImagesSet = new HashSet();

	public
	String primaryKey;

	public
	String contentChanel;

	/**
	 * Written by setPublishedAt together with the attributes copy, but getPublishedAt reads only
	 * the attributes value.
	 */
	public
    String publishedAt;

	public
    String programId;

	public
	String filterType;
	
	public String getType() {
		return type;
	}
	
	public boolean getCanShare() {
		// Sharing needs both the share flag and a publication state of exactly "published"; a null
		// state makes StringUtils.equals return false.
		return attributes.getCanShare() && StringUtils.equals("published", attributes.getPublicationState());
	}
	
	public String getSourceName() {
		return attributes.getSourceName();
	}

	public String getSourceImageUrl() {
		return attributes.getSourceImageUrl();
	}

    public String getBackgroundImageUri() {
        return attributes.getBackgroundImageUri();
    }

    public String getBackgroundImageUrl() { return attributes.getBackgroundImageUrl(); }

	public String getTitle() {
		return attributes.getTitle();
	}
	
	public void setTitle(String title) {
		attributes.setTitle(title);
	}
	
	public String getDescription() {
		return attributes.getDescription();
	}
	
	public String getPublishedAt() {
        return attributes.getPublishedAt();
	}

    public boolean isTranslatable() {
        // Null-safe, so an item without attributes counts as not translatable.
        return attributes != null ? attributes.isTranslatable() : false;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
        // Without attributes the value lands only in the local publishedAt field.
        if (attributes != null) {
            attributes.setPublishedAt(publishedAt);
        }
	}

    public String getLinkUrl() {
        return attributes.getLinkUrl();
    }

    public String getProgramId() {
        return programId;
    }
    public void setProgramId(String programId) {

        this.programId = programId;
    }
    public String getInternalContent() { return attributes.getInternalContent(); };
    public String getInternalContentUrl() { return attributes.getInternalContentUrl(); }

    /**
     * Returns null rather than throwing when attributes are absent.
     */
    public ReactionCounts getReactionCounts() { return attributes != null ? attributes.getReactionCounts() : null; }
    public void setReactionCounts(ReactionCounts reactionCounts) {
        attributes.setReactionCounts(reactionCounts);
    }

    public String getCommentCount() { return attributes.getCommentCount(); }
	
	public String getSourceType() {
		return attributes.getSourceType();
	}

	public void setSourceType(String sourceType) {
		this.attributes.setSourceType(sourceType);
	}
	
	public String getSourceUrl() {
		return attributes.getSourceUrl();
	}
	
	public String getChannelAttributionText(){
		
		List<String> channelAttributionNames = new ArrayList<String>();
		
		// Names are joined with ", ", so channels named A and B give "A, B".
		if(attributes.getContentChannelInfo() != null && attributes.getContentChannelInfo().size() > 0) {
			for(ContentChannelInfo contentChannel : attributes.getContentChannelInfo()) {
				channelAttributionNames.add(contentChannel.getName());
			}
		}
		
		//If no channel name is present an empty string is returned
		return StringUtils.join(channelAttributionNames, ", ");
	}

    public String getDefaultHashtag() {
        return attributes.getDefaultHashtag();
    }

	/**
	 * Only valid items that have content channel ids or are of one of the special types are displayed.
	 */
	public boolean displayFeedItem() {
		// An item of type question passes this list, but allowedBlankId excludes it, so it is
		// shown only with a non-blank id and a question type.
		boolean isContentChannelIdsPresent = getContentChannelIds() != null && getContentChannelIds().size() > 0;
		return isValidFeedObject() && (isContentChannelIdsPresent || getType().equals("join_now")
				|| getType().equals("onboarding") || getType().equals("welcome_video")
                || getType().equals("question") || getType().equals("cta") || getType().equals("carousel"));
	}

	public boolean showAcknowledgeButton() {
        // Each link of the chain is checked so that a missing acknowledgement or action hides the
        // button instead of throwing.
        return getAttributes()!= null && getAttributes().getAcknowledgement() != null && getAttributes().getAcknowledgement().getAction() != null;
	}
	
	public boolean enableAcknowledgeButton() {
		// The button stays enabled only while acknowledgedAt is null, empty or whitespace, that
		// is, until the item is acknowledged.
		return showAcknowledgeButton() && StringUtils.isBlank(getAttributes().getAcknowledgement().getAcknowledgedAt());
	}

	// trims the source to the configured maximum length and adds ...
	// at the end. If the source name is blank the default source name is used
	public String getFeedSourcetext() {
        // A whitespace-only source name counts as blank and falls back to the program display
        // name.
        String feedSource = StringUtils.isNotBlank(getSourceName()) ? getSourceName() : StateManager.getProgramDisplayName(WeldaTraApplication.getInstance());
        // The default limit comes from an integer resource and may be replaced below.
        int max_Source_Size = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_source_size);

        if (StringUtils.equals(getType(), "content_image")) {
            max_Source_Size = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_source_size_image_card);
		}

        // The portrait check runs last, so a portrait image card uses the portrait limit, not the
        // image card limit.
        if (StringUtils.equals(getAttributes().getImageOrientation(), "portrait"))
            max_Source_Size = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_source_size_portrait);
        
        if (feedSource.length() > max_Source_Size){
            // With a limit of 20 and a 25-character name, the first 17 characters plus "..." give
            // exactly 20 characters.
            StringBuilder finalText = new StringBuilder(StringUtils.substring(feedSource, 0, max_Source_Size - 3));
            finalText.append("...");
            return finalText.toString();
        }
        
        return feedSource;
	}
	
	public String getSharingUrl() {
		
		// Tries the link URL first, then the background image URL; TextUtils.isEmpty treats null
		// and "" as empty but accepts whitespace.
		if (!TextUtils.isEmpty(attributes.getLinkUrl())) {
			return attributes.getLinkUrl();
		}else if (!TextUtils.isEmpty(attributes.getBackgroundImageUrl())){
			return attributes.getBackgroundImageUrl();
		}
		else {
			return null;
		}
	}
	
	public String getTextToShare() {
		// Never null: with no prepopulated text, description or non-blank title, the empty string
		// is returned.
		String textToShare = "";
		
		if(!TextUtils.isEmpty(attributes.getPrepopulatedText())) {
			textToShare = attributes.getPrepopulatedText();
		} else if (!TextUtils.isEmpty(attributes.getDescription())) {
			textToShare = attributes.getDescription();
		} else if (StringUtils.isNotBlank(attributes.getTitle())) {
			textToShare = attributes.getTitle();
		}
		
		return textToShare;
	}

	public String getPrepopulatedText() {
		return attributes.getPrepopulatedText();
	}

	public String getShareableImageUrl() {
		return attributes.getShareableImageUrl();
	}

	public String getUniquifiedOriginalUrl() {
		return attributes.getUniquifiedOriginalUrl();
	}
	
	public String getContentHost(){
		return attributes.getContentHost();
	}
	
	public List<String> getContentChannelIds() {
		return attributes.getContentChannelIds();
	}

	public String getId() {
		// Returning "" instead of null lets isValidFeedObject treat a missing attributes object as
		// a blank id.
		if(attributes != null) {
			return attributes.getId() ; 
		}

		return "";
		
	}

    public void setBackgroundImageUri(String uri) {
        this.attributes.setBackgroundImageUri(uri);
    }

    public void setBackgroundImageUrl(String url) {
        this.attributes.setBackgroundImageUrl(url);
    }

	public void setType(final String type) {
		this.type = type;
	}
	
	public void setSourceName(final String sourceName) {
		this.attributes.setSourceName(sourceName);
	}
	
	public void setSourceImageUrl(final String sourceImageUrl) {
		this.attributes.setSourceImageUrl(sourceImageUrl);
	}
	
	public void setSourceUrl(String sourceUrl) {
		this.attributes.setSourceUrl(sourceUrl);
	}
	public void setCanShare(final boolean canShare) {
		this.attributes.setCanShare(canShare);
	}
	
	public void setContentHost(String contentHost) {
		this.attributes.setContentHost(contentHost);
	}
	
	public void setContentChannelIds(List<String> contentChannelIds) {
		this.attributes.setContentChannelIds(contentChannelIds);
	}
	
	public void setId(String id) {
		this.attributes.setId(id);
	}
	
	public void setDescription(String description) {
		this.attributes.setDescription(description);
	}
	
	public void setIsCurrentlyFeatured(boolean isCurrentlyFeatured) {
		this.attributes.setIsCurrentlyFeatured(isCurrentlyFeatured);
	}
	
	public void setInternalContent(String internalContent) {
		this.attributes.setInternalContent(internalContent);
	}
	
	public void setInternalContentUrl(String internalContentUrl) {
		this.attributes.setInternalContentUrl(internalContentUrl);
	}
	
	public void setShareableImageUrl(String shareableImageUrl) {
		this.attributes.setShareableImageUrl(shareableImageUrl);
	}
	
	public void setPrepopulatedText(String prepopulatedText) {
		this.attributes.setPrepopulatedText(prepopulatedText);
	}
	
	public void setLinkUrl(String linkUrl) {
		this.attributes.setLinkUrl(linkUrl);
	}
	
	public void setDefaultHashtag(String defaultHashtag) {
		this.attributes.setDefaultHashtag(defaultHashtag);
	}

    public void setUniquifiedOriginalUrl(String uniquifiedOriginalUrl) {
        this.attributes.setUniquifiedOriginalUrl(uniquifiedOriginalUrl);
    }

    private boolean allowedBlankId() {
        // These five types may have a blank id and still be valid; question is not among them.
        return StringUtils.equals(getType(), "join_now") || StringUtils.equals(getType(), "onboarding") || StringUtils.equals(getType(), "welcome_video") || StringUtils.equals(getType(), "cta") || StringUtils.equals(getType(), "carousel");
    }

    // Question items without a question type are not valid.
    private boolean isMissingAttribute() {
        return StringUtils.equals(getType(), "question") && (getAttributes().getQuestionType() == null);
    }

	public boolean isValidFeedObject() {
        // The attributes null check comes first so that isMissingAttribute, which calls
        // getAttributes().getQuestionType(), is never reached with null attributes.
        return attributes != null && (!StringUtils.isBlank(getId()) || allowedBlankId()) && !isMissingAttribute();
    }

    public String getShortUrl() { return attributes.getShortUrl(); }

    public void setShortUrl(String shortUrl) { attributes.setShortUrl(shortUrl); }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public PublishSettings getPublicationSettings() {
        return attributes != null ? attributes.getPublicationSettings() : null;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getFeedItemId() {
        // Falls back from the local id to the attributes feed item id and then to the attributes
        // id; with no attributes the result is "".
        if (StringUtils.isNotBlank(feedItemId)) {
            return feedItemId;
        }
        else if (attributes != null) {
            if (StringUtils.isNotBlank(attributes.getFeedItemId())) {
                return attributes.getFeedItemId();
            }
            else {
                return attributes.getId();
            }
        }

        return "";
    }

    public void setFeedItemId(String feedItemId) {
        this.feedItemId = feedItemId;
    }

	public String getContentChanel() {
		return contentChanel;
	}

	public void setContentChanel(String contentChanel) {
		this.contentChanel = contentChanel;
	}

    public List<String> getSharedToSocialNetworks() {
        return attributes.getSharedToSocialNetworks();
    }

    public void setSharedToSocialNetworks(List<String> socialNetworkList) {
        attributes.setSharedToSocialNetworks(socialNetworkList);
    }

    public boolean isSharedToSocialNetworks() {
        // A null list and an empty list both mean not shared.
        return getSharedToSocialNetworks() == null ? false : !getSharedToSocialNetworks().isEmpty();
    }

    public String getLastViewedFeedItemId() {
        return attributes.getLastViewedFeedItemId();
    }

    public void setLastViewedFeedItemId(String lastViewedFeedItemId) {
        attributes.setLastViewedFeedItemId(lastViewedFeedItemId);
    }

	public boolean getCommentable() {
		return attributes.getCommentable();
	}

	public boolean isCachedFeed() {
		return cachedFeed;
	}

	public void setCachedFeed(boolean cachedFeed) {
		this.cachedFeed = cachedFeed;
	}

	public boolean isFeatured() {
        // Reads the flag from attributes, as getIsCurrentlyFeatured does; false when attributes
        // are absent.
        return attributes != null ? attributes.getIsCurrentlyFeatured() : false;
	}

	public void setFeatured(boolean featured) {
		this.featured = featured;
	}

	public boolean getIsCurrentlyFeatured() {
        return attributes != null ? attributes.getIsCurrentlyFeatured() : false;
    }

    public boolean isPublished() {
        return attributes != null ? StringUtils.equals("published", attributes.getPublicationState()) : false;
    }

    public String getUpdatedAt() {
        return attributes.getUpdatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        attributes.setUpdatedAt(updatedAt);
    }

    /**
     * Gives the synthetic types their fixed ids, -7 for join_now, -8 for onboarding and -9 for
     * welcome_video, so they have an id, and marks each as not featured; other types are left
     * unchanged.
     */
    public void initializeFeedItem() {
        if (StringUtils.equals(getType(), "join_now")) {
            setId("-7");
            setIsCurrentlyFeatured(false);
        }
        else if (StringUtils.equals(getType(), "onboarding")) {
            setId("-8");
            setIsCurrentlyFeatured(false);
            // The first question with a non-empty publishedAt supplies the date; if questions
            // exist but none has one, the published date stays as it was.
            if (getAttributes().getQuestions().size() > 0) {
                for (Questions question : getAttributes().getQuestions()) {
                    if (StringUtils.isNotEmpty(question.getPublishedAt())) {
                        setPublishedAt(question.getPublishedAt());
                        break;
                    }
                }
            }
            else {
                // With no questions, the item is stamped with the current time, formatted as UTC
                // ISO by DateUtil.
                Date current = new Date();
                setPublishedAt(DateUtil.formatUtcIso(current));
            }

        }
        else if (StringUtils.equals(getType(), "welcome_video")) {
            setId("-9");
            setIsCurrentlyFeatured(false);
        }
    }

	public String getFilterType() { return filterType; }
	public void setFilterType(String filterType) { this.filterType = filterType; }

	public boolean isMultiImageCard() {
		return getAttributes() != null ? getAttributes().getIsMultiImageCard() : false;
	}

	public int getDisplayImageCount() {
		// Counts background image URLs and gives 0 when attributes or the list are missing.
		return getAttributes() != null && getAttributes().getBackgroundImageUrls() != null  ? getAttributes().getBackgroundImageUrls().size() : 0;
	}

	public boolean hasImagesForDisplay() {
		return  getAttributes() != null && getAttributes().getBackgroundImageUrls() != null && !getAttributes().getBackgroundImageUrls().isEmpty();
	}

	public HashSet getViewedImagesSet() {
		return viewedImagesSet;
	}

	public void addViewedImagesPosition(int position) {
		// The int is autoboxed to Integer, and a position added twice is stored once.
		viewedImagesSet.add(position);
	}

	public void setViewedImagesSet(HashSet viewedImagesSet) {
		this.viewedImagesSet = viewedImagesSet;
	}
}
