/*
 * Holds a server error reply that Gson parses from an "errors" array of objects with code, title
 * and detail entries, plus the HTTP status and endpoint that the request code fills in after
 * parsing. Because it extends VolleyError, a request can return it from parseNetworkError, and it
 * then reaches ApiErrorListener in place of the original error.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.VolleyError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiErrorResponse extends VolleyError {

    /**
     * Starts as an empty list so getErrors works on an unparsed instance; hasErrors still checks
     * for null because the field is public and can be reassigned.
     */
    @Expose
    @SerializedName("errors")
    public List<Error> errors = new ArrayList<>();

    /**
     * Not mapped from JSON: the request classes set it from the HTTP status, and ApiErrorListener
     * uses 1000, 1001 or 0 when there is no usable status.
     */
    public int errorCode;
    public String endpointUrl;

    public ApiErrorResponse(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public boolean hasErrors() {
        return errors != null && errors.size() > 0;
    }


    public List<Error> getErrors() {
        return errors;
    }

    public class Error {
        @SerializedName("code") @Expose
        public String code;

        @SerializedName("title") @Expose
        public String title;

        @Expose
        @SerializedName("detail")
        public List<Detail> details;

        public String getCode() { return code; }
        public List<Detail> getDetails() { return details; }
        public String getTitle() { return title; }
        /**
         * Returns only the first detail's error text, or null when the detail list is missing or
         * empty.
         */
        public String getDetail() { return details != null && !details.isEmpty() ? details.get(0).getError() : null; }
    }

    public class Detail {
        @Expose
        @SerializedName("error")
        public String error;
        @Expose
        @SerializedName("question_id")
        public String questionId;

        public String getError() { return error; }
        public String getQuestionId() { return questionId; }
    }

}
