/*
 * Adapts the callback-based UserActionService profile request to an RxJava Single. On each
 * subscription it reads the session id and app state key from the application instance through
 * StateManager, then issues the request. The success callback emits the first profile in the
 * response, and the error listener emits the VolleyError. Both callbacks check isDisposed, so a
 * result that arrives after the subscriber has gone is dropped.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RemoteProfileDataSource {

    public final UserActionService userActionService;

    @Inject
    public RemoteProfileDataSource(UserActionService userActionService) {
        this.userActionService = userActionService;
    }

    public Single<ProfileData> fetchProfile(String userId) {
        return Single.create((SingleOnSubscribe<ProfileData>) emitter -> userActionService.fetchProfile(
                StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance()),
                userId,
                StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()),
                response -> {
                    if (!emitter.isDisposed()) {
                        // Only index 0 of the response's profile list is used; any further entries
                        // are ignored.
                        emitter.onSuccess(response.getProfileData().get(0));
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The base listener's handling runs before the error is passed on to the
                        // Single.
                        super.onErrorResponse(error);
                        if (!emitter.isDisposed()) {
                            emitter.onError(error);
                        }
                    }
                }));
    }
}
