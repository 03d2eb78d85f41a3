/*
 * Uploads user-created content as a queued job and reports success or failure on EventBus, with
 * matching analytics. A job is built either from the editing view model, whose chosen fields are
 * copied into a SubmitContentModel, or from an existing model; only the model is kept across
 * persistence. onRun injects the services and submits the model with the configuration reader. On
 * success it deletes the cache file, tracks the success and posts a completion message naming the
 * target channels or the drafts label.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.VolleyError;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.util.CacheUtil;
import com.weldatra.dh.android.googleplay.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class SubmitContentJob extends BaseJob {
    @Inject
    public transient UserActionService mUserActionService;
    @Inject
    public transient CacheManager mCacheManager;
    @Inject
    public transient ConfigurationReader mConfigurationReader;

    public SubmitContentModel model;
    /**
     * Transient, and acted on only when it is set and the file exists on disk.
     */
    public transient File cacheFile;

    public SubmitContentJob(SubmitContentViewModel model) {
        super(createParams("submit_content_action"));
        // Only the first selected path is carried over from the view model.
        this.model = new SubmitContentModel(
            model.mSelectedChannelIds,
            model.mContentType,
            model.mPreviewCardTitle,
            model.mDescriptionText,
            model.getAddLinkUrlString(),
            model.mLinkPreviewThumbNail,
            model.getFirstSelectedPath(),
            model.mSelectedColor,
            model.isCommentsEnabled,
            model.isTranslationEnabled,
            model.isSharingEnabled,
            model.publicationState);
    }

    public SubmitContentJob(SubmitContentModel model) {
        super(createParams("submit_content_action"));
        this.model = model;
    }

    private static Params createParams(String groupId) {
        return new Params(Priority.HIGH).requireNetwork().persist().groupBy(groupId);
    }

    @Override
    public void onRun() {
        // Injection must come before the submit call, because the injected fields are transient.
        WeldaTraApplication.getInstance().getGraph().injectSubmitContentJob(this);

        mUserActionService.submitContent(mConfigurationReader, model,
            response -> {
                deleteCacheFile();
                trackEvent("ADV:Submit:success");
                EventBus.getDefault().post(new SubmitContentEvent(model, SubmitContentEvent.Status.SUCCESS, buildCompletionMessage(model.publicationState)));
            },
            new ApiErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Overrides the raw Volley error callback, so every error variant reaches
                    // handleFailure after the base listener's own handling.
                    super.onErrorResponse(volleyError);
                    handleFailure();
                }
            });
    }

    public final void deleteCacheFile() {
        // Deletes only when the file's path contains the app cache path, so files outside the
        // cache are left alone; the result of delete is not checked.
        if (cacheFile != null && cacheFile.exists()) {
            String cachePath = CacheUtil.getCachePath(getApplicationContext());
            if (StringUtils.contains(cacheFile.getPath(), cachePath)) {
                cacheFile.delete();
            }
        }
    }

    public final String buildCompletionMessage(String publicationState) {
        // A model state of "draft" yields the drafts label instead of a list of channels.
        if (StringUtils.equals(model.publicationState, "draft")) {
            return getApplicationContext().getString(R.string.drafts);
        }

        List<String> channelNames = new ArrayList<>();
        // Channel names are looked up in the cache in channel-id order and joined by a comma and a
        // newline. For example, "News" and "Sports" become "News,\nSports" inside the formatted
        // message, and no channels leave that part empty.
        for (int i = 0; i < model.channelIds.size(); i++) {
            channelNames.add(mCacheManager.getChannelName(model.channelIds.get(i)));
        }
        return String.format(getApplicationContext().getString(R.string.uploading_completed_message), StringUtils.join(channelNames, ",\n"));
    }

    public final void trackEvent(String eventPath) {
        BehaviorAnalytics.trackEvent(eventPath);
    }

    public final void handleFailure() {
        trackEvent("ADV:Submit:error");
        EventBus.getDefault().post(new SubmitContentEvent(model, SubmitContentEvent.Status.FAILURE));
    }
}
