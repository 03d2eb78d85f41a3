/*
 * Holds an error card's text together with the query, endpoint, method and payload that
 * handleSearchError received for the failed request.
 */
package com.weldatra.advodroid.assistantredux.search;

public class SearchError {

    public final String reason;
    public final String query;
    public final String endpoint;
    public final String apiVerb;
    public final String payloadString;

    public SearchError(String reason, String query, String endpoint, String apiVerb, String payloadString) {
        this.reason = reason;
        this.query = query;
        this.endpoint = endpoint;
        this.apiVerb = apiVerb;
        this.payloadString = payloadString;
    }
}
