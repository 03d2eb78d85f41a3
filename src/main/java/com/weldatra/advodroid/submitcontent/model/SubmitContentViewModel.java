/*
 * Holds the editable state of the content submission screen: chosen type, channels, selected file
 * paths, link URL, texts, flags and editing mode. Its methods derive display strings, placeholder
 * images and validity checks from that state. toSubmitContentModel hands the channel ids, type,
 * texts, paths and flags to SubmitContentModel's path constructor. setContentType keeps
 * mDefaultImageRes in step with the type, resetContent deletes the picked files and clears link
 * data, and addChannels and clearChannels update the three channel lists together.
 */
package com.weldatra.advodroid.submitcontent.model;

import android.content.Context;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.dh.android.googleplay.R;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SubmitContentViewModel {
    /**
     * Filled alongside mPreSelectedChannels and mSelectedChannelIds by addChannels and emptied
     * with them by clearChannels.
     */
    public ArrayList<ContentChannel> mContentChannels = new ArrayList<>();
    public String contentId;

    public SubmitContentType getContentType() {
        return mContentType;
    }

    public int getDefaultImageRes() {
        return mDefaultImageRes;
    }

    // names of the selected channels, sorted
    public ArrayList<String> mPreSelectedChannels = new ArrayList<>();

    // ids of the selected channels
    public ArrayList<String> mSelectedChannelIds = new ArrayList<>();

    // null, empty or file paths
    public ArrayList<String> mSelectedContentPaths = new ArrayList<>();
    public boolean isAllowedToEditChannels;

    public boolean isTranslationEnabled;

    /**
     * Starts as UNKNOWN, but mDefaultImageRes stays 0 until setContentType runs, since only that
     * method calls updateDefaultImageRes.
     */
    public SubmitContentType mContentType = SubmitContentType.UNKNOWN;
    public boolean isCommentsEnabled;
    public boolean isSharingEnabled;

    public String mContentInfo;
    public String mAttachmentTitle;
    public String mSelectedColor;
    public boolean isEditing;
    public String mDescriptionHint;
    public String mTitleHint;

    public String mPreviewCardTitle;
    public String mDescriptionText;
    public String mLinkPreviewThumbNail;
    public URI mAddLinkUrl;
    /**
     * A drawable id for the current type, or -1 for types without a placeholder.
     */
    public int mDefaultImageRes;

    public boolean forceHideContentPreview;

    public String publicationState;

    /**
     * Changing the type here rather than through the field keeps the placeholder image in step.
     */
    public void setContentType(SubmitContentType contentType) {
        this.mContentType = contentType;
        updateDefaultImageRes();
    }

    // clean up Any File Cache used by the Content preview creation
    public void resetContent() {
        // Files are deleted before the list is emptied, since deleteFiles needs the paths; the
        // list object is the one given to any SubmitContentModel built earlier, so that model
        // loses its paths too.
        FileUtil.deleteFiles(mSelectedContentPaths);
        mSelectedContentPaths.clear();

        // Texts and link data are reset only for link or unknown content; other types keep their
        // title, description and type.
        if (mContentType == SubmitContentType.LINK || mContentType == SubmitContentType.UNKNOWN) {
            setContentType(SubmitContentType.UNKNOWN);
            mDescriptionText = "";
            mPreviewCardTitle = "";
            mAddLinkUrl = null;
            mLinkPreviewThumbNail = "";
        }
    }

    public String getChangeActionText() {
        // Strings come from the application instance, so this works without an activity but needs
        // the application to exist.
        Context app = WeldaTraApplication.getInstance();
        switch (mContentType) {
            case IMAGE:
                return app.getString(R.string.submission_action_change_image);
            case MULTIIMAGE:
                return app.getString(R.string.submission_action_edit_multi_image);
            case LINK:
                return app.getString(R.string.submission_action_change_url);
            case VIDEO:
                return app.getString(R.string.submission_action_change_video);
            case ARTICLE:
                return app.getString(R.string.submission_action_upload_cover);
            default:
                // NOTE, UNKNOWN and any other type have no change action.
                return "";
        }
    }

    /**
     * A non-empty mContentInfo wins; otherwise one path gives that file's formatted size and
     * several give a count such as "3 files". File.length returns 0 for a missing file.
     */
    public String getContentSummary() {
        if (StringUtils.isNotEmpty(mContentInfo)) {
            return mContentInfo;
        }
        if (mSelectedContentPaths.size() > 0) {
            if (mSelectedContentPaths.size() == 1) {
                File file = new File(mSelectedContentPaths.get(0));
                return FileUtil.formatFileSize(file.length());
            } else {
                return mSelectedContentPaths.size() + " files";
            }
        } else {
            return "";
        }
    }

    /**
     * Precedence is attachment title, then link URL, then the first path's file name, then an
     * empty string.
     */
    public String getDisplayName() {
        if (StringUtils.isNotBlank(mAttachmentTitle)) {
            return mAttachmentTitle;
        } else if (mAddLinkUrl != null) {
            return mAddLinkUrl.toString();
        } else {
            if (mSelectedContentPaths.size() > 0) {
                String selectedItem = mSelectedContentPaths.get(0);
                File file = new File(selectedItem);
                return file.getName();
            } else return "";
        }
    }

    public String getFirstSelectedPath() {
        // Unlike the other accessors, this one also tolerates a null list.
        if (mSelectedContentPaths != null && mSelectedContentPaths.size() > 0) {
            return mSelectedContentPaths.get(0);
        }
        return "";
    }

    public String getAddLinkUrlString() {
        if (mAddLinkUrl != null) {
            return mAddLinkUrl.toString();
        }
        return "";
    }

    /**
     * @return Priority of display is selected image > existing preview icon
     */
    public String getPreviewImagePath() {
        // With neither a selected path nor a non-blank thumbnail the result is an empty string.
        if (mSelectedContentPaths.size() > 0) return mSelectedContentPaths.get(0);
        else if (StringUtils.isNotBlank(mLinkPreviewThumbNail)) return mLinkPreviewThumbNail;
        else if (mSelectedContentPaths.size() > 0) return mSelectedContentPaths.get(0);
        else return "";
    }

    public SubmitContentModel toSubmitContentModel() {
        // Passes its own id and path lists, not copies, so later edits here show in the returned
        // model.
        return new SubmitContentModel(mSelectedChannelIds, mContentType, mPreviewCardTitle, mDescriptionText, mSelectedContentPaths, isCommentsEnabled, isTranslationEnabled, isSharingEnabled, publicationState);
    }

    public boolean hasContent() {
        // Any chosen channel, non-blank text, link or selected file counts as content, whatever
        // the type.
        return (mPreSelectedChannels != null && mPreSelectedChannels.size() != 0)//has channels
                || StringUtils.isNotBlank(mDescriptionText)
                || StringUtils.isNotBlank(mPreviewCardTitle)
                || mAddLinkUrl != null
                || !mSelectedContentPaths.isEmpty();
    }

    /**
     * Does the current view meet the minimum required to be submitted
     */
    public boolean isSubmittable() {
        switch (mContentType) {
            case IMAGE:
            case MULTIIMAGE:
            case VIDEO:
                // When editing media, an existing thumbnail satisfies the check and newly picked
                // files are not required.
                if (isEditing) return StringUtils.isNotBlank(mLinkPreviewThumbNail);
                return !mSelectedContentPaths.isEmpty();
            case LINK:
                return mAddLinkUrl != null;
            case ARTICLE:
                // Articles need both a title and a description; notes need only a description.
                return StringUtils.isNotBlank(mDescriptionText) && StringUtils.isNotBlank(mPreviewCardTitle);
            case NOTE:
                return StringUtils.isNotBlank(mDescriptionText);
            default:
                // UNKNOWN and other types pass with any one of text, title, link or file.
                return StringUtils.isNotBlank(mDescriptionText)
                        || StringUtils.isNotBlank(mPreviewCardTitle)
                        || mAddLinkUrl != null
                        || !mSelectedContentPaths.isEmpty();
        }
    }

    /**
     * The picked files are still on the device (a picture or video may have been deleted since it was picked).
     */
    public boolean hasValidContentFiles() {
        for (String path : mSelectedContentPaths) {
            if (path != null && !path.startsWith("content:") && !new java.io.File(path.startsWith("file:") ? android.net.Uri.parse(path).getPath() : path).exists()) {
                return false;
            }
        }
        // An empty list, or one holding only skipped entries, passes.
        return true;
    }

    public boolean isArticle() {
        return mContentType == SubmitContentType.ARTICLE;
    }

    public boolean isNotArticle() {
        return mContentType != SubmitContentType.ARTICLE;
    }

    /**
     * Only IMAGE and VIDEO need a picked file here; MULTIIMAGE and the rest pass.
     */
    public boolean hasRequiredMedia() {
        switch (mContentType) {
            case IMAGE:
                return mSelectedContentPaths.size() > 0;
            case VIDEO:
                return mSelectedContentPaths.size() > 0;
            default:
                return true;
        }
    }

    public boolean shouldShowContentPreview() {
        // The force flag hides the preview for every type; otherwise only notes have none.
        if (forceHideContentPreview) {
            return false;
        }
        return mContentType != SubmitContentType.NOTE;
    }

    public boolean isNotImageType() {
        return mContentType != SubmitContentType.IMAGE && mContentType != SubmitContentType.MULTIIMAGE;
    }

    public final void updateDefaultImageRes() {
        // A null type leaves the previous drawable id in place.
        if (mContentType == null)
            return;
        switch (mContentType) {
            case IMAGE:
                mDefaultImageRes = R.drawable.submit_photo_placeholder;
                break;
            case ARTICLE:
                mDefaultImageRes = R.drawable.submit_photo_placeholder;
                break;
            case VIDEO:
                mDefaultImageRes = R.drawable.submit_video_placeholder;
                break;
            case LINK:
                mDefaultImageRes = R.drawable.submit_link_placeholder;
                break;
            // MULTIIMAGE, NOTE and UNKNOWN get -1.
            default:
                mDefaultImageRes = -1;
        }
    }

    public boolean hasPreSelectedChannels() {
        return mPreSelectedChannels != null && mPreSelectedChannels.size() != 0;
    }

    /**
     * Clears all three lists together so their contents stay aligned.
     */
    public void clearChannels() {
        mContentChannels.clear();
        mPreSelectedChannels.clear();
        mSelectedChannelIds.clear();
    }

    /**
     * Appends without removing duplicates; only the names are sorted afterwards, so index i of
     * mPreSelectedChannels need not match index i of the ids or the channel objects.
     */
    public void addChannels(List<ContentChannel> channels) {
        for (ContentChannel channel : channels) {
            mContentChannels.add(channel);
            mPreSelectedChannels.add(channel.getName());
            mSelectedChannelIds.add(channel.getId());
        }
        Collections.sort(mPreSelectedChannels);
    }
}
