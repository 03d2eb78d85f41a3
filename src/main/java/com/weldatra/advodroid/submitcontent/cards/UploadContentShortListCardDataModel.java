/*
 * Holds the observable state of one upload row: sizes, progress, submission state, and the file
 * path or content URIs needed for a retry. Each update call overwrites the fields and then calls
 * notifyChange once, so every data-bound view refreshes together. The static methods fill a row's
 * title and preview image, and getDisplayedProgress turns the current state into the status text
 * shown for the row.
 */
package com.weldatra.advodroid.submitcontent.cards;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.dh.android.googleplay.R;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UploadContentShortListCardDataModel extends BaseObservable {

    public long totalSize;
    public long completed;
    public float progress;
    public String title;
    public String filePath;
    public boolean error;
    public String jobTag;
    public String url;
    public String description;
    public List<String> channelIds;
    public boolean finished;
    public boolean repeatable;
    public ApplicationConstants.SubmissionState submissionState;
    public SubmitContentType submitContentType;
    public List<String> contentUris;

    /**
     * Sets a fixed uploading icon and the in-progress label, independent of any row data.
     */
    public static void uploadingContentShortlistTitle(TextView textView, ImageView imageView, UploadContentShortListCardModel cardModel) {
        imageView.setImageResource(R.drawable.ic_content_uploading);
        textView.setText(R.string.uploading_in_progress);
    }

    /**
     * Loads the row's local file as a preview; a placeholder colour shows while loading, and the
     * empty short-list drawable shows if loading fails, such as for a missing file.
     */
    public static void uploadingContentPreviewImage(ImageView imageView, UploadContentShortListCardDataModel cardModel) {
        GlideLoader.loadDrawable(imageView.getContext(), cardModel.getFilePath())
                .placeholder(R.color.article_card_overlay)
                .error(R.drawable.empty_shortlist_image_drawable)
                .into(imageView);
    }

    /**
     * Replaces every field in one pass and fires a single notifyChange, so bindings see one
     * consistent snapshot instead of one refresh per field.
     */
    public void update(long totalSize, long completed, String title, String filePath, boolean error, String jobTag, String url, String description,
                       List<String> channelIds, boolean finished, ApplicationConstants.SubmissionState
                               submissionState, SubmitContentType contentType, boolean repeatable, List<String> contentUris) {
        this.totalSize = totalSize;
        this.title = title;
        this.filePath = filePath;
        this.error = error;
        this.jobTag = jobTag;
        // A URL is taken only while none is stored yet, so the first non-blank URL stays for the
        // life of the model and later values are ignored.
        if (StringUtils.isBlank(this.url)) {
            this.url = url;
        }
        this.description = description;
        this.channelIds = channelIds;
        this.finished = finished;
        this.submissionState = submissionState;
        this.submitContentType = contentType;
        this.repeatable = repeatable;
        this.completed = completed;
        // Percent done as a float: completed 512 of totalSize 2048 gives 512f / 2048 * 100 = 25.0.
        // A totalSize of zero is float division by zero, giving Infinity or NaN rather than an
        // exception.
        this.progress = (float) completed / totalSize * 100;
        // A null list keeps the previously stored URIs, so an update without URIs does not discard
        // what a retry may need.
        if(contentUris != null) {
            this.contentUris = contentUris;
        }
        notifyChange();
    }

    /**
     * Maps an UploadingContentEvent onto the full update by position, so each getter feeds the
     * parameter at the same index.
     */
    public void update(UploadingContentEvent event) {
        update(event.getContentKey(),
                event.getSizeBytes(),
                event.getUploadUrl(),
                event.getDescription(),
                event.isPublished(),
                event.getTitle(),
                event.getFileName(),
                event.getThumbnailUrl(),
                event.getTags(),
                event.isDraft(),
                event.getSubmissionState(),
                event.getContentType(),
                event.isFeatured(),
                event.getFilePaths());
    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isError() {
        return error;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * True only for a non-empty path that exists on disk; the file system is checked on every
     * call.
     */
    public boolean contentFileExist() {
        return StringUtils.isNotEmpty(filePath) && (new File(filePath)).exists();
    }

    public boolean isFinished() {
        return finished;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getContentUris() {
        return contentUris;
    }

    public List<String> getChannelIds() {
        return channelIds;
    }

    public ApplicationConstants.SubmissionState getSubmissionState() {
        return submissionState;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getJobTag(){
        return jobTag;
    }

    public SubmitContentType getsubmitContentType() {
        return submitContentType;
    }

    public boolean isModelValid() {
        // if this data model has either the file to upload in
        // in its internal cache or it has the content Urls
        // to re-submit the content then it is okay to retry
        // uploading during an error retry
        return contentFileExist() ||
                (contentUris != null && !contentUris.isEmpty());
    }

    public String getDisplayedProgress() {
        if (submissionState == null) {
            return "";
        }
        switch (submissionState){
            case UPLOADING_VIDEO:
                return String.format("%s / %s",
                        FileUtil.formatFileSize(completed),
                        FileUtil.formatFileSize(totalSize));
            case UPLOADING_IMAGE:
                // With a single URI the numbers are byte sizes, shown formatted; with several,
                // completed and totalSize are read as image counts, for example "2 / 5 images".
                if(contentUris.size() == 1) {
                    return String.format("%s / %s",
                            FileUtil.formatFileSize(completed),
                            FileUtil.formatFileSize(totalSize));
                } else {
                    return String.format("%s / %s images",completed,totalSize);
                }
            case GETTING_LINK:
                // Video submissions get the video-specific link message; every other content type
                // gets the image wording.
                if(submitContentType.equals(SubmitContentType.VIDEO)) {
                    return WeldaTraApplication.getInstance().getString(R.string.submission_state_getting_link);
                } else {
                    return WeldaTraApplication.getInstance().getString(R.string.submission_state_getting_link_image);
                }
            case COMPRESSION_VIDEO:
                return WeldaTraApplication.getInstance().getString(R.string.submission_state_compression_video);
            case SUBMITTING:
                return WeldaTraApplication.getInstance().getString(R.string.submission_state_submitting);
            // Any state not listed above falls back to the generic submission-state text.
            default:
                return WeldaTraApplication.getInstance().getString(R.string.submission_state);
        }
    }
}
