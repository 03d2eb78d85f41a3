/*
 * Sends user actions and related lookups to the server: content-channel membership updates,
 * engagements, reactions, responses, profile reads and updates, trackable and invite links, link
 * previews, file and avatar uploads, content submission and calls to an assistant server. Most
 * methods build a request through ApiRequest.Builder with a session token, an optional query map,
 * a JSON body made with a Gson JsonObject and JsonUtil, and a tag derived from the path. Content
 * submission is routed by content type to SubmitContentApiManagerKt functions. Uploads build
 * UploadRequest or VolleyMultipartRequest objects directly. Some methods take the token from the
 * caller, while others read it from StateManager at call time. The only shared state is the
 * ServiceInfo set in the constructor.
 */
package com.weldatra.advodroid.api.services;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.LifeCycleAwareApiRequest;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.base.UploadRequest;
import com.weldatra.advodroid.api.base.VolleyMultipartRequest;
import com.weldatra.advodroid.api.model.ContentChannelMembership;
import com.weldatra.advodroid.api.model.EngagementResponse;
import com.weldatra.advodroid.api.model.InviteFriendsLinkModel;
import com.weldatra.advodroid.api.model.LinkPreviewResponse;
import com.weldatra.advodroid.api.model.ProfileDataResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.TrackableLinksResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.network.ProgressRequestBody;
import com.weldatra.advodroid.api.services.ApiManagers.SubmitContentApiManagerKt;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.ApiServiceUtil;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.network.WebUtils;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class UserActionService extends BaseService {

    public UserActionService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /**
     * PUTs the serialized membership object to
     * program_memberships/{programId}/content_channels/{contentChannelId}. The tag appends the
     * channel id again to a path that already ends with it.
     */
    public void postProgramMembership(String token, String programId, String contentChannelId, ContentChannelMembership membershipReqObj, Response.Listener<ProgramMembershipRequestResponse> listener, ApiErrorListener errorListener) {
        String path = this.mServiceInfo.mV1ApiPath + "program_memberships/" + programId + "/content_channels/" + contentChannelId;
        String tag = path + contentChannelId;
        ApiRequest.Builder builder = new ApiRequest.Builder(path, Request.Method.PUT);
        builder.setBody(JsonUtil.toJson(membershipReqObj))
                .setResponseClass(ProgramMembershipRequestResponse.class)
                .setSessionId(token)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    /**
     * The body string is sent as given, so the caller must pass already-serialized JSON. The
     * program goes in the query, and the base path here is the v2 prefix, unlike the feed calls.
     */
    public void postEngagement(String token, String contentId, String programId, String reqObj, Response.Listener<EngagementResponse> listener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String path = this.mServiceInfo.mV2ApiPath + "contents/" + contentId + "/engagements";
        String tag = path + "engagements";

        ApiRequest.Builder builder = new ApiRequest.Builder(path, Request.Method.POST);
        builder.setParams(params)
                .setBody(reqObj)
                .setResponseClass(EngagementResponse.class)
                .setSessionId(token)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setBasePath(mServiceInfo.mV2ApiPath)
                .send();
    }
    /**
     * Builds the same URL and the same tag as postReaction for the same content, program and
     * reaction key; only the HTTP method differs. No response class is set, which is why the
     * listener is typed String.
     */
    public void deleteReaction(String token, String contentId, String programId, String reactionKey, Response.Listener<String> listener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String path = this.mServiceInfo.mV2ApiPath + "contents/" + contentId + "/reactions/" + reactionKey;
        String tag = path + programId;

        ApiRequest.Builder builder = new ApiRequest.Builder(path, Request.Method.DELETE);
        builder.setParams(params)
                .setSessionId(token)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setBasePath(mServiceInfo.mV2ApiPath)
                .send();
    }
    /**
     * POST counterpart of deleteReaction, with an identical path, query and tag.
     */
    public void postReaction(String token, String contentId, String programId, String reactionKey, Response.Listener<String> listener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String path = this.mServiceInfo.mV2ApiPath + "contents/" + contentId + "/reactions/" + reactionKey;
        String tag = path + programId;

        ApiRequest.Builder builder = new ApiRequest.Builder(path, Request.Method.POST);
        builder.setParams(params)
                .setSessionId(token)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setBasePath(mServiceInfo.mV2ApiPath)
                .send();
    }
    /**
     * Sends the caller's body to the v1 responses path with no query map and no response class.
     */
    public void postResponse(String token, String body, Response.Listener<String> listener, ApiErrorListener errorListener) {
        String path = this.mServiceInfo.mV1ApiPath + "responses";
        String tag = path + "programs";
        ApiRequest.Builder builder = new ApiRequest.Builder(path, Request.Method.POST);
        builder.setBody(body)
                .setSessionId(token)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    /**
     * Returns the ApiRequest from send() so the caller can keep a handle on it. The tag is path
     * plus "profiles" plus the user id, the same string updateProfile builds for the same user.
     */
    public ApiRequest fetchProfile(String token, String userId, String programId, Response.Listener<ProfileDataResponse> listener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String path = this.mServiceInfo.mV2ApiPath + "profiles/" + userId;
        String tag = path + "profiles" + userId;

        ApiRequest.Builder builder = new ApiRequest.Builder(path, Request.Method.GET);
        return builder.setParams(params)
                .setResponseClass(ProfileDataResponse.class)
                .setSessionId(token)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    /**
     * Uses POST with only the program query key and no body; the reply is parsed as
     * TrackableLinksResponse.
     */
    public void fetchTrackableLinks(String token, String contentId, String programId, Response.Listener<TrackableLinksResponse> listener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String path = this.mServiceInfo.mV2ApiPath + "contents/" + contentId + "/trackable_links";
        String tag = path + "trackable_links";

        ApiRequest.Builder builder = new ApiRequest.Builder(path, Request.Method.POST);
        builder.setParams(params)
                .setResponseClass(TrackableLinksResponse.class)
                .setSessionId(token)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    public void submitContent(ConfigurationReader appVersionName,
                              SubmitContentModel submitContentModel,
                              Response.Listener<NetworkResponse> listener,
                              ApiErrorListener errorListener) {
        // Only NOTE, LINK and ARTICLE are routed. Any other content type throws
        // UnsupportedOperationException before a request is built, with the type named in the
        // message.
        switch (submitContentModel.contentType) {
            case NOTE:
                SubmitContentApiManagerKt.submitNote(submitContentModel, mServiceInfo, appVersionName, listener, errorListener);
                break;
            case LINK:
                SubmitContentApiManagerKt.submitLink(submitContentModel, mServiceInfo, appVersionName, listener, errorListener);
                break;
            case ARTICLE:
                SubmitContentApiManagerKt.submitArticle(submitContentModel, mServiceInfo, appVersionName, listener, errorListener);
                break;
            default:
                throw new UnsupportedOperationException(String.format("Unsupported submit content type - %s", submitContentModel.contentType));
        }
    }

    public <T> void submitContentOfType(ConfigurationReader appVersionName,
                              SubmitContentModel submitContentModel,
                              Class<T> type,
                              Response.Listener<T> listener,
                              ApiErrorListener errorListener) {
        // Never throws on type: ARTICLE goes to the article-image submit, and every other type
        // goes to the mapped submit, parsed into the caller's class.
        if (submitContentModel.contentType == SubmitContentType.ARTICLE) {
            SubmitContentApiManagerKt.submitArticleImage(submitContentModel, mServiceInfo, appVersionName, type, listener, errorListener);
        } else {
            SubmitContentApiManagerKt.submitContentWithMapping(submitContentModel, mServiceInfo, appVersionName, type, listener, errorListener);
        }
    }

    /**
     * Passes the content id to submitVideo and returns its request so the caller can hold it.
     */
    public ApiRequest submitContentById(ConfigurationReader appVersionName,
                              SubmitContentModel submitContentModel,
                              String contentId,
                              Response.Listener<NetworkResponse> listener,
                              ApiErrorListener errorListener) {
        return SubmitContentApiManagerKt.submitVideo(submitContentModel, mServiceInfo, appVersionName, contentId, listener, errorListener);
    }

    /**
     * Hands the list of attachment URIs to submitImages and returns the request it builds.
     */
    public ApiRequest submitContentByIds(ConfigurationReader appVersionName,
                                 SubmitContentModel submitContentModel,
                                 List<String> attachmentUris,
                                 Response.Listener<NetworkResponse> listener,
                                 ApiErrorListener errorListener) {
        return SubmitContentApiManagerKt.submitImages(submitContentModel, mServiceInfo, appVersionName, attachmentUris, listener, errorListener);
    }

    public void fetchInviteLink(String token, String programId,
                                Response.Listener<InviteFriendsLinkModel> listener, ApiErrorListener errorListener) {
        String path = mServiceInfo.mV2ApiPath + "invite_links";

        JsonObject jsonBodyObj = new JsonObject();
        // Integer.parseInt sends program_id as a JSON number. A null or non-numeric programId
        // throws NumberFormatException here, before any request exists.
        jsonBodyObj.addProperty("program_id", Integer.parseInt(programId));

        String tag = path + "invite_links" + programId;

        ApiRequest.Builder builder = new ApiRequest.Builder(path, Request.Method.POST);
        builder.setBody(JsonUtil.toJson(jsonBodyObj))
                .setResponseClass(InviteFriendsLinkModel.class)
                .setSessionId(token)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    public void fetchLinkPreview(String token, String programId,
                                 String urlItem,
                                 Response.Listener<LinkPreviewResponse> listener,
                                 ApiErrorListener errorListener) {
        String path = this.mServiceInfo.mV2ApiPath + "link_previews";
        String tag = path + "programs";

        JsonObject jsonBodyObj = new JsonObject();
        // Unlike fetchInviteLink, both url and program go into the body as JSON strings, and no
        // query map is sent.
        jsonBodyObj.addProperty("url", urlItem);
        jsonBodyObj.addProperty("program", programId);

        ApiRequest.Builder builder = new ApiRequest.Builder(path, Request.Method.POST);
        builder.setBody(JsonUtil.toJson(jsonBodyObj))
                .setResponseClass(LinkPreviewResponse.class)
                .setSessionId(token)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    /**
     * Volley request for file uploads.
     * Includes progress listener to keep track of uploads
     * @return the enqueued upload request
     */
    public Request uploadFile(String sessionToken, File originalFile,
                              ProgressRequestBody.ProgressListener progressListener,
                              final Response.Listener<NetworkResponse> listener,
                              final Response.ErrorListener errorListener) {
        // The policy is a 60 000 ms timeout, 1 retry and a 1.0 multiplier. Volley's
        // DefaultRetryPolicy adds timeout × multiplier before each retry, so the single retry
        // waits 120 s, and the upload gets at most two attempts.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(60 * 1000,
                1,
                1.0f);

        UploadRequest request =
                new UploadRequest(Request.Method.PUT, sessionToken, originalFile,
                        progressListener, listener, errorListener);
        // Keeps the upload's response out of Volley's cache.
        request.setShouldCache(false);
        request.setRetryPolicy(retryPolicy);
        // Queued before returning, so the returned Request is already in flight; the caller can
        // use it, for example, to cancel the upload.
        request.enqueue();
        return request;
    }

    public ApiRequest<ProfileDataResponse> updateProfile(String token, ProfileData profileData, String userId, String programId,
                                                         Response.Listener<ProfileDataResponse> listener,
                                                         ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String path = this.mServiceInfo.mV2ApiPath + "profiles/" + userId;
        String tag = path + "profiles" + userId;

        // -1 marks a blank date, which is sent as an empty string
        boolean hasStartDate = StringUtils.isNotBlank(profileData.getStartDate());
        // birthDate starts at 0, but startDate has no initial value, so the compiler requires each
        // branch below to assign it.
        long birthDate = 0L;
        long startDate;
        // There are three outcomes. A blank value becomes -1 and is sent as "". A parseable value
        // becomes epoch milliseconds. A non-blank value that parseTimestamp returns null for
        // becomes 0 and is sent as the number 0.
        if (hasStartDate) {
            Date date = UserUtils.parseTimestamp(profileData.getStartDate());
            if (date != null) {
                startDate = date.getTime();
            } else {
                startDate = 0L;
            }
        } else {
            startDate = -1L;
        }
        // Same rules for the birthdate, except that an unparseable value keeps the initial 0
        // rather than being assigned it here.
        if (StringUtils.isNotBlank(profileData.getBirthdate())) {
            Date date = UserUtils.parseTimestamp(profileData.getBirthdate());
            if (date != null) {
                birthDate = date.getTime();
            }
        } else {
            birthDate = -1L;
        }

        JsonObject jsonBodyObj = new JsonObject();
        jsonBodyObj.addProperty("first_name", profileData.getFirstName());
        jsonBodyObj.addProperty("last_name", profileData.getLastName());
        jsonBodyObj.addProperty("email", profileData.getEmail());
        jsonBodyObj.addProperty("phone_number", profileData.getPhoneNumber());
        jsonBodyObj.addProperty("job_title", profileData.getJobTitle());
        jsonBodyObj.addProperty("display_name", profileData.getDisplayName());
        // Converts milliseconds to seconds by integer division, dropping the fraction:
        // 1500000000123 becomes 1500000000.
        if (startDate != -1L) {
            jsonBodyObj.addProperty("start_date", startDate / 1000L);
        } else {
            jsonBodyObj.addProperty("start_date", "");
        }
        if (birthDate != -1L) {
            jsonBodyObj.addProperty("birthdate", birthDate / 1000L);
        } else {
            jsonBodyObj.addProperty("birthdate", "");
        }
        jsonBodyObj.addProperty("postal_code", profileData.getPostalCode());
        // Sent as a JSON boolean, unlike the string fields above.
        jsonBodyObj.addProperty("private_profile", profileData.isPrivateProfile());
        // The avatar_url key is added only when an avatar object is present; otherwise it is
        // absent from the body.
        if (profileData.getAvatar() != null) {
            jsonBodyObj.addProperty("avatar_url", profileData.getAvatar().getUrl());
        }

        ApiRequest.Builder builder = new ApiRequest.Builder(path, Request.Method.PUT);
        return builder.setParams(params)
                .setBody(JsonUtil.toJson(jsonBodyObj))
                .setResponseClass(ProfileDataResponse.class)
                .setSessionId(token)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    public void uploadAvatar(String token, String userId, String programId, Uri uri,
                             Response.Listener<NetworkResponse> listener,
                             ApiErrorListener errorListener) {
        // Produces the v2 prefix followed by profiles/{userId}/avatar; the tag appends the program
        // id to that.
        String path = new StringBuffer().append(mServiceInfo.mV2ApiPath).append("profiles").append("/").append(userId)
                .append("/").append("avatar").toString();
        String tag = path + programId;

        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        // Reads the file at the URI's path and passes the URI's last path segment, the literal
        // "avatar", the token, the tag and the program query map to the multipart request.
        File avatarFile = new File(uri.getPath());
        VolleyMultipartRequest request = new VolleyMultipartRequest(path, mServiceInfo.mV1ApiPath,
                uri.getLastPathSegment(), "avatar", token, tag, avatarFile, params, listener, errorListener);
        request.setShouldCache(false);
        // Returns nothing, so the outcome reaches the caller only through the two listeners.
        request.submit();
    }

    /**
     * Same request as uploadFile, but no retry policy is set, so whatever policy UploadRequest has
     * by default applies.
     */
    public Request uploadFileWithoutRetry(String sessionToken, File originalFile,
                                          ProgressRequestBody.ProgressListener progressListener,
                                          final Response.Listener<NetworkResponse> listener,
                                          final Response.ErrorListener errorListener) {
        UploadRequest request =
                new UploadRequest(Request.Method.PUT, sessionToken, originalFile,
                        progressListener, listener, errorListener);
        request.setShouldCache(false);
        request.enqueue();
        return request;
    }

    public void updatePublicationState(String contentUrl,
                                       String publicationState,
                                       ConfigurationReader appVersionName,
                                       Response.Listener<NetworkResponse> listener,
                                       ApiErrorListener errorListener) {
        // Delegates entirely to SubmitContentApiManagerKt with this service's ServiceInfo.
        SubmitContentApiManagerKt.updatePublicationState(contentUrl, publicationState, mServiceInfo, appVersionName, listener, errorListener);
    }


    /**
     * The URL is the assistant server prefix plus the caller's path, and the tag is that full URL.
     * The session is read from StateManager when the method is called, and with no response class
     * the reply comes back as a NetworkResponse.
     */
    public void postAssistantRequest(String path,
                                     Response.Listener<NetworkResponse> listener,
                                     ApiErrorListener errorListener) {
        String sessionToken = StateManager.getSessionId();
        String url = mServiceInfo.mAssistantServerPrefix + path;

        ApiRequest.Builder builder = new ApiRequest.Builder(url, Request.Method.PUT);
        builder.setSessionId(sessionToken)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(url)
                .setBasePath(mServiceInfo.mV3ApiPath)
                .send();
    }

    public void sendRequestWithMethod(String url,
                                      String method,
                                      Response.Listener<NetworkResponse> listener,
                                      ApiErrorListener errorListener) {
        String sessionToken = StateManager.getSessionId();
        // String concatenation turns a null url into the text "null" instead of throwing.
        String path = "" + url;

        // The method name is converted by ApiServiceUtil into the method code the builder expects.
        ApiRequest.Builder builder = new ApiRequest.Builder(path, ApiServiceUtil.httpMethodCode(method));
        builder.setSessionId(sessionToken)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(path)
                .setBasePath(mServiceInfo.mV3ApiPath)
                .send();
    }

    /**
     * Unlike the other GETs, the program query is baked into the URL with appendQueryParams rather
     * than passed as params. As a result, the tag contains the query string followed by the
     * program id again. The lifecycle owner is handed to LifeCycleAwareApiRequest along with the
     * request.
     */
    public void fetchSubmissionFeed(LifecycleOwner lifecycleOwner,
                                      String itemUrl,
                                      Response.Listener<Feed> listener,
                                      ApiErrorListener errorListener) {

        String programId =  StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance());
        String authToken =  StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance());

        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String path = mServiceInfo.mV2ApiPath + "submissions/" + itemUrl;
        String feedPath = WebUtils.appendQueryParams(path, params);
        String tag = feedPath + programId;

        LifeCycleAwareApiRequest submissionFeedRequest = new LifeCycleAwareApiRequest<>(lifecycleOwner, feedPath, null,
                Feed.class, JsonUtil.getGson(), authToken, listener, errorListener, Request.Method.GET, tag,
                mServiceInfo.mV2ApiPath);

        // Caching is turned off before dispatch, so the submission is fetched without Volley's
        // cache.
        submissionFeedRequest.setShouldCache(false);
        submissionFeedRequest.dispatch();
    }

    public <T> void fetchAssistantData(String url, Response.Listener<T> listener, ApiErrorListener errorListener,
                                         String method, Class<T> classType, Map<String, String> params, String body) {
        String authToken      =  StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance());
        String assistantUrl   =  mServiceInfo.mAssistantServerPrefix + url;

        // A null, empty or whitespace-only method falls back to GET, because isNotBlank is false
        // for all three.
        ApiRequest.Builder builder = new ApiRequest.Builder(assistantUrl, StringUtils.isNotBlank(method) ? ApiServiceUtil.httpMethodCode(method) : Request.Method.GET);

        // Params and body are set only when non-null, so either can be omitted independently.
        if (params != null) {
            builder.setParams(params);
        }
        if (body != null) {
            builder.setBody(body);
        }

        builder.setResponseClass(classType)
                .setSessionId(authToken)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(assistantUrl)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }
}
