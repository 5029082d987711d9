// Stand-in for the Facebook SDK's GraphResponse: the JSON answer of a Graph request, or its error.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;
    private final String rawResponse;
    private final FacebookException error;

    GraphResponse(JSONObject jsonObject, String rawResponse, FacebookException error) {
        this.jsonObject = jsonObject;
        this.rawResponse = rawResponse;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    /**
     * Returns a FacebookException here; the Facebook SDK returns a FacebookRequestError.
     */
    public FacebookException getError() {
        return error;
    }
}
