/*
 * Builds and sends the content-related API requests: bookmarked, submitted and followed content
 * lists for a profile, feed pages, submission summaries and their content, reactions on a content
 * item, feed and submission stats, and upload URLs for videos and images. Each method assembles a
 * URL under an mServiceInfo prefix and a query map that carries the program in every method except
 * getFeedStats. It also forms a tag by appending the program, profile id or content id to the URL,
 * sends through ApiRequest.Builder and returns the request that send() yields. Session ids and
 * programs come either from the caller or from StateManager at call time. The paged list methods
 * share one scheme: an optional page_size and an optional older_than_id cursor.
 */
package com.weldatra.advodroid.api.services;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.stats.model.StatsResponse;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.ImageUploadUrlResponse;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.api.model.SubmissionStatsResponse;
import com.weldatra.advodroid.api.model.SubmitSummaryResponse;
import com.weldatra.advodroid.api.model.VideoUploadUrlResponse;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * ContentService provides API services for the following content types:
 * 1) Feed Content
 * 2) Content Stats
 * 3) Contents that are Bookmarked
 * 4) Submission Summary Contents
 * 5) Video Upload Url
 * 6) Image Upload Urls
 * 7) Submit Summary Contents
 * 8) Contents that are Submitted
 * 9) Contents that are Followed
 * 10) Submission Stats
 * 11) Reactions
 */
