/*
 * Uploads the images chosen for a content submission and then submits the content with their
 * public URLs, as a queued job that blocks its own thread until done. onRun stores or restores the
 * job record, asks the content service for one upload URL per selected path and waits on
 * uploadLatch. startUploads chains uploadImage calls one index at a time through a PublishSubject,
 * and once all indexes are handled submitImage posts the content. Success, failure and cancel
 * paths count the latch down so onRun can return. reportStatus turns each outcome into an
 * UploadingContentEvent on the EventBus.
 */
package com.weldatra.advodroid.job.useractions;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.ImageUploadUrlResponse;
import com.weldatra.advodroid.api.model.ImageUploadUrls;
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
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ImageUploadJob extends BaseJob implements ContentUploadingJob{

    /**
     * Transient, so these are not kept with the job; onRun injects them at the start of every run.
     */
    @Inject
    public transient UserActionService mUserActionService;
    @Inject
    public transient ContentService mContentService;
    @Inject
    public transient CacheManager mCacheManager;
    @Inject
    public transient JobRepository mJobRepository;
    @Inject
    public transient ChannelCacheManager channelManager;
    @Inject
    public transient ConfigurationReader configurationReader;

    /**
     * Filled from the URL response in onRun; startUploads requires its size to equal the number of
     * selected paths.
     */
    public List<ImageUploadUrls> uploadUrls;

    /**
     * Public URLs of images whose upload got a response, in completion order. Its size drives the
     * multi-image progress count and whether submitImage runs at all.
     */
    public List<String> uploadedPublicUrls = new ArrayList<>();

    public SubmitContentModel submitContent;

    public String jobId;

    /**
     * True when the job is restarted from a saved record: the record is not saved again, and
     * submitContent is loaded from the repository if it is null.
     */
    public boolean fromStoredJob;

    /**
     * A count of one is created per run; onRun waits on it, and the URL failure, upload failure,
     * submit response and cancel paths count it down.
     */
    public CountDownLatch uploadLatch;

    /**
     * Holds only the latest upload request, which is the one onCancel can cancel.
     */
    public Request uploadRequest;

    public CompositeDisposable disposables;

    public File contentFile;

    public ApiRequest submitRequest;

    /**
     * The byte counters are used for progress only when a single image is selected; with several
     * images, progress is reported as image counts.
     */
    public long totalBytes = 0L;
    public long uploadedBytes = 0L;

    public ImageUploadJob(SubmitContentModel submitContent, String jobId,  boolean fromStoredJob) {
        this(jobId, fromStoredJob);
        this.submitContent = submitContent;
    }

    public ImageUploadJob(String jobId, boolean fromStoredJob) {
        super(createParams(jobId));
        this.jobId = jobId;
        this.fromStoredJob = fromStoredJob;
        disposables = new CompositeDisposable();
    }

    /**
     * Tagging with the job id lets the queue find this job by that id.
     */
    private static Params createParams(String jobId) {
        Params params = new Params(Priority.HIGH);
        params.requireNetwork();
        params.addTags(new String[]{jobId});
        return params;
    }

    @Override
    public void onRun() {
        WeldaTraApplication.getInstance().getGraph().injectImageUploadJob(this);
        if (!fromStoredJob) {
            // A fresh job saves its record first so it can be restored later; the save is not
            // awaited.
            mJobRepository.saveJob(new UploadContentJobModel(submitContent, null, null, jobId, SubmitContentType.IMAGE.getType())).subscribe();
        } else {
            if (submitContent == null) {
                // Waits for the stored record; with no record, the run ends without uploading or
                // reporting anything.
                UploadContentJobModel jobModel = mJobRepository.getJob(jobId).blockingGet();
                if (jobModel == null) {
                    return;
                } else {
                    submitContent = jobModel.submitContentModel;
                }
            }
        }
        if (submitContent != null && submitContent.mSelectedContentPaths != null &&  submitContent.mSelectedContentPaths.size() > 0) {
            uploadedBytes = 0;
            // Only a single image gets a byte total; for example, a 2,000,000 byte file sets
            // totalBytes to 2,000,000 for percentage progress.
            if(submitContent.mSelectedContentPaths.size() == 1) {
                Uri contentFileUri = Uri.parse(submitContent.mSelectedContentPaths.get(0));
                contentFile = FileUtil.getFileFromUri(contentFileUri);
                if(contentFile == null) {
                    // A path that no longer resolves to a file ends the run before any network
                    // call.
                    EventBus.getDefault().post(new SubmitContentEvent(SubmitContentEvent.Status.IMAGE_DELETED_ON_DEVICE));
                    return;
                } else {
                    totalBytes += contentFile.length();
                }
            }
            // Created before the URL request so that its callbacks and every later step can
            // release it.
            uploadLatch = new CountDownLatch(1);
            mContentService.getImageUploadUrls(submitContent.mSelectedContentPaths,
                new Response.Listener<ImageUploadUrlResponse>() {
                    @Override
                    public void onResponse(ImageUploadUrlResponse image) {
                        uploadUrls = image.getUrls();
                        // upload urls share their indexes with the selected content paths
                        startUploads();
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        Timber.e("Job %s error : %s", jobId, error.getMessage());
                        // A VolleyError is an Exception, so this reports a generic upload error
                        // and keeps the job record.
                        reportStatus(ApplicationConstants.SubmissionState.GETTING_LINK, error);
                        uploadLatch.countDown();
                    }
                });
            try {
                // Blocks the job's worker thread until a terminal callback counts down; an
                // interrupt only prints the trace and lets onRun return.
                uploadLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            // With no content or no paths there is nothing to upload, so only the stored record is
            // removed.
            mJobRepository.removeJobAndFile(jobId, "")
                    .subscribe();
        }
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        // Stops in-flight network work and the upload chain, then deletes the selected local
        // files.
        if (uploadRequest != null) {
            uploadRequest.cancel();
        }
        if (submitRequest != null) {
            submitRequest.cancel();
            submitRequest = null;
        }
        if(disposables != null && !disposables.isDisposed()){
            disposables.dispose();
        }
        deleteSelectedFiles();
        Timber.d("Job %s canceled", jobId);
    }

    public final void deleteSelectedFiles() {
        // There is nothing to delete when no content was loaded. Otherwise every selected path is
        // deleted; this happens on success, cancel and API error responses.
        if (submitContent == null) {
            return;
        }
        for (String path : submitContent.mSelectedContentPaths){
            FileUtil.deleteFile(FileUtil.getFileFromPath(path));
        }
    }

    /**
     * Runs after the upload chain and sends the submission with the collected public URLs; the
     * response decides the final message, events and cleanup.
     */
    public final void submitImage() {
        Timber.d("Submitting image");
        reportStatus(ApplicationConstants.SubmissionState.SUBMITTING, getApplicationContext().getString(R.string.submission_state_submitting));
        submitRequest = mUserActionService.submitContentByIds(configurationReader, submitContent, uploadedPublicUrls,
                response -> {
                        Timber.d("Submitting image for job " + jobId + " response");
                        String message = getApplicationContext().getString(R.string.drafts);
                        // Drafts get the drafts message. Other states list the cached channel
                        // names joined by a comma and a newline, so two channels A and B give A on
                        // one line and B on the next.
                        if (!StringUtils.equals("draft",submitContent.publicationState)) {
                            // blockingGet runs inside the response callback, so the channel name
                            // lookups finish before the message is built.
                            List<String> channelNames = Observable.fromIterable(submitContent.channelIds)
                                    .map(channelId -> mCacheManager.getChannelName(channelId))
                                    .toList()
                                    .blockingGet();
                            message = String.format(getApplicationContext().getString(R.string.uploading_completed_message), StringUtils.join(channelNames,",\n"));
                        }
                        reportStatus(ApplicationConstants.SubmissionState.SUBMITTING, message);
                        EventBus.getDefault().post(new UploadingContentEvent(true, jobId, SubmitContentType.IMAGE));
                        // The success event carries the public URL of the first upload URL only.
                        EventBus.getDefault().post(new SubmitContentEvent(new SubmitContentModel(submitContent.channelIds,
                                SubmitContentType.IMAGE,submitContent.title, submitContent.description, uploadUrls.get(0).getPublicUrl(),
                                        "", "", "", false, false, false, submitContent.publicationState), SubmitContentEvent.Status.SUCCESS));
                        mJobRepository.removeJobAndFile(jobId, "")
                                .subscribe();
                        // Releasing the latch lets onRun finish; the record removal was already
                        // requested, and the local files are deleted afterwards.
                        uploadLatch.countDown();
                        deleteSelectedFiles();
                }, new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        Timber.e("Submitting image for job %s error : %s", jobId,  error.getMessage());
                        // The error is an Exception, so the generic error event is posted and the
                        // job record stays.
                        reportStatus(ApplicationConstants.SubmissionState.SUBMITTING, error);
                        BehaviorAnalytics.trackEvent("ADV:Submit:error");
                        uploadLatch.countDown();
                    }
                });
    }

    @SuppressLint("CheckResult")
    public final void startUploads() {
        // Uploads start only when there is one URL per selected path; a mismatch or a missing URL
        // list releases the latch and ends the run with no event.
        if (uploadUrls != null && uploadUrls.size() == submitContent.mSelectedContentPaths.size()) {
            PublishSubject<Integer> publishSubject = PublishSubject.create();
            // Shared by all steps of the chain; once an upload errors, it stays set and stops the
            // chain.
            AtomicBoolean isUploadFailed = new AtomicBoolean();
            reportStatus(ApplicationConstants.SubmissionState.UPLOADING_IMAGE,
                    getApplicationContext().getString(R.string.uploading_in_progress_message));

            EventBus.getDefault().post(
                    new UploadingContentEvent(totalBytes, uploadedBytes, submitContent.description,
                            submitContent.mSelectedContentPaths, submitContent.mSelectedContentPaths.get(0), jobId,
                    ApplicationConstants.SubmissionState.UPLOADING_IMAGE, SubmitContentType.IMAGE));

            // each finished upload emits the index of the next image
            disposables.add(publishSubject.subscribe(updateTitle -> {
                            // Each emitted index below the path count uploads that image, and
                            // reaching the count ends the chain. With three images, indexes 0, 1
                            // and 2 upload and index 3 moves on to submitting.
                            if (updateTitle < submitContent.mSelectedContentPaths.size()) {
                                disposables.add(uploadImage(uploadUrls.get(updateTitle), submitContent.mSelectedContentPaths.get(updateTitle)).doAfterTerminate(() -> {
                                    // Runs after the upload succeeds or fails. Success emits the
                                    // next index. Failure reports a generic error and emits
                                    // nothing more, so submitImage is not reached; the error
                                    // callback in uploadImage has already released the latch.
                                    if(!isUploadFailed.get()) {
                                        publishSubject.onNext(updateTitle + 1);
                                    } else {
                                        reportStatus(ApplicationConstants.SubmissionState.UPLOADING_IMAGE, new Exception());
                                    }
                                }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(response -> Timber.d("Uploaded link " + uploadUrls.get(updateTitle)),
                                    e -> {
                                            isUploadFailed.set(true);
                                            Timber.e("Failed link " + uploadUrls.get(updateTitle));
                                    }));
                            } else {
                                // Submission needs at least one public URL; with none, the chain
                                // just stops.
                                if(uploadedPublicUrls.size() > 0) {
                                    submitImage();
                                }
                            }
                        }, Timber::e));
            // Emitting 0 starts the chain. It must come after the subscription, because a
            // PublishSubject does not replay earlier items.
            publishSubject.onNext(0);
        } else {
            uploadLatch.countDown();
        }
    }

    /**
     * Wraps one upload request as a Single: a response emits success and an error emits failure,
     * each only if the subscriber has not disposed. Nothing is sent until the Single is
     * subscribed.
     */
    public final Single<NetworkResponse> uploadImage(final ImageUploadUrls fileNameUrl, String contentFilePath) {
        Timber.d("Uploading Image");
        return Single.create((SingleOnSubscribe<NetworkResponse>) emitter -> {
            uploadRequest = mUserActionService.uploadFileWithoutRetry(fileNameUrl.getUrl(), new File(contentFilePath),
                        (current, total, done) -> {
                            // Cancellation is checked in the progress callbacks: the job cleans up
                            // through onCancel, releases the latch and throws to abort the upload.
                            if (isCancelled()) {
                                onCancel(3, null);
                                uploadLatch.countDown();
                                throw new RuntimeException();
                            } else {
                                // One image reports bytes. Several images report counts, numbering
                                // the image in progress as the uploaded count plus one, so 3
                                // images with 1 done posts 3 and 2.
                                if(submitContent.mSelectedContentPaths.size() == 1) {
                                    uploadedBytes = current;
                                    EventBus.getDefault().post(
                                            new UploadingContentEvent(totalBytes, uploadedBytes, submitContent.description, submitContent.mSelectedContentPaths,
                                                    contentFilePath, jobId, ApplicationConstants.SubmissionState.UPLOADING_IMAGE, SubmitContentType.IMAGE));
                                    // For example, 500,000 of 2,000,000 bytes logs 25.
                                    Timber.d("Image upload progress: %d" ,(int)((float) uploadedBytes / totalBytes * 100));
                                } else {
                                    EventBus.getDefault().post(
                                            new UploadingContentEvent(submitContent.mSelectedContentPaths.size(), uploadedPublicUrls.size() + 1, submitContent.description, submitContent.mSelectedContentPaths,
                                                    contentFilePath, jobId, ApplicationConstants.SubmissionState.UPLOADING_IMAGE, SubmitContentType.IMAGE));
                                }
                            }
                        }, new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        // The public URL is recorded for any response, before the status code is
                        // checked.
                        uploadedPublicUrls.add(fileNameUrl.getPublicUrl());
                        if (emitter != null) {
                            if (!emitter.isDisposed()){
                                emitter.onSuccess(response);
                            }
                        }
                        // A non-200 response is reported as an ApiErrorResponse, which removes the
                        // job record and deletes the local files, and the latch is released.
                        if (response.statusCode == 200) {
                            Timber.d("upload successful");
                        } else {
                            reportStatus(ApplicationConstants.SubmissionState.UPLOADING_IMAGE,
                                    new ApiErrorResponse(response.toString(), response.statusCode));
                            uploadLatch.countDown();
                        }
                    }
                }, new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        // The error reaches the chain's subscriber, which sets the failure flag so
                        // no further image is uploaded.
                        if (emitter != null) {
                            if (!emitter.isDisposed()){
                                emitter.onError(error);
                            }
                        }
                        reportStatus(ApplicationConstants.SubmissionState.UPLOADING_IMAGE, error);
                        Timber.e("Job " + jobId + " error : " + error.getMessage());
                        uploadLatch.countDown();
                    }
                });
        });
    }

    public final void reportStatus(ApplicationConstants.SubmissionState submissionState, Object o) {
        // The type of o picks the event. An ApiErrorResponse posts the verification message and
        // removes the record and local files. Any other Exception posts the upload error message
        // and keeps them. Anything else is shown as status text through toString.
        if (o instanceof ApiErrorResponse) {
            EventBus.getDefault().post(
                    new UploadingContentEvent(true, getApplicationContext().getString(R.string.parameters_verification), false, jobId,
                            "", "", submitContent.description, submitContent.description, submitContent.channelIds, submissionState, SubmitContentType.IMAGE));
            mJobRepository.removeJobAndFile(jobId, "")
                    .subscribe();
            deleteSelectedFiles();
        } else if (o instanceof Exception) {
            EventBus.getDefault().post(
                    new UploadingContentEvent(true, getApplicationContext().getString(R.string.uploading_error_message), true, jobId,
                            "", "", submitContent.description, submitContent.description, submitContent.channelIds, submissionState, SubmitContentType.IMAGE));
        } else {
            // Here o must be non-null, since its toString is the message; the first selected path
            // goes with it.
            EventBus.getDefault().post(
                    new UploadingContentEvent(false, o.toString(), jobId, submitContent.description,
                            submitContent.mSelectedContentPaths.get(0), submissionState, SubmitContentType.IMAGE));
        }
    }
}
