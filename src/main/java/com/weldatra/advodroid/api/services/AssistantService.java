/*
 * Sends the assistant feature's requests: search, service lists, inbox, landing-card data, command
 * lists and generic typed fetches. Most methods take a relative apiPath, add it to
 * mServiceInfo.mAssistantServerPrefix, attach the current session id read from StateManager and
 * send a Volley-backed ApiRequest whose result reaches the caller's listener. For these, the
 * request path itself is the tag. searchAssistant and fetchAssistantDataWithOptions let the caller
 * choose the HTTP method by name and supply a body, defaulting to GET; the inbox call builds its
 * own path from the stored program id.
 */
package com.weldatra.advodroid.api.services;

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
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.assistant.AssistantAllCommandsResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantLandingCardDataResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantServicesResponse;
import com.weldatra.advodroid.util.ApiServiceUtil;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Every method depends on the prefixes in the inherited mServiceInfo, which the constructor
 * stores; none keeps state between calls.
 */
public class AssistantService extends BaseService {

    public AssistantService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    public void searchAssistant(String query, String apiPath, String apiHttpMethod, String body, String context,
                                Response.Listener<AssistantResponse> responseListener,  ApiErrorListener errorListener) {

        // Search can take longer than the default timeout
        DefaultRetryPolicy searchRetryPolicy = new DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // Search reads the session id with StateManager.getSessionId(), as getAssistantInbox does,
        // whereas the other methods read it through the application context.
        String oldSessionId = StateManager.getSessionId();
        String programId = AppStateManger.getCurrentProgramId();

        String basePath = mServiceInfo.mAssistantServerPrefix;
        String restOfPath = apiPath;
        String path = basePath + restOfPath;
        // The tag adds "search" and the current program id to the path; with apiPath "search" and
        // program 7 it is prefix + "search" + "search" + "7".
        String apiCallPath = path +  "search" + programId;

        JsonObject postBodyObject = new JsonObject();
        // A blank query is left out of the default body, while context falls back to "assistant";
        // query "hours" with no context gives {"query":"hours","context":"assistant"}.
        if (StringUtils.isNotBlank(query)) {
            postBodyObject.addProperty("query", query);
        }
        postBodyObject.addProperty("context", StringUtils.isNotBlank(context) ? context : "assistant");

        ApiRequest.Builder<AssistantResponse> apiRequestBuilder =
                new ApiRequest.Builder<>(path, StringUtils.isNotBlank(apiHttpMethod) ? ApiServiceUtil.httpMethodCode(apiHttpMethod) : Request.Method.GET);
        // A non-blank body from the caller replaces the built JSON completely, so query and
        // context are then not sent unless the caller's body contains them.
        apiRequestBuilder.setBody(StringUtils.isNotBlank(body) ? body : JsonUtil.toJson(postBodyObject));
        apiRequestBuilder.setRetryPolicy(searchRetryPolicy);
        apiRequestBuilder.setResponseClass(AssistantResponse.class);

        apiRequestBuilder.setSessionId(oldSessionId);
        apiRequestBuilder.setListener(responseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setTag(apiCallPath);
        apiRequestBuilder.setBasePath(mServiceInfo.mV1ApiPath);
        apiRequestBuilder.send();
    }

    /**
     * Plain GET of prefix + apiPath with no parameters or body; apiPath is not checked here, so a
     * blank value requests the prefix itself.
     */
    public void getAssistantServices(String apiPath, Response.Listener<AssistantServicesResponse> searchResultsResponseListener,
                                     ApiErrorListener errorListener) {
        String oldSessionId = StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance());
        String basePath = mServiceInfo.mAssistantServerPrefix;
        String restOfPath = apiPath;
        String path = basePath + restOfPath;
        ApiRequest.Builder<AssistantServicesResponse> apiRequestBuilder =
                new ApiRequest.Builder<>(path, Request.Method.GET);
        apiRequestBuilder.setResponseClass(AssistantServicesResponse.class);
        apiRequestBuilder.setSessionId(oldSessionId);
        apiRequestBuilder.setListener(searchResultsResponseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setTag(path);
        apiRequestBuilder.setBasePath(mServiceInfo.mV1ApiPath);
        apiRequestBuilder.send();
    }

    public void getAssistantResponse(String apiPath, Response.Listener<AssistantResponse> responseListener,
                                     ApiErrorListener errorListener) {

        // A blank apiPath ends the call silently: nothing is sent and neither listener runs.
        if (StringUtils.isBlank(apiPath)) return;

        String oldSessionId = StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance());
        String basePath = mServiceInfo.mAssistantServerPrefix;
        String restOfPath = apiPath;
        String path = basePath + restOfPath;
        ApiRequest.Builder<AssistantResponse> apiRequestBuilder =
                new ApiRequest.Builder<>(path, Request.Method.GET);
        apiRequestBuilder.setResponseClass(AssistantResponse.class);
        apiRequestBuilder.setSessionId(oldSessionId);
        apiRequestBuilder.setListener(responseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setTag(path);
        apiRequestBuilder.setBasePath(mServiceInfo.mV1ApiPath);
        apiRequestBuilder.send();
    }

    /**
     * additionalParams is handed to the builder unchanged, including when null; only
     * fetchAssistantDataWithOptions checks for null first.
     */
    public void getAssistantList(String apiPath, Response.Listener<AssistantListResponse> responseListener,
                                 ApiErrorListener errorListener, Map<String, String> additionalParams) {

        String oldSessionId = StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance());
        String basePath = mServiceInfo.mAssistantServerPrefix;
        String restOfPath = apiPath;
        String path = basePath + restOfPath;

        ApiRequest.Builder<AssistantListResponse> apiRequestBuilder =
                new ApiRequest.Builder<>(path, Request.Method.GET);
        apiRequestBuilder.setResponseClass(AssistantListResponse.class);
        apiRequestBuilder.setParams(additionalParams);
        apiRequestBuilder.setSessionId(oldSessionId);
        apiRequestBuilder.setListener(responseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setTag(path);
        apiRequestBuilder.setBasePath(mServiceInfo.mV1ApiPath);
        apiRequestBuilder.send();
    }

    /**
     * Same flow as getAssistantList, differing only in the class the response is parsed into.
     */
    public void getLandingCardData(String apiPath, Response.Listener<AssistantLandingCardDataResponse> responseListener,
                                   ApiErrorListener errorListener, Map<String, String> additionalParams) {

        String oldSessionId = StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance());
        String basePath = mServiceInfo.mAssistantServerPrefix;
        String restOfPath = apiPath;
        String path = basePath + restOfPath;

        ApiRequest.Builder<AssistantLandingCardDataResponse> apiRequestBuilder =
                new ApiRequest.Builder<>(path, Request.Method.GET);
        apiRequestBuilder.setResponseClass(AssistantLandingCardDataResponse.class);
        apiRequestBuilder.setParams(additionalParams);
        apiRequestBuilder.setSessionId(oldSessionId);
        apiRequestBuilder.setListener(responseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setTag(path);
        apiRequestBuilder.setBasePath(mServiceInfo.mV1ApiPath);
        apiRequestBuilder.send();
    }

    /**
     * Generic form of the GET calls above: responseModel decides the type the response is parsed
     * into, so the listener's type must match that class.
     */
    public <T> void fetchAssistantData(String apiPath, Response.Listener<T> responseListener,
                                       ApiErrorListener errorListener, Class<T> responseModel, Map<String, String> additionalParams) {

        String oldSessionId = StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance());
        String basePath = mServiceInfo.mAssistantServerPrefix;
        String restOfPath = apiPath;
        String path = basePath + restOfPath;

        ApiRequest.Builder<T> apiRequestBuilder =
                new ApiRequest.Builder<>(path, Request.Method.GET);
        apiRequestBuilder.setResponseClass(responseModel);
        apiRequestBuilder.setParams(additionalParams);
        apiRequestBuilder.setSessionId(oldSessionId);
        apiRequestBuilder.setListener(responseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setTag(path);
        apiRequestBuilder.setBasePath(mServiceInfo.mV1ApiPath);
        apiRequestBuilder.send();
    }

    public <T> void fetchAssistantDataWithOptions(String apiPath,
                                                  Response.Listener<T> responseListener,
                                                  ApiErrorListener errorListener,
                                                  String apiHttpMethod,
                                                  Class<T> responseModel,
                                                  Map<String, String> additionalParams,
                                                  String body) {

        String oldSessionId = StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance());
        String basePath = mServiceInfo.mAssistantServerPrefix;
        String restOfPath = apiPath;
        String path = basePath + restOfPath;

        ApiRequest.Builder<T> apiRequestBuilder =
                new ApiRequest.Builder<>(path, StringUtils.isNotBlank(apiHttpMethod) ? ApiServiceUtil.httpMethodCode(apiHttpMethod) : Request.Method.GET);
        // Parameters and body are set only when non-null, so passing null leaves the builder's own
        // defaults in place; a non-null but empty body is still set.
        if (additionalParams!=null) {
            apiRequestBuilder.setParams(additionalParams);
        }

        if (body!=null) {
            apiRequestBuilder.setBody(body);
        }
        apiRequestBuilder.setResponseClass(responseModel);
        apiRequestBuilder.setSessionId(oldSessionId);
        apiRequestBuilder.setListener(responseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setTag(path);
        apiRequestBuilder.setBasePath(mServiceInfo.mV1ApiPath);
        apiRequestBuilder.send();
    }


    /**
     * Uses no parameters or body; the method code is looked up from the name "GET" through
     * ApiServiceUtil instead of using the Volley constant directly.
     */
    public void getAllCommands(String apiPath, Response.Listener<AssistantAllCommandsResponse> responseListener,
                               ApiErrorListener errorListener ) {

        String oldSessionId = StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance());
        String basePath = mServiceInfo.mAssistantServerPrefix;
        String restOfPath = apiPath;
        String path = basePath + restOfPath;

        ApiRequest.Builder<AssistantAllCommandsResponse> apiRequestBuilder =
                new ApiRequest.Builder<>(path, ApiServiceUtil.httpMethodCode("GET"));
        apiRequestBuilder.setResponseClass(AssistantAllCommandsResponse.class);
        apiRequestBuilder.setSessionId(oldSessionId);
        apiRequestBuilder.setListener(responseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setTag(path);
        apiRequestBuilder.setBasePath(mServiceInfo.mV1ApiPath);
        apiRequestBuilder.send();
    }

    /**
     * Builds its own path from the stored current program id instead of taking apiPath;
     * String.format writes a null id as "null", giving "programs/null/assistant/inbox".
     */
    public void getAssistantInbox(Response.Listener<AssistantListResponse> responseListener, ApiErrorListener errorListener) {

        String oldSessionId = StateManager.getSessionId();
        String programId = AppStateManger.getCurrentProgramId();

        String basePath = mServiceInfo.mAssistantServiceApiPrefix;
        String restOfPath = String.format("programs/%s/assistant/inbox", programId);

        String path = basePath + restOfPath;
        ApiRequest.Builder<AssistantListResponse> apiRequestBuilder =
                new ApiRequest.Builder<>(path, ApiServiceUtil.httpMethodCode("GET"));
        apiRequestBuilder.setResponseClass(AssistantListResponse.class);
        apiRequestBuilder.setSessionId(oldSessionId);
        apiRequestBuilder.setListener(responseListener);
        apiRequestBuilder.setErrorListener(errorListener);
        apiRequestBuilder.setTag(path);
        apiRequestBuilder.setBasePath(mServiceInfo.mV1ApiPath);
        apiRequestBuilder.send();
    }
}
