/*
 * Sends the app's feed reads to the server: feed pages, single feed items and their show contents,
 * translated contents, resource pages, program content, and one POST that fetches program
 * memberships. Most methods build a query map, a path from a version prefix held in the
 * ServiceInfo, and a tag of that path plus the program id, then hand them to ApiRequest.Builder
 * and call send(). Results reach callers only through the listeners passed in. The exception is
 * fetchResourcesPage, which wraps the request in an RxJava Single. That method and
 * fetchProgramContent read the program id and session from StateManager instead of taking them as
 * arguments.
 */
package com.weldatra.advodroid.api.services;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no state of its own beyond the ServiceInfo stored by the constructor, and every path is
 * built from its prefixes at call time, so a fetch sees whatever prefixes that object holds when
 * the fetch is called.
 */
public class FeedActivityService extends BaseService {
    public FeedActivityService (ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /**
     * Only program and width are always put into the query; the string filters are added only when
     * non-null and the two flags only when true. For example, olderThanId "42" with every other
     * filter null and both flags false sends program, older_than_id=42 and width. The older and
     * newer cursors are checked separately, so passing both sends both.
     */
    public void fetchFeed(String authToken, String programId,
                                                String olderThanId, String newerThanId,
                                                String contentChannelId, String filterType,
                                                String pageSize, boolean enablePromoPopup, boolean personalized,
                                                String width,
                                                Response.Listener<FeedResponse> listener,
                                                ApiErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        if (olderThanId != null) {
            params.put("older_than_id", olderThanId);
        }

        if (newerThanId != null) {
            params.put("newer_than_id", newerThanId);
        }

        if (contentChannelId != null) {
            params.put("content_channel", contentChannelId);
        }

        if (pageSize != null) {
            params.put("page_size", pageSize);
        }

        // A false flag leaves the key out entirely rather than sending featured=false; the same
        // holds for personalized below.
        if (enablePromoPopup) {
            params.put("featured", "true");
        }

        if (personalized) {
            params.put("personalized", "1");
        }

        if(filterType != null)  {
            params.put("filter_type", filterType);
        }

        // Width is put without a null check, and HashMap accepts a null value, so a null width
        // still ends up as a key in the map.
        params.put("width", width);

        String path = mServiceInfo.mV2ApiPath + "feed";
        // The tag depends only on path and program, so two requests for the same program with
        // different cursors or page sizes carry the same tag.
        String tag = path + programId;

        ApiRequest.Builder builder = new ApiRequest.Builder(path, Request.Method.GET);
        builder.setParams(params)
                .setResponseClass(FeedResponse.class)
                .setSessionId(authToken)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    /**
     * Forwards every argument to fetchFeed with filterType fixed to null, so no filter_type key is
     * ever sent from here.
     */
    public void fetchFeedWithFilter(String authToken, String programId,
                                String olderThanId, String newerThanId,
                                String contentChannelId,
                                String pageSize, boolean enablePromoPopup, boolean personalized,
                                String width,
                                Response.Listener<FeedResponse> listener,
                                ApiErrorListener errorListener) {

        fetchFeed(authToken,programId,olderThanId,newerThanId,
                contentChannelId,null,pageSize,enablePromoPopup,personalized,
                width,listener,errorListener);
    }

    /**
     * Fetches one feed item at feed/{contentId}; the width comes from UIUtil's default phone
     * width, not from the caller.
     */
    public void fetchFeedContent(String contentId, String authToken, String programId, Response.Listener<FeedResponse> listener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        params.put("width", UIUtil.getDefaultPhoneWidth());

        String path = mServiceInfo.mV2ApiPath + "feed/" + contentId;
        String tag = path + programId;

        ApiRequest.Builder builder = new ApiRequest.Builder(path, Request.Method.GET);
        builder.setParams(params)
                .setResponseClass(FeedResponse.class)
                .setSessionId(authToken)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    /**
     * Same query as fetchFeedContent, but the path ends in /show_contents under the content id.
     */
    public void fetchFeedShowContents(String contentId, String authToken, String programId, Response.Listener<FeedResponse> listener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        params.put("width", UIUtil.getDefaultPhoneWidth());

        String path = mServiceInfo.mV2ApiPath + "feed/" + contentId + "/show_contents";
        String tag = path + programId;

        ApiRequest.Builder builder = new ApiRequest.Builder(path, Request.Method.GET);
        builder.setParams(params)
                .setResponseClass(FeedResponse.class)
                .setSessionId(authToken)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    /**
     * POSTs a JSON body that carries contentId under the key "filter_type" to the service prefix
     * plus programConstity. Unlike the feed fetches, it sets no response class and no tag.
     */
    public void fetchProgramMemberships(String token, String programConstity, String contentId, Response.Listener<ProgramMembershipResponse> listener, ApiErrorListener errorListener) {
        JsonObject reqObj = new JsonObject();
        reqObj.addProperty("filter_type", contentId);

        String path = mServiceInfo.mServiceApiPrefix + programConstity;
        ApiRequest.Builder builder = new ApiRequest.Builder(path, Request.Method.POST);
        builder.setBody(JsonUtil.toJson(reqObj))
                .setSessionId(token)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setBasePath(mServiceInfo.mV2ApiPath)
                .send();
    }

    /**
     * Builds the same path and the same tag as fetchFeedShowContents for the same content and
     * program. It differs only by the translate key, which is always present: String.valueOf turns
     * the flag into "true" or "false".
     */
    public void fetchTranslatedContents(String contentId, String authToken, String programId, boolean useCacheOnly, Response.Listener<FeedResponse> listener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        params.put("translate", String.valueOf(useCacheOnly));
        params.put("width", UIUtil.getDefaultPhoneWidth());

        String path = mServiceInfo.mV2ApiPath + "feed/" + contentId + "/show_contents";
        String tag = path + programId;

        ApiRequest.Builder builder = new ApiRequest.Builder(path, Request.Method.GET);
        builder.setParams(params)
                .setResponseClass(FeedResponse.class)
                .setSessionId(authToken)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }

    /**
     * The page size is read from resources once, when this method is called. The program id and
     * session are read inside the emitter, so they are taken when the Single is subscribed.
     * Nothing is sent until a subscription happens, and each subscription sends a new request.
     */
    public Single<FeedResponse> fetchResourcesPage(int page) {
        int feedPageSize = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.feed_per_page_size);
        return Single.create(singleEmitter -> {
            String programId =  StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance());
            String authToken =  StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance());
            Map<String, String> params = new HashMap<>();
            params.put("program", programId);
            params.put("filter_type", "resources");
            params.put("page_size", Integer.toString(feedPageSize));
            params.put("page", String.valueOf(page));
            String feedPath = mServiceInfo.mV2ApiPath + "feed";
            String tag =  feedPath + programId;

            ApiRequest.Builder builder = new ApiRequest.Builder(feedPath, Request.Method.GET);
            builder.setResponseClass(FeedResponse.class)
                    .setSessionId(authToken)
                    .setParams(params)
                    .setListener((Response.Listener<FeedResponse>) singleEmitter::onSuccess)
                    .setErrorListener(new ApiErrorListener() {
                        // Runs the base ApiErrorListener handling first, then passes the same
                        // VolleyError to the subscriber so the Single terminates with it.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);
                            singleEmitter.onError(error);
                        }
                    })
                    .setTag(tag)
                    .setBasePath(mServiceInfo.mV1ApiPath)
                    .send();
        });
    }

    /**
     * Uses the v3 prefix with the program id both in the path and as the program query key; the
     * reply is parsed as a single Feed rather than a FeedResponse.
     */
    public void fetchProgramContent(String contentId,
                                Response.Listener<Feed> listener,
                                ApiErrorListener errorListener) {
        String programId =  StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance());
        String authToken =  StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance());

        String path = mServiceInfo.mV3ApiPath
                + "programs/" + programId + "/contents/" + contentId;

        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        params.put("width", UIUtil.getDefaultPhoneWidth());

        String tag = path + programId;
        ApiRequest.Builder builder = new ApiRequest.Builder(path, Request.Method.GET);
        builder.setParams(params)
                .setResponseClass(Feed.class)
                .setSessionId(authToken)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setBasePath(mServiceInfo.mV1ApiPath)
                .send();
    }
}
