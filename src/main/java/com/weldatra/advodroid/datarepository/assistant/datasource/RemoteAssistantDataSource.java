/*
 * Turns the callback-based AssistantService calls into RxJava Singles, one method per request.
 * Each method wraps its call in Single.create, so nothing is sent until subscription, and every
 * new subscription sends a fresh request. The success listener emits the response, and an
 * ApiErrorListener subclass emits the VolleyError, in most methods after running the base
 * listener's own handling. Most emissions are guarded by an isDisposed check. The class keeps only
 * the service reference and no per-request state.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.CounterResponse;
import com.weldatra.advodroid.api.model.PollButtonAssetResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantAllCommandsResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantLandingCardDataResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantServicesResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AssistantService;

import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class RemoteAssistantDataSource {

    /**
     * The only dependency the methods use.
     */
    public final AssistantService assistantService;

    // The AdminService is injected but not used.
    @Inject
    public RemoteAssistantDataSource(
            AdminService adminService,
            AssistantService assistantService) {
        this.assistantService = assistantService;
    }

    /**
     * uid, pin, cardType, includedFields and schedId reach searchAssistant in this order, with no
     * checks here.
     */
    public Single<AssistantResponse> fetchAssistant(String uid, String pin, String cardType, String includedFields, String schedId) {
        return Single.create(emitted -> {
            assistantService.searchAssistant(uid, pin, cardType, includedFields, schedId, response -> {
                // Disposal can happen while the request is in flight; this check keeps a late
                // response away from a subscriber that has already gone.
                if (!emitted.isDisposed())
                    emitted.onSuccess(response);
            }, new ApiErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // super runs before the disposal check, so the base listener's handling
                    // happens even when no subscriber is left.
                    super.onErrorResponse(error);
                    if (!emitted.isDisposed()) {
                        emitted.onError(error);
                    }
                }
            });
        });
    }

    public Single<AssistantResponse> fetchAssistantById(String id) {
        return Single.create(emitted -> {
            assistantService.getAssistantResponse(id, response -> {
                if (!emitted.isDisposed())
                    emitted.onSuccess(response);
            }, new ApiErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    super.onErrorResponse(error);
                    if (!emitted.isDisposed()) {
                        emitted.onError(error);
                    }
                }
            });
        });
    }

    /**
     * queries goes last to getAssistantList, after both listeners.
     */
    public Single<AssistantListResponse> fetchFilteredList(String endpoint, Map<String,String> queries) {
        return Single.create(emitted -> {
            assistantService.getAssistantList(endpoint, response -> {
                if (!emitted.isDisposed())
                    emitted.onSuccess(response);
            }, new ApiErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    super.onErrorResponse(error);
                    if (!emitted.isDisposed()) {
                        emitted.onError(error);
                    }
                }
            }, queries);
        });
    }
    /**
     * type and queries follow the listeners. Whatever the service hands to the success listener is
     * emitted as T.
     */
    public <T> Single<T> fetchTyped(String endpoint, Class<T> type, Map<String,String> queries) {
        return Single.create(emitted -> {
            assistantService.fetchAssistantData(endpoint, response -> {
                if (!emitted.isDisposed())
                    emitted.onSuccess(response);
            }, new ApiErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    super.onErrorResponse(error);
                    if (!emitted.isDisposed()) {
                        emitted.onError(error);
                    }
                }
            }, type, queries);
        });
    }

    public Single<AssistantLandingCardDataResponse> fetchLandingCard(String uid, Map<String, String> queries) {
        return Single.create(emitted -> {
            assistantService.getLandingCardData(uid, response -> {
                if (!emitted.isDisposed())
                    emitted.onSuccess(response);
            }, new ApiErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The error goes to the subscriber only, without the base listener's handling.
                    if (!emitted.isDisposed()) {
                        emitted.onError(error);
                    }
                }
            }, queries);
        });
    }

    public Single<AssistantServicesResponse> fetchServices(String id) {
        return Single.create(emitted -> {
            assistantService.getAssistantServices(id, response -> {
                if (!emitted.isDisposed())
                    emitted.onSuccess(response);
            }, new ApiErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    super.onErrorResponse(error);
                    if (!emitted.isDisposed()) {
                        emitted.onError(error);
                    }
                }
            });
        });
    }

    public Single<AssistantAllCommandsResponse> fetchAllCommands(String id) {
        return Single.create(emitted -> {
            assistantService.getAllCommands(id, response -> {
                if (!emitted.isDisposed())
                    emitted.onSuccess(response);
            }, new ApiErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    super.onErrorResponse(error);
                    if (!emitted.isDisposed()) {
                        emitted.onError(error);
                    }
                }
            });
        });
    }

    /**
     * The request is always sent as a GET to the given endpoint, with CounterResponse as the
     * response class. The two trailing nulls are passed as they stand.
     */
    public Single<CounterResponse> fetchCounter(String endpoint) {
        return Single.create(emitted -> {
            assistantService.fetchAssistantDataWithOptions(endpoint, response -> {
                Timber.d("request success");
                // Emits after logging, without the isDisposed guard used in most other methods.
                emitted.onSuccess(response);
            }, new ApiErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    super.onErrorResponse(error);
                    // Logs after the base handling and before the disposal check, so errors are
                    // logged even when nobody is subscribed.
                    Timber.e("request error %s", error.getMessage());
                    if (!emitted.isDisposed()) {
                        emitted.onError(error);
                    }
                }
            },"GET", CounterResponse.class, null, null);
        });
    }

    public Single<AssistantListResponse> fetchAssistantList() {
        return Single.create(emitted -> {
            // getAssistantInbox receives only the two listeners; this method takes no parameters.
            assistantService.getAssistantInbox(response -> {
                if (!emitted.isDisposed())
                    emitted.onSuccess(response);
            }, new ApiErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    super.onErrorResponse(error);
                    if (!emitted.isDisposed()) {
                        emitted.onError(error);
                    }
                }
            });
        });
    }

    public Single<PollButtonAssetResponse> fetchPollAssets(AssistantActions cta) {
        return Single.create(emitted -> {
            // Endpoint and HTTP method are read from the action when the Single is subscribed, not
            // when this method is called. An exception from a null cta therefore arrives through
            // the Single's error path, because Single.create routes exceptions thrown in its body
            // to onError.
            assistantService.fetchAssistantDataWithOptions(cta.endpoint, response -> {
                Timber.d("request success");
                emitted.onSuccess(response);
            }, new ApiErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    super.onErrorResponse(error);
                    Timber.e("request error %s", error.getMessage());
                    if (!emitted.isDisposed()) {
                        emitted.onError(error);
                    }
                }
            }, cta.method, PollButtonAssetResponse.class, null, null);
        });
    }
}