public class ContentService extends BaseService {
    /**
     * Passes the service info to BaseService; each request method reads its path prefixes from
     * mServiceInfo.
     */
    public ContentService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /**
     * Program and width are put unconditionally, so a null width still becomes a map entry.
     * page_size and the older_than_id cursor are added only when non-blank. Example: page "20", a
     * blank cursor and filter UNREAD give program, width, page_size=20 and viewed=false.
     */
    public ApiRequest<FeedResponse> getBookmarkedContents(String sessionId, String profileId, String program,
            String staticParameter, String page, String nonCenter, ApplicationConstants
            .ContentListFilterType filterType, Response.Listener<FeedResponse> listener,
            ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", program);
        params.put("width", nonCenter);

        if (StringUtils.isNotBlank(page)) {
            params.put("page_size", page);
        }

        if (StringUtils.isNotBlank(staticParameter)) {
            params.put("older_than_id", staticParameter);
        }

        // Only UNREAD adds a filter; any other filter type, including null, leaves viewed out of
        // the query.
        if (filterType == ApplicationConstants.ContentListFilterType.UNREAD) {
            params.put("viewed", "false");
        }

        // The profile id is a path segment. The tag adds the program, so the same profile path
        // under two programs yields two different tags.
        final String fetchContentTag = mServiceInfo.mV2ApiPath +
                "profiles/" + profileId + "/contents/bookmarked";
        final String fetchContentVersionedTag = fetchContentTag + program;

        final String fetchContentUrl = fetchContentTag;

        return new ApiRequest.Builder<FeedResponse>(fetchContentUrl, Request.Method.GET)
                .setParams(params)
                .setResponseClass(FeedResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(fetchContentVersionedTag)
                .setBasePath(mServiceInfo.mV2ApiPath)
                .send();
    }

    /**
     * Uses the same paging parameters as getBookmarkedContents but takes no filter type, so viewed
     * is never sent.
     */
    public ApiRequest<FeedResponse> getSubmittedContents(String sessionId, String profileId, String program,
            String staticParameter, String page, String nonCenter,
            Response.Listener<FeedResponse> listener, ApiErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("program", program);
        params.put("width", nonCenter);
        if (StringUtils.isNotBlank(page)) {
            params.put("page_size", page);
        }
        if (StringUtils.isNotBlank(staticParameter)) {
            params.put("older_than_id", staticParameter);
        }

        final String fetchContentTag = mServiceInfo.mV2ApiPath +
                "profiles/" + profileId + "/contents/submitted";
        final String fetchContentVersionedTag = fetchContentTag + program;

        final String fetchContentUrl = fetchContentTag;

        return new ApiRequest.Builder<FeedResponse>(fetchContentUrl, Request.Method.GET)
                .setParams(params)
                .setResponseClass(FeedResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(fetchContentVersionedTag)
                .setBasePath(mServiceInfo.mV2ApiPath)
                .send();
    }

    /**
     * Only the program is sent as a parameter. The tag appends the profile id to a path that
     * already contains it: profile id 42 gives a path ending "profiles/42/submission_stats" and a
     * tag ending "submission_stats42".
     */
    public ApiRequest<SubmissionStatsResponse> getSubmissionStats(String sessionId, String profileId, String program,
            Response.Listener<SubmissionStatsResponse> listener, ApiErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("program", program);

        final String fetchContentTag = mServiceInfo.mV2ApiPath +
                "profiles/" + profileId + "/submission_stats";
        final String fetchContentVersionedTag = fetchContentTag + profileId;

        return new ApiRequest.Builder<SubmissionStatsResponse>(fetchContentTag, Request.Method.GET)
                .setParams(params)
                .setResponseClass(SubmissionStatsResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(fetchContentVersionedTag)
                .setBasePath(mServiceInfo.mV2ApiPath)
                .send();
    }

    /**
     * Unlike the other list methods, session and program are read from StateManager through the
     * application. The path comes from the caller, appended to mServiceApiPrefix, while the base
     * path is mV1ApiPath.
     */
    public ApiRequest<FeedResponse> getFeedPage(String apiPath, String size, String width,
            Response.Listener<FeedResponse> listener, ApiErrorListener errorListener) {
        final WeldaTraApplication weldaTraApplication = WeldaTraApplication
                .getInstance();
        final String sessionId = StateManager.getSessionIdFromContext(weldaTraApplication);
        final String program = StateManager.getAppStateKeyFromContext(weldaTraApplication);

        final String pageFilterUrl = mServiceInfo.mServiceApiPrefix + apiPath;
        final String fetchContentVersionedTag = pageFilterUrl + program;

        Map<String, String> parameters = new HashMap<>();
        parameters.put("program", program);
        // The size argument is sent under the key "page", not "page_size", and both page and width
        // are put without blank checks.
        parameters.put("page", size);
        parameters.put("width", width);

        return new ApiRequest.Builder<FeedResponse>(pageFilterUrl, Request.Method.GET)
                .setResponseClass(FeedResponse.class)
                .setSessionId(sessionId)
                .setParams(parameters)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(fetchContentVersionedTag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    /**
     * Pages through the content of one submission summary. The submission id is a path segment,
     * and the paging parameters follow the same blank checks as getBookmarkedContents.
     */
    public ApiRequest<FeedResponse> getSubmissionSummaryContents(String sessionId, String program, String
            submissionId, String staticParameter, String page, String nonCenter, Response.Listener<FeedResponse>
            listener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", program);
        params.put("width", nonCenter);

        if (StringUtils.isNotBlank(page)) {
            params.put("page_size", page);
        }

        if (StringUtils.isNotBlank(staticParameter)) {
            params.put("older_than_id", staticParameter);
        }

        final String fetchContentTag = mServiceInfo.mV2ApiPath +
                "submissions/summary/" + submissionId;
        final String fetchContentVersionedTag = fetchContentTag + program;

        final String fetchContentUrl = fetchContentTag;

        return new ApiRequest.Builder<FeedResponse>(fetchContentUrl, Request.Method.GET)
                .setParams(params)
                .setResponseClass(FeedResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(fetchContentVersionedTag)
                .setBasePath(mServiceInfo.mV2ApiPath)
                .send();
    }

    /**
     * Returns reactions of the given type associated with particular content.
     */
    public ApiRequest<ReactionsResponse> getContentReactions(String sessionId, String contentId,
            String program, String reaction, String cursor,
            String page, Response.Listener<ReactionsResponse> listener,
            ApiErrorListener errorListener) {

        // Content id and reaction type both become path segments: content id 7 and reaction R give
        // "contents/7/reactions/R". The tag then appends the content id a second time.
        final String fetchContentTag = mServiceInfo.mV2ApiPath + "contents/" + contentId +
                "/reactions/" + reaction;
        final String fetchContentVersionedTag = fetchContentTag + contentId;

        Map<String, String> params = new HashMap<>();
        params.put("program", program);
        // The cursor argument maps to older_than_id, and like page_size it is left out when blank.
        if (StringUtils.isNotBlank(page)) {
            params.put("page_size", page);
        }
        if (StringUtils.isNotBlank(cursor)) {
            params.put("older_than_id", cursor);
        }

        final String fetchContentUrl = fetchContentTag;

        return new ApiRequest.Builder<ReactionsResponse>(fetchContentUrl, Request.Method.GET)
                .setParams(params)
                .setResponseClass(ReactionsResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(fetchContentVersionedTag)
                .setBasePath(mServiceInfo.mV2ApiPath)
                .send();
    }

    /**
     * Builds the path from the program UUID and content id, for example "programs/U/feed/7/stats".
     * No query parameters are set, so the program is not sent as a parameter here.
     */
    public ApiRequest<StatsResponse> getFeedStats(String sessionId, String contentId, String programUUID,
                                                             Response.Listener<StatsResponse> listener,
                                                             ApiErrorListener errorListener) {

        final String apiTag = mServiceInfo.mV2ApiPath +
                "programs" + "/" + programUUID + "/feed/" + contentId + "/stats";
        final String versionedApiTag = apiTag + contentId;

        return new ApiRequest.Builder<StatsResponse>(apiTag, Request.Method.GET)
                .setResponseClass(StatsResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(versionedApiTag)
                .setBasePath(mServiceInfo.mV2ApiPath)
                .send();
    }

    public ApiRequest<FeedResponse> getFollowingContents(String sessionId, String profileId, String program,
            Response.Listener<FeedResponse> listener, ApiErrorListener errorListener) {

        // Sends only the program; this list takes no page size or cursor.
        Map<String, String> params = new HashMap<>();
        params.put("program", program);

        final String apiTag =
                mServiceInfo.mV2ApiPath + "profiles/" + profileId + "/contents/following";
        final String versionedApiTag = apiTag + program;

        return new ApiRequest.Builder<FeedResponse>(apiTag, Request.Method.GET)
                .setParams(params)
                .setResponseClass(FeedResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(versionedApiTag)
                .setBasePath(mServiceInfo.mV2ApiPath)
                .send();
    }

    /**
     * Get a video upload url to use for storing a new submission video.
     */
    public ApiRequest<VideoUploadUrlResponse> getVideoUploadUrl(String contentType,
            Response.Listener<VideoUploadUrlResponse> listener, ApiErrorListener errorListener) {
        // Session, profile id and program all come from StateManager's static getters rather than
        // the context-based ones used by getFeedPage. The profile id feeds only the tag, not the
        // URL.
        String sessionId = StateManager.getSessionId();

        String currentProfileId = StateManager.getCurrentProfileId();

        final String program = StateManager.getStateManagerKey();

        Map<String, String> parameters = new HashMap<>();
        parameters.put("program", program);

        // The content type is appended as the final path segment of the upload URL request.
        final String getVideoUploadUrl = mServiceInfo.mV2ApiPath
                + "submissions/video_upload_url/" + contentType;
        final String versionedGetVideoUploadUrl = getVideoUploadUrl + currentProfileId;

        return new ApiRequest.Builder<VideoUploadUrlResponse>(getVideoUploadUrl,
                Request.Method.GET)
                .setParams(parameters)
                .setResponseClass(VideoUploadUrlResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(versionedGetVideoUploadUrl)
                .setBasePath(mServiceInfo.mV2ApiPath)
                .send();
    }

    /**
     * Uses the same StateManager lookups as getVideoUploadUrl, but as a POST. Its JSON body holds
     * the requested content types as an array under "urls", converted by JsonUtil.toJsonArray,
     * while the program still goes as a query parameter.
     */
    public ApiRequest<ImageUploadUrlResponse> getImageUploadUrls(List<String> contentTypes,
                                                                 Response.Listener<ImageUploadUrlResponse> listener,
                                                                 ApiErrorListener errorListener) {

        final String sessionId = StateManager.getSessionId();
        final String currentProfileId = StateManager.getCurrentProfileId();
        final String program = StateManager.getStateManagerKey();

        Map<String, String> parameters = new HashMap<>();
        parameters.put("program", program);

        JsonObject object = new JsonObject();
        object.add("urls", JsonUtil.toJsonArray(contentTypes));

        final String getImageUrls = mServiceInfo.mV2ApiPath
                + "submissions/multi_image_upload_urls";
        final String versionedGetImageUrls = getImageUrls + currentProfileId;

        return new ApiRequest.Builder<ImageUploadUrlResponse>(getImageUrls,
                Request.Method.POST)
                .setBody(JsonUtil.toJson(object))
                .setParams(parameters)
                .setResponseClass(ImageUploadUrlResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(versionedGetImageUrls)
                .setBasePath(mServiceInfo.mV2ApiPath)
                .send();
    }

    /**
     * Requests the submission summary for a program. Unlike getSubmissionSummaryContents, the path
     * has no submission id, and the tag appends the program.
     */
    public ApiRequest<SubmitSummaryResponse> getSubmitSummary(String sessionId, String program,
            Response.Listener<SubmitSummaryResponse> listener, ApiErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("program", program);

        final String fetchContentTag = mServiceInfo.mV2ApiPath + "submissions/summary";
        final String fetchContentVersionedTag = fetchContentTag + program;

        return new ApiRequest.Builder<SubmitSummaryResponse>(fetchContentTag, Request.Method.GET)
                .setParams(params)
                .setResponseClass(SubmitSummaryResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(fetchContentVersionedTag)
                .setBasePath(mServiceInfo.mV2ApiPath)
                .send();
    }
}
