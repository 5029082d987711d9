package com.dortelor.sdk.auth;

import com.dortelor.sdk.util.JsonReadable;
import com.dortelor.sdk.util.JsonWritable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Token data that is read from and written to JSON.
 */
public final class OAuthToken implements JsonReadable, JsonWritable {

    /**
     * The grant type.
     */
    public String grantType;

    /**
     * The type of this token.
     */
    public String tokenType;

    /**
     * The authorization code.
     */
    public String code;

    /**
     * The refresh token.
     */
    public String refreshToken;

    @Override
    public final void fromJson(String json) throws JSONException {
        // Every key is read with getString, so a missing key throws JSONException. Fields are set
        // in order, so a failure partway leaves the earlier fields already replaced.
        JSONObject obj = new JSONObject(json);
        grantType = obj.getString("grant_type");
        tokenType = obj.getString("token_type");
        code = obj.getString("code");
        refreshToken = obj.getString("refresh_token");
    }

    @Override
    public final String toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        // org.json drops a key whose value is null, so a null field is left out and fromJson would
        // then reject the output.
        obj.put("grant_type", grantType);
        obj.put("token_type", tokenType);
        obj.put("code", code);
        obj.put("refresh_token", refreshToken);
        return obj.toString();
    }
}
