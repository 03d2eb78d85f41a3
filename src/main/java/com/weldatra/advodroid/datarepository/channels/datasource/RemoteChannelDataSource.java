/*
 * Wraps two callback-based admin-service channel queries in RxJava Singles, so callers get either
 * the channel list or one channel as a single value or an error. Each Single sends its request
 * when subscribed, passing a session id and app state key read through StateManager. It completes
 * from either the success callback or the Volley error listener. Injection shares one instance as
 * a singleton.
 */
package com.weldatra.advodroid.datarepository.channels.datasource;

import android.content.Context;

import com.android.volley.VolleyError;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.UserActionService;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.io.InvalidClassException;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RemoteChannelDataSource {
    public final AdminService adminService;
    public final Context context;

    @Inject
    public RemoteChannelDataSource(AdminService adminService, UserActionService userActionService, Context context) {
        this.adminService = adminService;
        this.context = context;
    }

    /**
     * Network query for the content channels
     */
    public Single<List<ContentChannel>> fetchChannels() {
        // The request is sent only on subscription, and again on each new subscription. Session id
        // and app state key are read from the application instance at that moment, not from the
        // injected context.
        return Single.create((SingleOnSubscribe<List<ContentChannel>>) emitter -> adminService.getContentChannels(
                StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance()),
                StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()),
                response -> {
                    // A response that arrives but fails its validity check becomes an error, so
                    // subscribers only get a value for a valid channel list.
                    if (response.isResponseValid()) {
                        emitter.onSuccess(response.getContentChannels());
                    } else {
                        emitter.onError(new InvalidClassException(""));
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        // The base listener handles the error first; the error is then forwarded
                        // only if the subscriber has not disposed.
                        if (!emitter.isDisposed()) {
                            emitter.onError(error);
                        }
                    }
                }
        ));
    }

    public Single<ContentChannel> fetchChannel(String channelId) {

        // Follows the fetchChannels pattern, but reads credentials from the injected context and
        // filters the request by one channel id.
        return Single.create((SingleOnSubscribe<ContentChannel>) emitter -> adminService.getContentChannelsByIds(
                StateManager.getSessionIdFromContext(context),
                StateManager.getAppStateKeyFromContext(context),
                channelId,
                response -> {
                    // A null or invalid response is reported as NoSuchElementException, which
                    // keeps it apart from the VolleyError raised for network failures.
                    if (response == null || !response.isResponseValid()) {
                        emitter.onError(new NoSuchElementException());
                    } else {
                        // Only the first entry of the returned channel list is emitted.
                        emitter.onSuccess(response.getContentChannels().get(0));
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        if (!emitter.isDisposed()) {
                            emitter.onError(error);
                        }
                    }
                }
        ));
    }
}
