/*
 * Sends the app's program, session, push-device, policy, channel and bootstrap requests to the
 * backend and hands each result to the caller's listeners. Every public method follows one
 * pattern: it joins a URL prefix from the inherited mServiceInfo with a resource path, attaches
 * query parameters or a JSON body and an optional session id, and fires the request with send().
 * Results never return from the method; they arrive later through the success listener or the
 * ApiErrorListener. Some calls read the program id or session id from static state managers
 * instead of taking them as arguments, so that state must be set before those calls.
 */
package com.weldatra.advodroid.api.services;

import androidx.lifecycle.LifecycleOwner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.LifeCycleAwareApiRequest;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.BootStrapResponse;
import com.weldatra.advodroid.api.model.ContentChannelsResponse;
import com.weldatra.advodroid.api.model.PoliciesResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapResponseRedux;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.model.PushNotificationRequestResponse;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.network.WebUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Has no fields of its own; every method reads its URL prefixes from mServiceInfo, so the
 * ServiceInfo given to the constructor decides which server and API versions all requests go to.
 */
public class AdminService extends BaseService {

    public AdminService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    public void registerPushNotificationDevice(String sessionToken, PushNotificationRequestResponse optInRequest,
                                               Response.Listener<PushNotificationRequestResponse> responseListener,
                                               ApiErrorListener errorListener) {

        // Built on the v1 prefix: with a prefix P the request goes to P +
        // "push_notification_devices", and the opt-in object is serialized by JsonUtil as the POST
        // body.
        String basePath = mServiceInfo.mV1ApiPath;
        String restOfPath = "push_notification_devices";
        String path = basePath + restOfPath;
        // The tag is the request path with a fixed suffix appended, here the resource name a
        // second time. It labels the request for the builder and is never used as the URL.
        String apiCallPath = path + "push_notification_devices";
        ApiRequest.Builder<PushNotificationRequestResponse> apiRequestBuilder =
                new ApiRequest.Builder<>(path,
                        Request.Method.POST);
        apiRequestBuilder.setBody(JsonUtil.toJson(optInRequest));
        apiRequestBuilder.setResponseClass(PushNotificationRequestResponse.class);
        // The caller's session token is attached here rather than one read from StateManager, so
        // the token passed in decides which session registers the device.
        apiRequestBuilder.setSessionId(sessionToken);
        apiRequestBuilder.setListener(responseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setTag(apiCallPath);
        apiRequestBuilder.setBasePath(mServiceInfo.mV1ApiPath);
        apiRequestBuilder.send();

    }


    /**
     * Issues a PUT to v2 program_memberships/{programId} with jsonData sent as given, without
     * parsing or checking it. The programId is not checked either; in Java's string concatenation
     * a null becomes the text "null" in the path.
     */
    public void requestProgramMembership(String sessionToken, String programId, String jsonData,
                                          Response.Listener<ProgramMembershipRequestResponse> responseListener,
                                          ApiErrorListener errorListener) {
        String basePath = mServiceInfo.mV2ApiPath;
        String restOfPath = "program_memberships/" + programId;
        String path = basePath + restOfPath;
        String apiCallPath = path + "programs";
        ApiRequest.Builder<ProgramMembershipRequestResponse> apiRequestBuilder =
                new ApiRequest.Builder<>(path, Request.Method.PUT);
        apiRequestBuilder.setBody(jsonData);
        apiRequestBuilder.setResponseClass(ProgramMembershipRequestResponse.class);
        apiRequestBuilder.setListener(responseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setSessionId(sessionToken);
        apiRequestBuilder.setTag(apiCallPath);
        apiRequestBuilder.setBasePath(mServiceInfo.mV1ApiPath);
        apiRequestBuilder.send();

    }

    /**
     * Takes no program id argument: it reads the stored one from AppStateManger, so unregistering
     * targets whatever program is current at call time. The DELETE has no body and no response
     * class, and the listener is typed to String.
     */
    public void unregisterPushNotificationDevice(String sessionToken,
                                                 Response.Listener<String> responseListener,
                                                 ApiErrorListener errorListener) {
        String programId = AppStateManger.getProgramId();
        String basePath = mServiceInfo.mV2ApiPath;
        String restOfPath = "programs/" + programId + "/push_notification_devices";
        String path = basePath + restOfPath;
        String apiCallPath = path + "push_notification_devices";
        ApiRequest.Builder<String> apiRequestBuilder =
                new ApiRequest.Builder<>(path, Request.Method.DELETE);
        apiRequestBuilder.setSessionId(sessionToken);
        apiRequestBuilder.setListener(responseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setTag(apiCallPath);
        apiRequestBuilder.setBasePath(mServiceInfo.mV1ApiPath);
        apiRequestBuilder.send();
    }


    /**
     * Looks up a program anonymously, with no session id, by sending org_slug and program_slug as
     * request parameters to v2 "programs". The lookups by app identifier and by domain hit the
     * same URL and differ only in these parameters.
     */
    public void getProgramBySlug(String organizationSlug, String programSlug,
                                 Response.Listener<ProgramResponse> responseListener,
                                 ApiErrorListener errorListener) {

        Map<String, String> additionalParams = new HashMap<>();
        additionalParams.put("org_slug", organizationSlug);
        additionalParams.put("program_slug", programSlug);

        String basePath = mServiceInfo.mV2ApiPath;
        String restOfPath = "programs";
        String path = basePath + restOfPath;
        String apiCallPath = path + "programs";
        ApiRequest.Builder<ProgramResponse> apiRequestBuilder =
                new ApiRequest.Builder<>(path, Request.Method.GET);
        apiRequestBuilder.setParams(additionalParams);
        apiRequestBuilder.setResponseClass(ProgramResponse.class);
        apiRequestBuilder.setListener(responseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setTag(apiCallPath);
        apiRequestBuilder.setBasePath(mServiceInfo.mV2ApiPath);
        apiRequestBuilder.send();

    }


    /**
     * Reads the program id from AppStateManger, so the policies fetched belong to the stored
     * program; with a program id of 7 the path is P + "programs/7/policies" on the v1 prefix.
     */
    public void getPolicies(String sessionToken,
                            Response.Listener<PoliciesResponse> responseListener,
                            ApiErrorListener errorListener) {

        String programId = AppStateManger.getProgramId();
        String basePath = mServiceInfo.mV1ApiPath;
        String restOfPath = "programs/" + programId + "/policies";
        String path = basePath + restOfPath;
        String apiCallPath = path + "policies";
        ApiRequest.Builder<PoliciesResponse> apiRequestBuilder =
                new ApiRequest.Builder<>(path,
                        Request.Method.GET);

        apiRequestBuilder.setResponseClass(PoliciesResponse.class);
        apiRequestBuilder.setSessionId(sessionToken);
        apiRequestBuilder.setListener(responseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setTag(apiCallPath);
        apiRequestBuilder.setBasePath(mServiceInfo.mV1ApiPath);
        apiRequestBuilder.send();

    }

    /**
     * Resolves the program for this app build from its identifier and platform. The extra
     * resolution value "xxlarge" is always sent, so the response is requested at that size
     * regardless of the device.
     */
    public void getProgramByAppIdentifier(String appIdentifier,
                                          String platform,
                                          Response.Listener<ProgramResponse> responseListener,
                                          ApiErrorListener errorListener) {
        Map<String, String> additionalParams = new HashMap<>();
        additionalParams.put("app_identifier", appIdentifier);
        additionalParams.put("platform", platform);
        additionalParams.put("resolution", "xxlarge");

        String basePath = mServiceInfo.mV2ApiPath;
        String restOfPath = "programs";
        String path = basePath + restOfPath;
        String apiCallPath = path + "programs";
        ApiRequest.Builder<ProgramResponse> apiRequestBuilder =
                new ApiRequest.Builder<>(path, Request.Method.GET);
        apiRequestBuilder.setParams(additionalParams);
        apiRequestBuilder.setResponseClass(ProgramResponse.class);
        apiRequestBuilder.setListener(responseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setTag(apiCallPath);
        apiRequestBuilder.setBasePath(mServiceInfo.mV2ApiPath);
        apiRequestBuilder.send();
    }

    public void getProgramMembership(String accessToken,
                                     String programId,
                                     Response.Listener<ProgramMembershipResponse> responseListener,
                                     ApiErrorListener errorListener) {
        // A blank, empty or null programId ends the call at once: no request is made and neither
        // listener is ever called, so callers waiting on a response get nothing.
        if (StringUtils.isBlank(programId)) {
            return;
        }

        Map<String, String> additionalParams = new HashMap<>();
        additionalParams.put("program_id", programId);

        String basePath = mServiceInfo.mV2ApiPath;
        String restOfPath = "program_memberships";
        String path = basePath + restOfPath;
        String apiCallPath = path + "programs";
        ApiRequest.Builder<ProgramMembershipResponse> apiRequestBuilder =
                new ApiRequest.Builder<>(path, Request.Method.GET);
        apiRequestBuilder.setParams(additionalParams);
        apiRequestBuilder.setResponseClass(ProgramMembershipResponse.class);
        apiRequestBuilder.setListener(responseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setSessionId(accessToken);
        apiRequestBuilder.setTag(apiCallPath);
        apiRequestBuilder.setBasePath(mServiceInfo.mV2ApiPath);
        apiRequestBuilder.send();
    }

    /**
     * Unlike the builder-based calls, this one uses LifeCycleAwareApiRequest bound to
     * pLifecycleOwner, so the request is tied to that owner's lifecycle. That constructor takes a
     * finished URL, which is why the query parameters are merged into the path first.
     */
    public void getProgramById(final LifecycleOwner pLifecycleOwner,
                               String accessToken,
                               String programId,
                               Response.Listener<ProgramResponse> responseListener,
                               ApiErrorListener errorListener) {
        String basePath = mServiceInfo.mV2ApiPath;
        String restOfPath = "programs/" + programId;
        String path = basePath + restOfPath;

        Map<String, String> params = new HashMap<>();
        params.put("resolution", "xxlarge");
        // WebUtils adds resolution=xxlarge to the URL itself; for a program id of 42 the request
        // URL is the v2 prefix + "programs/42" with that query added, and the tag is that whole
        // URL + "programs".
        path = WebUtils.appendQueryParams(path, params);
        final LifeCycleAwareApiRequest<ProgramResponse> memberGroupChannelsRequest = new LifeCycleAwareApiRequest<>(pLifecycleOwner, path, null, ProgramResponse.class, JsonUtil.getGson(),
                accessToken, responseListener, errorListener, Request.Method.GET, path + "programs", mServiceInfo.mV2ApiPath);
        // The immediate-send flag is switched off before send() is called; both steps are needed
        // in this order for each lifecycle-aware request here.
        memberGroupChannelsRequest.setSendImmediately(false);
        memberGroupChannelsRequest.send();
    }

    /**
     * Third anonymous program lookup on v2 "programs", keyed only by the domain parameter; no
     * session id is attached.
     */
    public void getProgramByDomain(String domain, Response.Listener<ProgramResponse> responseListener,
                                   ApiErrorListener errorListener) {
        Map<String, String> additionalParams = new HashMap<>();
        additionalParams.put("domain", domain);

        String basePath = mServiceInfo.mV2ApiPath;
        String restOfPath = "programs";
        String path = basePath + restOfPath;
        String apiCallPath = path + "programs";
        ApiRequest.Builder<ProgramResponse> apiRequestBuilder =
                new ApiRequest.Builder<>(path, Request.Method.GET);
        apiRequestBuilder.setParams(additionalParams);
        apiRequestBuilder.setResponseClass(ProgramResponse.class);
        apiRequestBuilder.setListener(responseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setTag(apiCallPath);
        apiRequestBuilder.setBasePath(mServiceInfo.mV2ApiPath);
        apiRequestBuilder.send();
    }

    public void getContentChannels(String accessToken, String programId, Response.Listener<ContentChannelsResponse> channelsResponseListener,
                                   ApiErrorListener errorListener) {
        // Same early exit as getProgramMembership: a blank program id sends nothing and calls no
        // listener.
        if (StringUtils.isBlank(programId)) return;
        Map<String, String> additionalParams = new HashMap<>();
        additionalParams.put("program_id", programId);

        String basePath = mServiceInfo.mV2ApiPath;
        String restOfPath = "content_channels";
        String path = basePath + restOfPath;
        String apiCallPath = path + "content_channels";
        ApiRequest.Builder<ContentChannelsResponse> apiRequestBuilder =
                new ApiRequest.Builder<>(path, Request.Method.GET);
        apiRequestBuilder.setParams(additionalParams);
        apiRequestBuilder.setResponseClass(ContentChannelsResponse.class);
        apiRequestBuilder.setListener(channelsResponseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setSessionId(accessToken);
        apiRequestBuilder.setTag(apiCallPath);
        apiRequestBuilder.setBasePath(mServiceInfo.mV2ApiPath);
        apiRequestBuilder.send();
    }

    /**
     * Logs a session out with a POST whose data goes in request parameters, not a body. program_id
     * and app_identifier are always put in the map, even when null, while program_ids is added
     * only when it holds non-blank text, so an empty list of extra programs is left out entirely.
     */
    public void logoutSession(String appIdentifierLogout, String programIdToLogoutFrom, String sessionId, String programIds, Response.Listener<String> stringResponseListener,
                              ApiErrorListener mSessionLogoutErrorListener) {

        String basePath = mServiceInfo.mV2ApiPath;
        String restOfPath = "sessions/logout";
        String path = basePath + restOfPath;
        Map<String, String> additionalParams = new HashMap<>();
        additionalParams.put("program_id", programIdToLogoutFrom);
        additionalParams.put("app_identifier", appIdentifierLogout);
        if (StringUtils.isNotBlank(programIds)) {
            additionalParams.put("program_ids", programIds);
        }
        String apiCallPath = path + "sessions";
        ApiRequest.Builder<String> apiRequestBuilder =
                new ApiRequest.Builder<>(path, Request.Method.POST);
        apiRequestBuilder.setParams(additionalParams);
        apiRequestBuilder.setListener(stringResponseListener);
        apiRequestBuilder.setErrorListener(mSessionLogoutErrorListener);
        // The session being ended comes from the sessionId argument, not from StateManager, so a
        // caller can log out a session other than the stored one.
        apiRequestBuilder.setSessionId(sessionId);
        apiRequestBuilder.setTag(apiCallPath);
        apiRequestBuilder.setBasePath(mServiceInfo.mV1ApiPath);
        apiRequestBuilder.send();


    }

    /**
     * Asks the v2 "bootstrap/detect" endpoint which setup applies to this app identifier and
     * platform. The session token argument is null, so no session is attached, and the parameters
     * are put straight into the URL as in getProgramById.
     */
    public void detectBootstrap(String appIdentifier, String platform, final LifecycleOwner pLifecycleOwner,
                                Response.Listener<BootStrapResponse> detectBootstrapResponseListener,
                                ApiErrorListener apiErrorListener) {

        Map<String, String> additionalParams = new HashMap<>();
        additionalParams.put("app_identifier", appIdentifier);
        additionalParams.put("platform", platform);
        String path = WebUtils.appendQueryParams(mServiceInfo.mV2ApiPath + "bootstrap/detect",
                additionalParams);
        LifeCycleAwareApiRequest<BootStrapResponse> apiRequest = new LifeCycleAwareApiRequest<>(pLifecycleOwner, path, null, BootStrapResponse.class, JsonUtil.getGson(),
                null, detectBootstrapResponseListener, apiErrorListener, Request.Method.GET, path + "programs", mServiceInfo.mV2ApiPath);
        apiRequest.setSendImmediately(false);
        apiRequest.send();
    }

    /**
     * Generic program lookup where the caller picks both the relative URL under mServiceApiPrefix
     * and the parameter name. For example, apiParam "domain" with programUrl V sends a GET to
     * mServiceApiPrefix + url with domain=V appended to the query.
     */
    public void getProgramByParam(String url,
                                  String apiParam,
                                  String programUrl,
                                  final LifecycleOwner pLifecycleOwner,
                                  Response.Listener<ProgramResponse> responseListener,
                                  ApiErrorListener errorListener) {
        Map<String, String> additionalParams = new HashMap<>();
        additionalParams.put(apiParam, programUrl);

        String path = WebUtils.appendQueryParams(mServiceInfo.mServiceApiPrefix + url, additionalParams);

        LifeCycleAwareApiRequest<ProgramResponse> getProgramByDomainRequest =
        new LifeCycleAwareApiRequest<>(pLifecycleOwner, path, null, ProgramResponse.class, JsonUtil.getGson(),
                                     null, responseListener, errorListener, Request.Method.GET, path + "programs", mServiceInfo.mServiceApiPrefix);
        // Volley's DefaultRetryPolicy takes a timeout in ms, a maximum retry count and a backoff
        // multiplier. With a maximum of -1, the first retry check compares a count of 1 against -1
        // and fails, so any error goes straight to errorListener without a second attempt.
        getProgramByDomainRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0F));
        getProgramByDomainRequest.setSendImmediately(false);
        getProgramByDomainRequest.send();

    }


    /**
     * Opens a session for the stored program with a PUT to v2 "sessions". The session id sent is
     * the one StateManager reads from the application context, not a parameter, and the reply is
     * handed back as a raw String.
     */
    public void createSession(boolean isAutoLoginEnabled, Response.Listener<String> stringResponseListener, ApiErrorListener mSessionErrorListener) {

        WeldaTraApplication weldaTraApplication = WeldaTraApplication.getInstance();
        String basePath = mServiceInfo.mV2ApiPath;
        String restOfPath = "sessions";
        String path = basePath + restOfPath;
        String apiCallPath = path + "sessions";

        JsonObject authenticationObject = new JsonObject();

        // The JSON body holds two fields: program_id from AppStateManger and "protected", which
        // carries isAutoLoginEnabled; for auto-login on and program 7 it is
        // {"program_id":"7","protected":true}.
        authenticationObject.addProperty("program_id",
                AppStateManger.getProgramId());
        authenticationObject.addProperty("protected", Boolean.valueOf(isAutoLoginEnabled));
        ApiRequest.Builder<String> apiRequestBuilder =
                new ApiRequest.Builder<>(path, Request.Method.PUT);
        apiRequestBuilder.setBody(JsonUtil.toJson(authenticationObject));
        apiRequestBuilder.setListener(stringResponseListener);
        apiRequestBuilder.setResponseClass(String.class);
        apiRequestBuilder.setSessionId(StateManager.getSessionIdFromContext(weldaTraApplication));
        apiRequestBuilder.setErrorListener(mSessionErrorListener);
        apiRequestBuilder.setTag(apiCallPath);
        apiRequestBuilder.setBasePath(mServiceInfo.mV2ApiPath);
        apiRequestBuilder.send();
    }

    /**
     * Fetches specific channels: channelIds goes out unchanged as a single "ids" parameter beside
     * program_id. Unlike getContentChannels there is no blank check, so a request is sent even
     * with an empty or null program id.
     */
    public void getContentChannelsByIds(String accessToken, String programId, String channelIds, Response.Listener<ContentChannelsResponse> channelsResponseListener,
                                        ApiErrorListener errorListener) {
        Map<String, String> additionalParams = new HashMap<>();
        additionalParams.put("program_id", programId);
        additionalParams.put("ids", channelIds);

        String basePath = mServiceInfo.mV2ApiPath;
        String restOfPath = "content_channels";
        String path = basePath + restOfPath;
        String apiCallPath = path + "content_channels";
        ApiRequest.Builder<ContentChannelsResponse> apiRequestBuilder =
                new ApiRequest.Builder<>(path, Request.Method.GET);
        apiRequestBuilder.setParams(additionalParams);
        apiRequestBuilder.setResponseClass(ContentChannelsResponse.class);
        apiRequestBuilder.setListener(channelsResponseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setSessionId(accessToken);
        apiRequestBuilder.setTag(apiCallPath);
        apiRequestBuilder.setBasePath(mServiceInfo.mV2ApiPath);
        apiRequestBuilder.send();
    }


    /**
     * Uses getCurrentProgramId, a different accessor from the getProgramId used by the other
     * methods here, and the assistant service prefix rather than a versioned API path. With
     * program 7 the URL is that prefix + "programs/7/assistant/bootstrap", and the session id
     * comes from the application context.
     */
    public void getAssistantBootstrap(Response.Listener<AssistantBootStrapResponseRedux> assistantBootStrapResponseListener,
                                      ApiErrorListener mBootstrapErrorListener) {
        String programId = AppStateManger.getCurrentProgramId();
        String restOfUrl = "programs/" + programId;


        String basePath = mServiceInfo.mAssistantServiceApiPrefix;
        String restOfPath = restOfUrl + "/assistant/bootstrap";
        String path = basePath + restOfPath;
        String apiCallPath = path + "assistant";
        ApiRequest.Builder<AssistantBootStrapResponseRedux> apiRequestBuilder =
                new ApiRequest.Builder<>(path, Request.Method.GET);
        apiRequestBuilder.setResponseClass(AssistantBootStrapResponseRedux.class);
        apiRequestBuilder.setListener(assistantBootStrapResponseListener);
        apiRequestBuilder.setErrorListener(mBootstrapErrorListener);
        apiRequestBuilder.setSessionId(StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance()));
        apiRequestBuilder.setTag(apiCallPath);
        apiRequestBuilder.setBasePath(mServiceInfo.mAssistantServiceApiPrefix);
        apiRequestBuilder.send();
    }


}
