// Stand-in for the AWS SDK's CognitoUserPool: a user pool app client whose calls go to the Cognito IdP JSON
// protocol at cognito_idp_base_url (the stand-in server keeps users, passwords, codes and tokens). Sign-in tokens
// are cached in shared preferences per app client and user, as the SDK does; *InBackground calls run on a
// background thread and call their handler on the main thread.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProviderClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CognitoUserPool {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String userPoolId;
    private final String clientId;
    private final String clientSecret;
    final AmazonCognitoIdentityProviderClient client;
    private final SharedPreferences cache;

    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret) {
        this.userPoolId = userPoolId;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        client = new AmazonCognitoIdentityProviderClient(context.getApplicationContext());
        cache = context.getApplicationContext().getSharedPreferences("CognitoIdentityProviderCache", Context.MODE_PRIVATE);
    }

    public CognitoUserPool(Context context, AWSConfiguration configuration) {
        this(context, section(configuration, "PoolId"), section(configuration, "AppClientId"),
                section(configuration, "AppClientSecret"));
    }

    private static String section(AWSConfiguration configuration, String key) {
        JSONObject pool = configuration.optJsonObject("CognitoUserPool");
        if (pool == null) {
            throw new IllegalArgumentException("No CognitoUserPool section in awsconfiguration");
        }
        return pool.optString(key, null);
    }

    public String getUserPoolId() {
        return userPoolId;
    }

    public String getClientId() {
        return clientId;
    }

    public CognitoUser getUser(String userId) {
        return new CognitoUser(this, userId);
    }

    /** The last user who signed in on this app client and has not signed out; a user with a null id if none. */
    public CognitoUser getCurrentUser() {
        return new CognitoUser(this, cache.getString(key("LastAuthUser"), null));
    }

    public void signUpInBackground(final String userId, final String password, final CognitoUserAttributes userAttributes,
                                   final Map<String, String> validationData, final SignUpHandler handler) {
        run(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject body = request(userId).put("Password", password)
                            .put("UserAttributes", attributeList(userAttributes.getAttributes()));
                    if (validationData != null) {
                        body.put("ValidationData", attributeList(validationData));
                    }
                    final JSONObject result = client.call("SignUp", body);
                    main(new Runnable() {
                        @Override
                        public void run() {
                            handler.onSuccess(getUser(userId), result.optBoolean("UserConfirmed"),
                                    CognitoUserCodeDeliveryDetails.from(result.optJSONObject("CodeDeliveryDetails")));
                        }
                    });
                } catch (final Exception e) {
                    main(new Runnable() {
                        @Override
                        public void run() {
                            handler.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    static JSONArray attributeList(Map<String, String> attributes) throws JSONException {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, String> e : attributes.entrySet()) {
            list.put(new JSONObject().put("Name", e.getKey()).put("Value", e.getValue()));
        }
        return list;
    }

    /** A request body naming this app client and the user (with the secret hash when the client has a secret). */
    JSONObject request(String username) throws JSONException {
        JSONObject body = new JSONObject().put("ClientId", clientId).put("Username", username);
        if (clientSecret != null) {
            body.put("SecretHash", secretHash(username));
        }
        return body;
    }

    String secretHash(String username) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(clientSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hash = mac.doFinal((username + clientId).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("Failed to compute the secret hash", e);
        }
    }

    boolean hasSecret() {
        return clientSecret != null;
    }

    static void run(Runnable task) {
        BACKGROUND.execute(task);
    }

    static void main(Runnable task) {
        MAIN.post(task);
    }

    private String key(String name) {
        return "CognitoIdentityProvider." + clientId + "." + name;
    }

    CognitoUserSession cachedSession(String userId) {
        String prefix = userId + ".";
        String access = cache.getString(key(prefix + "accessToken"), null);
        if (userId == null || access == null) {
            return null;
        }
        // Unlike the SDK, which caches only the three tokens and takes expiry from the tokens
        // themselves, this stub also keeps an expiresAt entry; a session cached without it reads
        // back as 0, so isValid gives false for it.
        return new CognitoUserSession(userId, cache.getString(key(prefix + "idToken"), null), access,
                cache.getString(key(prefix + "refreshToken"), null), cache.getLong(key(prefix + "expiresAt"), 0));
    }

    void cacheSession(CognitoUserSession session) {
        String prefix = session.getUsername() + ".";
        cache.edit()
                .putString(key(prefix + "idToken"), session.getIdToken().getJWTToken())
                .putString(key(prefix + "accessToken"), session.getAccessToken().getJWTToken())
                .putString(key(prefix + "refreshToken"), session.getRefreshToken().getToken())
                .putLong(key(prefix + "expiresAt"), session.getExpiresAt())
                .putString(key("LastAuthUser"), session.getUsername())
                .commit();
    }

    void clearSession(String userId) {
        String prefix = userId + ".";
        SharedPreferences.Editor editor = cache.edit()
                .remove(key(prefix + "idToken"))
                .remove(key(prefix + "accessToken"))
                .remove(key(prefix + "refreshToken"))
                .remove(key(prefix + "expiresAt"));
        if (userId != null && userId.equals(cache.getString(key("LastAuthUser"), null))) {
            editor.remove(key("LastAuthUser"));
        }
        editor.commit();
    }
}
