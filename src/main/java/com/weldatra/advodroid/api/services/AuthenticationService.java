/*
 * Sends the app's authentication requests: discovery of the available flows, the flow for a
 * program, sign-up, password change and reset, email confirmation, session validation, onboarding
 * authorization and invite validation. Each method builds a URL from one of the mServiceInfo path
 * prefixes and a tag made from that URL plus a fixed suffix. It adds either query parameters or a
 * JSON body, then sends the request so the parsed result reaches the caller's listener or error
 * listener. Two methods go through LifeCycleAwareApiRequest with a LifecycleOwner, and the rest
 * use ApiRequest.Builder. Session and program come from the caller in some methods and from
 * StateManager, through the application instance, in others.
 */
package com.weldatra.advodroid.api.services;

import androidx.lifecycle.LifecycleOwner;

import com.android.volley.DefaultRetryPolicy;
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
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.model.ValidateInivteResponse;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.network.WebUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Creates, validates, and manages authentication flows.
 */
public class AuthenticationService extends BaseService {

    /**
     * Passes the service info to BaseService; every request method below reads its path prefixes
     * from mServiceInfo.
     */
    public AuthenticationService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /**
     * Requests the authentication flow available for a program.
     */
    public void requestAuthentication(LifecycleOwner owner, String program,
            Response.Listener<AuthenticationFlowResponse> listener, ApiErrorListener errorListener) {
        // HashMap accepts a null value, so a null program is not rejected here.
        Map<String, String> params = new HashMap<String, String>();
        params.put("program", program);

        // The tag repeats the endpoint name: with prefix P the URL path is P + "authentications"
        // and the tag is P + "authenticationsauthentications". The tag is handed to the request
        // together with the base path.
        final String apiTag = mServiceInfo.mV1ApiPath + "authentications";
        final String versionedApiTag = apiTag + "authentications";

        // Unlike the builder-based methods, which pass their map through setParams, this request
        // gets its parameters already appended to the URL by WebUtils.
        final String fetchContentUrl = WebUtils.appendQueryParams(apiTag, params);

        LifeCycleAwareApiRequest<AuthenticationFlowResponse> request = new LifeCycleAwareApiRequest<>(
                owner, fetchContentUrl, null, AuthenticationFlowResponse.class,
                JsonUtil.getGson(), null, listener, errorListener, Request.Method.GET, versionedApiTag,
                mServiceInfo.mV1ApiPath);
        // Turns off Volley's response cache for this request, so a stored flow response is not
        // replayed.
        request.setShouldCache(false);

        request.send();
    }

