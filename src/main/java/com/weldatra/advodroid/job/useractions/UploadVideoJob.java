/*
 * Runs a queued background job that sends one selected video to the server and then submits it as
 * content to the chosen channels. onRun injects services and restores or saves a persisted job
 * record. It then either asks the content service for an upload URL, transcodes the file when it
 * is too large, uploads it and submits it, or goes straight to submission when a link is already
 * set. The network and transcoding steps finish in callbacks, so onRun waits on completionLatch,
 * which each request callback that ends the flow counts down. Outcomes are reported as EventBus
 * events through postStatus.
 */
package com.weldatra.advodroid.job.useractions;

import android.media.MediaMetadataRetriever;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.birbit.android.jobqueue.Params;
import com.otaliastudios.transcoder.Transcoder;
import com.otaliastudios.transcoder.TranscoderListener;
import com.otaliastudios.transcoder.TranscoderOptions;
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.model.VideoUploadUrlResponse;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class UploadVideoJob extends BaseJob implements ContentUploadingJob{
    /**
     * The injected services are transient, so Java serialization of the job leaves them out; onRun
     * re-injects them before using any of them.
     */
    @Inject public transient CacheManager mCacheManager;
    @Inject public transient UserActionService mUserActionService;
    @Inject public transient ContentService mContentService;
    @Inject public transient JobRepository mJobRepository;
    @Inject public transient ChannelCacheManager channelManager;
    @Inject
    public transient ConfigurationReader configurationReader;
    /**
     * Upload URL from getVideoUploadUrl, later sent with the submission; when it is non-empty at
     * run start, onRun skips fetching, compressing and uploading and submits at once.
     */
    public String linkUri;
    /**
     * Local file that is uploaded; after a successful transcode it is repointed at compressedPath.
     */
    public String videoPath;
    public String jobId;
    public SubmitContentModel submitContentModel;
    public File videoFile;
    /**
     * True when the job is rebuilt from the repository, so the record is reloaded instead of saved
     * anew.
     */
    public boolean isRestored;
    public String compressedPath;
    public Request uploadRequest;
    /**
     * Count of one, released by whichever callback ends the flow so that onRun's await returns.
     */
    public CountDownLatch completionLatch;
    public String submitLink;
    public ApiRequest submitRequest;

    /**
     * Only the first selected content path is used; an empty list makes get(0) throw.
     */
    public UploadVideoJob(SubmitContentModel submitContentModel, String linkUri, String queueId, boolean isRestored) {
        this(linkUri, queueId, isRestored);
        this.submitContentModel = submitContentModel;
        videoPath = FileUtil.getRealPath(submitContentModel
                .mSelectedContentPaths
                .get(0));
    }

    public UploadVideoJob(String linkUri, String queueId, boolean isRestored) {
        super(createParams(queueId));
        this.linkUri = linkUri;
        this.jobId = queueId;
        this.isRestored = isRestored;
    }

    /**
     * Jobs sharing a group id run one after another in the job queue, and the job waits until a
     * network is available.
     */
    private static Params createParams(String id) {
        Params params = new Params(Priority.HIGH);
        params.requireNetwork();
        params.groupBy(id);
        return params;
    }

    @Override
    public void onRun() {
        // Must run first: after restoring from storage the transient services are null.
        WeldaTraApplication.getInstance().getGraph().injectUploadVideoJob(this);

        if (isRestored == true) {
            // A restored job may arrive without its model, so it is loaded synchronously from the
            // repository; a missing record ends the run with nothing done.
            if (submitContentModel == null) {
                UploadContentJobModel jobModel = mJobRepository.getJob(jobId).blockingGet();
                if (jobModel == null) return;
                submitContentModel = jobModel.submitContentModel;
                videoPath = FileUtil.getRealPath(submitContentModel
                        .mSelectedContentPaths
                        .get(0));


                if (StringUtils.equals(jobModel.linkUri, linkUri)) {
                    jobModel.linkUri = linkUri;
                    saveJobModel(jobModel);
                }
            }
        } else {
            // A fresh job is persisted first so it can be rebuilt as a restored job if the process
            // stops mid-upload.
            saveJobModel(new UploadContentJobModel(
                    submitContentModel,
                    linkUri,
                    videoPath,
                    jobId,
                    SubmitContentType.VIDEO.getType()));
        }


        if (StringUtils.isEmpty(linkUri)) {


            videoFile = new File(videoPath);
            // Only an existing file starts the upload flow; otherwise the stored job record is
            // dropped, with no file path to delete.
            if (videoFile.exists()) {
                completionLatch = new CountDownLatch(1);


                if (StringUtils.isEmpty(linkUri)) {
                    postStatus(ApplicationConstants.SubmissionState.GETTING_LINK, getApplicationContext().getString(R.string.submission_state_getting_link));
                    // The URL arrives in a callback; compression and upload start from there, and
                    // the latch stays held until that chain ends.
                    mContentService.getVideoUploadUrl(videoFile.getName(), new Response.Listener<VideoUploadUrlResponse>() {
                        @Override
                        public void onResponse(VideoUploadUrlResponse response) {
                            linkUri = response.getUrl();
                            compressAndUpload(videoFile);

                        }
                    }, new ApiErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);

                            Timber.e("Job %s error : %s", jobId, error.getMessage());
                            postStatus(ApplicationConstants.SubmissionState.GETTING_LINK, error);
                            completionLatch.countDown();
                        }
                    });
                } else {
                    compressAndUpload(videoFile);
                }
                try {
                    // Blocks the job thread until a success or error callback counts the latch
                    // down; an interrupt is only printed and the method returns.
                    completionLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mJobRepository.removeJobAndFile(jobId, null).subscribe();
            }
        } else {
            completionLatch = new CountDownLatch(1);
            submitVideo();
        }

    }

    public final void deleteTempFiles() {
        FileUtil.deleteFile(videoPath);
        FileUtil.deleteFile(compressedPath);
    }

    /**
     * Sends the submission request with the uploaded link; on success it reports, fires events,
     * drops the job record and temporary files; on error it reports and logs an analytics event.
     * Both outcomes release the latch.
     */
    public final void submitVideo() {
        Timber.d("Submitting video");

        postStatus(ApplicationConstants.SubmissionState.SUBMITTING, getApplicationContext().getString(R.string.submission_state_submitting));
        StateManager.getSessionIdFromContext(getApplicationContext());
        StateManager.getAppStateKeyFromContext(getApplicationContext());

        canPublishToChannels(submitContentModel.channelIds);
        submitRequest = mUserActionService.submitContentById(configurationReader, submitContentModel, linkUri, response -> {
                Timber.d("Submitting video for jod " + jobId + " response");

                // A draft shows the drafts label; otherwise the label lists channel names from the
                // cache, e.g. channels a and b give "NameA,\nNameB" inside the completed message.
                String statusText = getApplicationContext().getString(R.string.drafts);
                if (!StringUtils.equals("draft", submitContentModel.publicationState)) {
                    List<String> channelNames = Observable.fromIterable(submitContentModel.channelIds).map(channelId -> mCacheManager.getChannelName(channelId)).toList().blockingGet();
                    statusText = String.format(getApplicationContext().getString(R.string.uploading_completed_message),
                            StringUtils.join(channelNames, ",\n"));

                }
                postStatus(ApplicationConstants.SubmissionState.SUBMITTING, statusText);
                EventBus.getDefault().post(new UploadingContentEvent(true, jobId,SubmitContentType.VIDEO));

                EventBus.getDefault().post(new SubmitContentEvent(
                        new SubmitContentModel(
                                submitContentModel.channelIds,
                                SubmitContentType.VIDEO,
                                submitContentModel.title,
                                submitContentModel.description,
                                linkUri,
                                "",
                                "",
                                "",
                                false,
                                false,
                                false,
                                submitLink
                        ),
                        SubmitContentEvent.Status.SUCCESS
                ));
                // The record is removed before the latch is released, so the job does not stay
                // stored after a successful run.
                mJobRepository.removeJobAndFile(jobId, videoPath).subscribe();
                completionLatch.countDown();
                deleteTempFiles();
        }, new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);

                Timber.e("Submitting video for jod %s error : %s", jobId, error.getMessage());
                postStatus(ApplicationConstants.SubmissionState.SUBMITTING, error);
                BehaviorAnalytics.trackEvent("ADV:Submit:error");

                completionLatch.countDown();
            }});

    }


    /**
     * Uploads the file at videoPath to linkUri, reporting progress on each callback; only HTTP 200
     * continues to submission, any other status or error reports failure and releases the latch.
     */
    public final void uploadVideo() {
        Timber.d("Uploading video");

        postStatus(ApplicationConstants.SubmissionState.UPLOADING_VIDEO, getApplicationContext().getString(R.string.uploading_in_progress_message));
        uploadRequest = mUserActionService.uploadFile(linkUri, new File(videoPath), (progress, total, done) -> {
                // A cancelled job stops the upload from inside the progress callback: requests are
                // cancelled, files deleted, the latch released, and the exception is thrown out of
                // the callback.
                if (isCancelled()) {
                    onCancel(3, null);
                    completionLatch.countDown();
                    throw new RuntimeException();
                }
                // Computed in float to avoid integer division, e.g. progress 512 of total 2048
                // gives 0.25 * 100 = 25.
                int percentage = (int)((float)progress / total * 100);
                EventBus.getDefault().post(new UploadingContentEvent(total, progress, submitContentModel.title, videoPath, jobId, ApplicationConstants.SubmissionState.UPLOADING_VIDEO, SubmitContentType.VIDEO));
                Timber.d("Video upload progress: %d", percentage);

        }, new Response.Listener<NetworkResponse> () {
            @Override
            public void onResponse(NetworkResponse response) {
                // On 200 the latch is not released here; submitVideo releases it when its request
                // finishes.
                if (response.statusCode == 200) submitVideo();
                else {
                    postStatus(ApplicationConstants.SubmissionState.UPLOADING_VIDEO, new ApiErrorResponse(response.toString(), response.statusCode));
                    completionLatch.countDown();
                }
            }
        }, new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);

                postStatus(ApplicationConstants.SubmissionState.UPLOADING_VIDEO, error);
                Timber.e("Job " + jobId  + " error : " + error.getMessage());

                completionLatch.countDown();
            }
        });

    }

    public final void saveJobModel(UploadContentJobModel jobModel) {
        mJobRepository.saveJob(jobModel).subscribe();

    }

    /**
     * Reads the source bitrate, then uploads the original when its size is under the configured
     * maximum, or transcodes it first and uploads the result.
     */
    public final void compressAndUpload(final File videoFile) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile.getPath());
        }catch(RuntimeException e){
            Timber.e("Get video bitrate failed");
        }
        String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        int bitrateInt = -1;
        // A blank or non-numeric bitrate, including a failed metadata read, leaves bitrateInt at
        // -1.
        if(StringUtils.isNotBlank(bitrate)){
            try {
               bitrateInt = Integer.parseInt(bitrate);
            }catch(NumberFormatException e) {
                Timber.e(e);
            }
        }
        if (FileUtil.getFileSize(videoFile) < StateManager.getMaxVideoUploadSizeInBytes()) {
            uploadVideo();
        }
        else {
            Timber.d("Compressing video");
            postStatus(ApplicationConstants.SubmissionState.COMPRESSION_VIDEO, getApplicationContext().getString(R.string.submission_state_compression_video));

            compressedPath = buildCompressedPath(videoFile);
            // Keep the source bitrate when it is below 3 Mbps, otherwise cap it at 3 Mbps
            DefaultVideoStrategy strategy = new DefaultVideoStrategy.Builder()
                .bitRate(bitrateInt > 0 && bitrateInt < 3000000 ? bitrateInt : 3000000L)
                .build();

            TranscoderOptions.Builder compressBuilder = Transcoder.into(compressedPath);
            compressBuilder.addDataSource(videoPath);

            compressBuilder = compressBuilder.setVideoTrackStrategy(strategy);
            compressBuilder = compressBuilder.setListener(new TranscoderListener() {
                @Override
                public void onTranscodeProgress(double progress) {

                }

                @Override
                public void onTranscodeCompleted(final int code) {
                    // Only code 0 switches to the compressed file and deletes the original; any
                    // other code uploads the original unchanged.
                    if (code == 0) {
                        FileUtil.deleteFile(videoPath);
                        mJobRepository.saveJob(new UploadContentJobModel(
                                submitContentModel,
                                linkUri,
                                videoPath,
                                jobId,
                                SubmitContentType.VIDEO.getType()
                        )).subscribe();

                        videoPath = compressedPath;
                    }
                    uploadVideo();
                }

                @Override
                public void onTranscodeCanceled() {


                }

                @Override
                public void onTranscodeFailed(Throwable e) {
                    // The partial output is deleted and the original file is uploaded instead.
                    FileUtil.deleteFile(compressedPath);
                    uploadVideo();


                }});
            compressBuilder.transcode();
        }
    }

    /**
     * Splits the name on dots and keeps the first two pieces, e.g. "clip.mp4" gives
     * "/clip_compressed.mp4" and "my.clip.mp4" gives "/my_compressed.clip". A name with no dot
     * makes the second index throw, so a timestamp name ending "_compressed.mp4" is used.
     */
    public final String buildCompressedPath(File file) {
        String[] fileNameWithExt = StringUtils.split(file.getName(), ".");
        String fileCompressedName;
        try {
            fileCompressedName = UIUtil.getAppFile(getApplicationContext(), "/" + fileNameWithExt[0] + "_compressed." + fileNameWithExt[1]).getPath();
        } catch (Exception e) {
            e.printStackTrace();
            fileCompressedName = UIUtil.getAppFile(getApplicationContext(), "/" + System.currentTimeMillis() + "_compressed.mp4").getPath();
        }
        return fileCompressedName;
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        if (uploadRequest != null) {
            uploadRequest.cancel();
        }
        if(submitRequest != null) {
            submitRequest.cancel();
            submitRequest = null;
        }
        deleteTempFiles();
        Timber.d("Job %s canceled", jobId);
    }

    /**
     * An ApiErrorResponse is tested before the general Exception branch: it posts a
     * parameter-verification error and removes the job record and file. Other exceptions post the
     * generic upload error. Any other value is posted as a status message through its toString.
     */
    public final void postStatus(ApplicationConstants.SubmissionState submissionState, Object status) {
        if(status instanceof ApiErrorResponse) {
            EventBus.getDefault().post(new UploadingContentEvent(true, getApplicationContext().getString(R.string.parameters_verification), false, jobId,
                    linkUri, videoPath, submitContentModel.title, submitContentModel.description, submitContentModel.channelIds, submissionState,SubmitContentType.VIDEO));
            mJobRepository.removeJobAndFile(jobId, videoPath).subscribe();
        } else if(status instanceof Exception) {
            EventBus.getDefault().post(new UploadingContentEvent(true, getApplicationContext().getString(R.string.uploading_error_message), true, jobId,
                    linkUri, videoPath, submitContentModel.title, submitContentModel.description, submitContentModel.channelIds, submissionState, SubmitContentType.VIDEO));
        } else {
            EventBus.getDefault().post(new UploadingContentEvent(false, status.toString(), jobId, submitContentModel.title, videoPath, submissionState, SubmitContentType.VIDEO));
        }

    }
    /**
     * Only the first channel decides the result; an empty list or a channel missing from the cache
     * gives false.
     */
    public final boolean canPublishToChannels(List<String> channelIds) {
        if(channelIds.isEmpty()) return false;
        ContentChannel contentChannel = channelManager.getChannel(channelIds.get(0));
        if(contentChannel == null) return false;
        else return contentChannel.canPublishAsOwner();
    }
}
