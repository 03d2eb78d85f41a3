/*
 * Sorts failed Volley requests into no-connection, timeout and API-error paths, and turns 401 and
 * 403 replies into an app-local unauthorized broadcast. onErrorResponse picks the path by error
 * type. onTimeout and onNoConnection are empty here, so those cases only surface through a
 * subclass that overrides them. handleApiErrorResponse logs codes above 300 and sends the
 * broadcast. Volley runs the request's parseNetworkError before this listener, so ApiRequest may
 * already have replaced the error with an ApiErrorResponse that carries the HTTP status.
 */
package com.weldatra.advodroid.api.base;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.dh.android.googleplay.R;

import timber.log.Timber;

public class ApiErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Connection errors and timeouts get the fixed codes 1000 and 1001 and go only to their
        // own hooks, so handleApiErrorResponse never logs them or checks them for 401/403.
        if (volleyError instanceof NoConnectionError) {
            onNoConnection(new ApiErrorResponse(volleyError.getMessage(), 1000));
        } else if (volleyError instanceof TimeoutError) {
            onTimeout(new ApiErrorResponse(volleyError.getMessage(), 1001));
        } else if (volleyError instanceof ApiErrorResponse) {
            // An ApiErrorResponse already holds the status code and parsed errors, so it is passed
            // on unchanged.
            handleApiErrorResponse((ApiErrorResponse)volleyError);
        } else if (volleyError.networkResponse != null) {
            // Any other error with a response is wrapped, keeping only its message and the HTTP
            // status code.
            handleApiErrorResponse(new ApiErrorResponse(volleyError.getMessage(), volleyError.networkResponse.statusCode));
            if ((volleyError instanceof TimeoutError) || (volleyError instanceof ServerError) || (volleyError.networkResponse.statusCode == 404)) {
                Timber.e("Cannot handle this error");
            }
        } else {
            // With no response there is no status, so the code is 0, which is below the logging
            // threshold in handleApiErrorResponse; that is why it is logged here.
            Timber.e(volleyError, "Request failed without a network response");
            handleApiErrorResponse(new ApiErrorResponse(volleyError.getMessage(), 0));
        }
    }

    public void onTimeout(ApiErrorResponse errorResponse) { }
    public void onNoConnection(ApiErrorResponse errorResponse){ }

    public void handleApiErrorResponse(ApiErrorResponse errorResponse) {
        // Example: a 404 is logged, while a 200 or the 0 used for a missing response is not.
        if (errorResponse.errorCode > 300) {
            Timber.e("api_errors, response code " + errorResponse.errorCode + ", reason " + errorResponse.endpointUrl);
        }
        // Both 401 and 403 count as a lost session, and the message text comes from the app's
        // resources, not from the server.
        if(errorResponse.errorCode == 401 || errorResponse.errorCode == 403) {
            sendUnauthorizedBroadcast(WeldaTraApplication.getInstance(), WeldaTraApplication.getInstance().getString(R.string.member_unauthorized));
        }
    }

    /**
     * Receivers registered with LocalBroadcastManager for the action_unauthorized_api_request
     * action get the text under the "message" extra, and the broadcast stays inside the app
     * process.
     */
    public static void sendUnauthorizedBroadcast(Context context, String message) {
        Intent intent = new Intent(context.getString(R.string.action_unauthorized_api_request));
        intent.putExtra("message", message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