    /**
     * The reset token is concatenated into the path as given, and the program goes through
     * setParams. No session id is set, unlike requestCurrentPasswordReset, which attaches the
     * current session.
     */
    public void requestPasswordReset(String token, String program,
            Response.Listener<AuthenticationFlowResponse> listener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("program", program);

        final String apiTag = mServiceInfo.mV1ApiPath + "authentications/password_resets/" + token;
        final String versionedApiTag = apiTag + "programs";

        new ApiRequest.Builder<AuthenticationFlowResponse>
                (apiTag, Request.Method.GET)
                .setParams(params)
                .setResponseClass(AuthenticationFlowResponse.class)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(versionedApiTag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    /**
     * Posts the program string itself as the raw body, not wrapped in JSON, along with the
     * caller's session id. No response class is set, and the listener receives a String.
     */
    public void authorizeOnboarding(String sessionId, String program,
            Response.Listener<String> listener, ApiErrorListener errorListener) {
        final String apiTag = mServiceInfo.mV1ApiPath + "authorizations/onboarding";
        final String versionedApiTag = apiTag + "programs";

        new ApiRequest.Builder<String>(apiTag, Request.Method.POST)
                .setBody(program)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(versionedApiTag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    /**
     * The caller's endpoint is appended to mServiceApiPrefix, which is also the base path here.
     * changePassword and resetPasswordWithToken pair the same prefix with mV1ApiPath as the base
     * path.
     */
    public void signUp(String program, String email, String password, boolean isTermsAndConditionsAccepted,
                       String apiEndpoint, Response.Listener<AuthenticationResponse> listener,
                       ApiErrorListener errorListener) {
        final String apiTag = mServiceInfo.mServiceApiPrefix + apiEndpoint;
        final String versionedApiTag = apiTag + "programs";

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("program", program);
        // String.valueOf turns the flag into the text "true" or "false", so the body carries a
        // JSON string rather than a JSON boolean.
        jsonObject.addProperty("t_and_c", String.valueOf(isTermsAndConditionsAccepted));

        // isNotBlank is false for null, empty and whitespace-only input, so such an email or
        // password is left out of the body. A kept email is stripped of leading and trailing
        // whitespace, while a kept password is sent unchanged.
        if (StringUtils.isNotBlank(email)) {
            jsonObject.addProperty("email", StringUtils.strip(email));
        }

        if (StringUtils.isNotBlank(password)) {
            jsonObject.addProperty("password", password);
        }

        // DefaultRetryPolicy takes an initial timeout in milliseconds, a maximum retry count and a
        // backoff multiplier. After the first failure Volley's retry count becomes 1, which
        // already exceeds the maximum of -1, so a failed request is reported without being resent.
        // The same policy appears in changePassword, resetPasswordWithToken and validateSession.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                0,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        new ApiRequest.Builder<AuthenticationResponse>
                (apiTag, Request.Method.POST)
                .setBody(JsonUtil.toJson(jsonObject))
                .setResponseClass(AuthenticationResponse.class)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryPolicy(retryPolicy)
                .setTag(versionedApiTag)
                .setBasePath(mServiceInfo.mServiceApiPrefix)
                .send();
    }

    public void changePassword(String program, String password, String oldPassword, String apiEndpoint,
            Response.Listener<AuthenticationResponse> listener, ApiErrorListener errorListener) {
        // No field is checked for blank here. Gson's addProperty stores a null string as JSON
        // null, so a null old password still appears as a key.
        JsonObject passwordModelJson = new JsonObject();
        passwordModelJson.addProperty("program", program);
        passwordModelJson.addProperty("password", password);
        passwordModelJson.addProperty("old_password", oldPassword);

        final String apiTag = mServiceInfo.mServiceApiPrefix + apiEndpoint;
        final String versionedApiTag = apiTag + "programs";

        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                0,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        new ApiRequest.Builder<AuthenticationResponse>
                (apiTag, Request.Method.PUT)
                .setBody(JsonUtil.toJson(passwordModelJson))
                .setSessionId(StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance()))
                .setResponseClass(AuthenticationResponse.class)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryPolicy(policy)
                .setTag(versionedApiTag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    /**
     * Redeems a token created from a confirm email magic link
     */
    public void redeemEmailConfirmation(String program, String token,
            Response.Listener<AuthenticationResponse> listener, ApiErrorListener errorListener) {

        // Program and token travel as parameters through setParams even though this is a PUT; no
        // body is set.
        Map<String, String> params = new HashMap<String, String>();
        params.put("program", program);
        params.put("token", token);

        final String apiTag = mServiceInfo.mV1ApiPath
                + "authentications/email_confirmations/redeem";
        final String versionedApiTag = apiTag + "programs";

        new ApiRequest.Builder<AuthenticationResponse>
                (apiTag, Request.Method.PUT)
                .setParams(params)
                .setResponseClass(AuthenticationResponse.class)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(versionedApiTag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    /**
     * The body carries program, new password and token with no blank checks. The URL uses
     * mServiceApiPrefix plus the caller's endpoint, the base path is mV1ApiPath, and no session id
     * is attached.
     */
    public void resetPasswordWithToken(String program, String token, String password, String apiEndPoint,
            Response.Listener<AuthenticationResponse> listener, ApiErrorListener errorListener) {
        JsonObject object = new JsonObject();
        object.addProperty("program", program);
        object.addProperty("password", password);
        object.addProperty("token", token);

        final String apiTag = mServiceInfo.mServiceApiPrefix + apiEndPoint;
        final String versionedApiTag = apiTag + "programs";

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                0,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        new ApiRequest.Builder<AuthenticationResponse>
                (apiTag, Request.Method.PUT)
                .setBody(JsonUtil.toJson(object))
                .setResponseClass(AuthenticationResponse.class)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryPolicy(retryPolicy)
                .setTag(versionedApiTag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    /**
     * Fetches initial information from server about available authentication flows
     */
    public void fetchDiscovery(LifecycleOwner owner, Response.Listener<AuthenticationFlowResponse>
            listener, ApiErrorListener errorListener) {
        // URL and tag are the same string, with no query parameters, and mV2ApiPath also serves as
        // the base path.
        final String fetchContentTag = mServiceInfo.mV2ApiPath + "discovery";
        final String fetchContentUrl = fetchContentTag;

        LifeCycleAwareApiRequest<AuthenticationFlowResponse> discoveryRequest =
                new LifeCycleAwareApiRequest<AuthenticationFlowResponse>(
                        owner, fetchContentUrl, null, AuthenticationFlowResponse.class,
                        JsonUtil.getGson(), null, listener, errorListener, Request.Method.GET, fetchContentTag,
                        mServiceInfo.mV2ApiPath);

        // Caching is off, so each discovery call goes to the server instead of reusing a cached
        // response.
        discoveryRequest.setShouldCache(false);
        discoveryRequest.send();
    }

    /**
     * Validates a session and optionally can add new password to user account
     */
    public void validateSession(String sessionId, String program,
            String password, Response.Listener<String> listener, ApiErrorListener errorListener) {
        // The URL is built on mV2ApiPath, but the builder below receives mV1ApiPath as the base
        // path.
        final String apiTag = mServiceInfo.mV2ApiPath + "sessions/validate";
        final String versionedApiTag = apiTag + "programs";

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("program", program);
        // A blank password is omitted, so the body holds only the program. A non-blank one is
        // added beside it, which is how this call can also set a password.
        if (StringUtils.isNotBlank(password)) {
            jsonObject.addProperty("password", password);
        }

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                0,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        new ApiRequest.Builder<String>
                (apiTag, Request.Method.POST)
                .setBody(JsonUtil.toJson(jsonObject))
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryPolicy(retryPolicy)
                .setSessionId(sessionId)
                .setTag(versionedApiTag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    public void requestCurrentPasswordReset(Response.Listener<AuthenticationFlowResponse> listener,
            ApiErrorListener errorListener) {
        // The program comes from StateManager's app state key instead of a parameter, and the
        // session id below is read the same way, so both reflect the app's state at call time.
        String program = StateManager.getAppStateKeyFromContext(WeldaTraApplication
                .getInstance());

        Map<String, String> params = new HashMap<String, String>();
        params.put("program", program);

        final String apiTag = mServiceInfo.mV1ApiPath + "authentications/password_resets";
        final String versionedApiTag = apiTag + "programs";

        new ApiRequest.Builder<AuthenticationFlowResponse>
                (apiTag, Request.Method.GET)
                .setParams(params)
                .setSessionId(StateManager.getSessionIdFromContext(WeldaTraApplication
                .getInstance()))
                .setResponseClass(AuthenticationFlowResponse.class)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(versionedApiTag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    public void validateInvite(String token, Response.Listener<ValidateInivteResponse> listener,
            ApiErrorListener errorListener) {
        // The invite token is appended as the last path segment under mV2ApiPath, while the base
        // path is mV1ApiPath. No program parameter or session id is sent.
        final String apiTag = mServiceInfo.mV2ApiPath +
                "authentications/invites/validate/" + token;
        final String versionedApiTag = apiTag + "programs";

        new ApiRequest.Builder<ValidateInivteResponse>
                (apiTag, Request.Method.GET)
                .setResponseClass(ValidateInivteResponse.class)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(versionedApiTag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }
}
