// Stand-in for the AWS SDK's Cognito Identity Provider client: posts an action of the Cognito IdP JSON protocol
// (X-Amz-Target AWSCognitoIdentityProviderService.<Action>, application/x-amz-json-1.1) to the URL of the string
// resource cognito_idp_base_url and turns error answers into the SDK's exception types. Blocking: call it off
// the main thread.
package com.amazonaws.services.cognitoidentityprovider;

import android.content.Context;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.services.cognitoidentityprovider.model.AmazonCognitoIdentityProviderException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AmazonCognitoIdentityProviderClient {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/x-amz-json-1.1");

    private final String url;

    /**
     * The SDK's client is built from credentials and a client configuration, and it calls the
     * endpoint of its region. This one reads its URL from an app string resource.
     */
    public AmazonCognitoIdentityProviderClient(Context context) {
        int id = context.getResources().getIdentifier("cognito_idp_base_url", "string", context.getPackageName());
        url = context.getString(id);
    }

    /**
     * The SDK has one typed method per action, each with its own request and result classes. This
     * one posts and returns raw JSON.
     */
    public JSONObject call(String action, JSONObject body) {
        Request request = new Request.Builder()
                .url(url)
                .header("X-Amz-Target", "AWSCognitoIdentityProviderService." + action)
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        try (Response response = HTTP.newCall(request).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            JSONObject json = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            if (response.isSuccessful()) {
                return json;
            }
            String type = json.optString("__type", "InternalErrorException");
            type = type.substring(type.lastIndexOf('#') + 1);
            String message = json.optString("message", json.optString("Message", "HTTP " + response.code()));
            AmazonServiceException error = exceptionFor(type, message);
            error.setErrorCode(type);
            error.setStatusCode(response.code());
            error.setServiceName("AmazonCognitoIdentityProvider");
            throw error;
        } catch (IOException | JSONException e) {
            throw new AmazonClientException("Unable to execute HTTP request: " + e.getMessage(), e);
        }
    }

    private static AmazonServiceException exceptionFor(String type, String message) {
        try {
            Class<?> c = Class.forName(AmazonCognitoIdentityProviderException.class.getPackage().getName() + "." + type);
            if (AmazonCognitoIdentityProviderException.class.isAssignableFrom(c)) {
                return (AmazonServiceException) c.getConstructor(String.class).newInstance(message);
            }
        } catch (ReflectiveOperationException e) {
            // no class of its own
        }
        return new AmazonCognitoIdentityProviderException(message);
    }
}
