/*
 * Carries the state of a content upload to subscribers, in several shapes. Of six constructors,
 * two chain to the six-argument base form that sets key, size, upload URL, title, state and type;
 * one chains to the seven-argument published form that sets caption and publishing flag; and one
 * builds a minimal draft. Fields a constructor does not touch keep Java defaults, so readers must
 * expect null strings and lists, zero numbers and false flags depending on which constructor built
 * the event.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.submitcontent.SubmitContentType;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UploadingContentEvent {
    public String fileName;
    public String caption;
    public String description;
    public String title;
    /**
     * Set only by the constructors that take a key; the published and draft forms leave it 0.
     */
    public long contentKey;
    public String uploadUrl;
    public SubmitContentType contentType;
    public ApplicationConstants.SubmissionState submissionState;
    /**
     * Likewise left 0 by the published and draft forms.
     */
    public long sizeBytes;
    /**
     * Set only by the eleven-argument constructor, which keeps the caller's list reference; null
     * otherwise.
     */
    public List<String> tags;
    /**
     * Set only by the eight-argument constructor, by reference; null otherwise.
     */
    public List<String> filePaths;
    /**
     * isPublished is set only by the published forms, isFeatured only by the eleven-argument one,
     * and isDraft only by the draft one.
     */
    public boolean isPublished;
    public boolean isFeatured;
    public boolean isDraft;
    /**
     * Set only by the eleven-argument constructor.
     */
    public String thumbnailUrl;

    public List<String> getTags() {
        return tags;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public List<String> getFilePaths() {
        return filePaths;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getCaption() {
        return caption;
    }

    public ApplicationConstants.SubmissionState getSubmissionState() {
        return submissionState;
    }

    public SubmitContentType getContentType() {
        return contentType;
    }


    public String getUploadUrl() {
        return uploadUrl;
    }

    public long getContentKey() {
        return contentKey;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Uses StringUtils.isNotBlank, so a null, empty or whitespace-only caption such as "  " counts
     * as absent.
     */
    public boolean hasCaption() {
        return StringUtils.isNotBlank(caption);
    }

    public boolean isPublished() {
        return isPublished;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public boolean isFeatured() {
        return isFeatured;
    }


    /**
     * Sets the six common values through the base constructor first, then adds description and
     * file paths; the list is kept by reference, so later changes the caller makes to it show
     * here.
     */
    public UploadingContentEvent(long contentKey,
                                 long sizeBytes,
                                 String uploadUrl,
                                 List<String> filePaths,
                                 String description,
                                 String title,
                                 ApplicationConstants.SubmissionState submissionState,
                                 SubmitContentType contentType){
        this(contentKey, sizeBytes, uploadUrl, title, submissionState, contentType);
        this.description = description;
        this.filePaths = filePaths;
    }

    /**
     * Same as the constructor above without file paths, which stay null.
     */
    public UploadingContentEvent(long contentKey,
                                 long sizeBytes,
                                 String uploadUrl,
                                 String description,
                                 String title,
                                 ApplicationConstants.SubmissionState submissionState,
                                 SubmitContentType contentType){
        this(contentKey, sizeBytes, uploadUrl, title, submissionState, contentType);
        this.description = description;
    }

    /**
     * Base form for the in-progress constructors; description, caption, lists and all flags remain
     * at defaults.
     */
    public UploadingContentEvent(long contentKey,
                                 long sizeBytes,
                                 String uploadUrl,
                                 String title,
                                 ApplicationConstants.SubmissionState submissionState,
                                 SubmitContentType contentType) {
        this.contentKey = contentKey;
        this.sizeBytes = sizeBytes;
        this.uploadUrl = uploadUrl;
        this.title = title;
        this.submissionState = submissionState;
        this.contentType = contentType;
    }

    /**
     * Published form: sets no content key or size, so both read 0.
     */
    public UploadingContentEvent(boolean isPublished, String caption, String title, String uploadUrl,
                                 String description, ApplicationConstants.SubmissionState submissionState, SubmitContentType contentType) {
        this.isPublished = isPublished;
        this.caption = caption;
        this.title = title;
        this.uploadUrl = uploadUrl;
        this.description = description;
        this.submissionState = submissionState;
        this.contentType = contentType;

    }

    /**
     * Builds on the seven-argument form, then adds thumbnail, tags and the featured flag; because
     * uploadUrl is assigned after the delegated call stored initialUploadUrl, the field ends up
     * holding the uploadUrl argument.
     */
    public UploadingContentEvent(boolean isPublished,
                                 String caption,
                                 boolean isFeatured,
                                 String title,
                                 String initialUploadUrl,
                                 String description,
                                 String uploadUrl,
                                 String thumbnailUrl,
                                 List<String> tags,
                                 ApplicationConstants.SubmissionState submissionState,
                                 SubmitContentType contentType) {
        this(isPublished, caption, title, initialUploadUrl, description, submissionState, contentType);
        this.uploadUrl = uploadUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.tags = tags;
        this.isFeatured = isFeatured;
    }

    /**
     * Minimal draft form: only the draft flag, title and type are set; every URL, list and number
     * stays at its default.
     */
    public UploadingContentEvent(boolean isDraft, String title, SubmitContentType contentType) {
        this.isDraft = isDraft;
        this.title = title;
        this.contentType = contentType;
    }
}
