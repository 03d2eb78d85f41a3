/*
 * Turns a failure from a network call into an ApiErrorResponse and passes it to the given consumer
 * exactly once per call. The checks run in order: no connection, timeout, an ApiErrorResponse that
 * was already parsed, then a Volley error that carries an HTTP response. Anything else gets an
 * empty message and code 0.
 */
package com.weldatra.advodroid.api.network;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.weldatra.advodroid.api.base.ApiErrorResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ErrorHandler {

    /**
     * These codes start at 1000, above the three-digit HTTP status range, so they cannot collide
     * with the status codes passed through below.
     */
    public static final int NO_CONNECTION_ERROR = 1000;
    public static final int TIMEOUT_ERROR = 1001;
    public static final int API_RESPONSE_ERROR = 1002;

    @Inject
    public ErrorHandler() {
    }

    public void handleError(Throwable throwable, PlainConsumer<ApiErrorResponse> errorConsumer) {

        if (throwable instanceof NoConnectionError) {
            errorConsumer.accept(new ApiErrorResponse(throwable.getMessage(), NO_CONNECTION_ERROR));
            return;
        }

        if (throwable instanceof TimeoutError) {
            errorConsumer.accept(new ApiErrorResponse(throwable.getMessage(), TIMEOUT_ERROR));
            return;
        }


        // An already parsed ApiErrorResponse is passed on with the API response error code
        if(throwable instanceof ApiErrorResponse) {
            ApiErrorResponse parsedErrorResponse = (ApiErrorResponse) throwable;
            parsedErrorResponse.errorCode = API_RESPONSE_ERROR;
            errorConsumer.accept(parsedErrorResponse);
        } else {
            NetworkResponse networkResponse = null;
            try {
                // A throwable that is not a VolleyError fails this cast with a ClassCastException,
                // which is caught; networkResponse then stays null and the code 0 branch runs.
                networkResponse = ((VolleyError) throwable).networkResponse;
            } catch (Exception e) {
                Timber.e("Cannot handle this error");
            }

            if (networkResponse != null) {
                errorConsumer.accept(new ApiErrorResponse(throwable.getMessage(), networkResponse.statusCode));

                // log server errors and 404 responses
                if (throwable instanceof ServerError || networkResponse.statusCode == 404) {
                    Timber.e("Cannot handle this error");
                }
            } else {
                errorConsumer.accept(new ApiErrorResponse("", 0));
            }
        }
    }
}
