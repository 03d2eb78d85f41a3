/*
 * Serializable value object describing one submission: channel ids, content type, text, optional
 * link, photo, color and content id, the comment, translation and sharing flags, and a publication
 * state. Each of three constructors fills one group of fields and sets the remaining single-value
 * fields to null. The first takes link and photo data, the second an existing content id and
 * color, and the third a list of selected file paths. getPublicationAction turns the stored state
 * into an action word.
 */
package com.weldatra.advodroid.submitcontent.model;

import com.weldatra.advodroid.submitcontent.SubmitContentType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SubmitContentModel implements Serializable {
    /**
     * Set only by the constructor that takes it; the other two set it to null.
     */
    public final String contentId;
    /**
     * The caller's list is stored as is, so later changes to that list show through this field.
     */
    public final List<String> channelIds;
    public final SubmitContentType contentType;
    public final String title;
    public final String description;
    public final String linkUrl;
    public final String linkThumbnail;
    public final String photoUri;
    public final String color;
    /**
     * The three flags are not final and can change after construction.
     */
    public boolean enableComments;
    public boolean enableTranslation;
    public boolean enableSharing;
    public final String publicationState;

    /**
     * Empty unless the path constructor replaces it with the caller's list, which may be null.
     */
    public ArrayList<String> mSelectedContentPaths = new ArrayList<>();

    /**
     * Link and photo constructor; contentId is null and the path list stays empty.
     */
    public SubmitContentModel(List<String> channelIds,
                              SubmitContentType contentType,
                              String title,
                              String description,
                              String linkUrl,
                              String linkThumbnail,
                              String photoUri,
                              String color,
                              boolean enableComments,
                              boolean enableTranslation,
                              boolean enableSharing,
                              String publicationState) {
        this.channelIds = channelIds;
        this.contentType = contentType;
        this.title = title;
        this.description = description;
        this.linkUrl = linkUrl;
        this.linkThumbnail = linkThumbnail;
        this.photoUri = photoUri;
        this.color = color;
        this.contentId = null;
        this.enableComments = enableComments;
        this.enableTranslation = enableTranslation;
        this.enableSharing = enableSharing;
        this.publicationState = publicationState;
    }

    /**
     * "archived" gives "archive", "draft" gives "draft" and "published" gives "publish"; null or
     * any other state gives an empty string, as StringUtils.equals compares nulls without
     * throwing.
     */
    public String getPublicationAction() {
        if (StringUtils.equals(publicationState, "archived")){
            return "archive";
        } else if (StringUtils.equals(publicationState, "draft")) {
            return "draft";
        } else if (StringUtils.equals(publicationState, "published")) {
            return "publish";
        } else return "";
    }

    @Override
    public String toString() {
        return "SubmitContentModel{" +
                "channelIds=" + channelIds +
                ", contentType=" + contentType +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", linkThumbnail='" + linkThumbnail + '\'' +
                ", photoUri='" + photoUri + '\'' +
                ", color='" + color + '\'' +
                ", contentId='" + contentId + '\'' +
                ", enableComments=" + enableComments +
                ", enableTranslation=" + enableTranslation +
                ", enableSharing=" + enableSharing +
                ", publicationState='" + publicationState + '\'' +
                ", mSelectedImagePaths=" + mSelectedContentPaths +
                '}';
    }

    /**
     * Constructor for content referred to by id with a color; link, thumbnail and photo are null
     * and the path list stays empty.
     */
    public SubmitContentModel(List<String> channelIds, SubmitContentType contentType, String title, String description, String color, String contentId, boolean enableComments, boolean enableTranslation, boolean enableSharing, String publicationState) {
        this.title = title;
        this.contentType = contentType;
        this.description = description;
        this.color = color;
        this.contentId = contentId;
        this.channelIds = channelIds;
        this.linkUrl = null;
        this.linkThumbnail = null;
        this.photoUri = null;
        this.enableComments = enableComments;
        this.enableTranslation = enableTranslation;
        this.enableSharing = enableSharing;
        this.publicationState = publicationState;
    }

    /**
     * Constructor for locally selected files; color, contentId, link, thumbnail and photo are
     * null.
     */
    public SubmitContentModel(List<String> channelIds, SubmitContentType contentType, String title, String description, ArrayList<String> selectedPaths, boolean enableComments, boolean enableTranslation, boolean enableSharing, String publicationState) {
        this.title = title;
        this.contentType = contentType;
        this.description = description;
        this.color = null;
        this.contentId = null;
        this.channelIds = channelIds;
        this.linkUrl = null;
        this.linkThumbnail = null;
        this.photoUri = null;
        // Holds the same list the caller passed; SubmitContentViewModel.toSubmitContentModel
        // passes its own path list, so a later resetContent on that view model also empties this
        // one.
        this.mSelectedContentPaths = selectedPaths;
        this.enableComments = enableComments;
        this.enableTranslation = enableTranslation;
        this.enableSharing = enableSharing;
        this.publicationState = publicationState;
    }
}
