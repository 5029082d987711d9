// Stand-in for the AWS SDK's CognitoUser: sign-in (cached session, refresh, or password through the
// AuthenticationContinuation), sign-up confirmation, password reset and change, attributes and sign-out of one user
// of a CognitoUserPool. Calls run on a background thread; handlers are called on the main thread.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CognitoUser {
    private final CognitoUserPool pool;
    private String userId;

    CognitoUser(CognitoUserPool pool, String userId) {
        this.pool = pool;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    private interface Call<T> {
        T call() throws Exception;
    }

    private interface Done<T> {
        void done(T value);
    }

    /** Runs call in the background, then done or onFailure on the main thread. */
    private <T> void background(final Call<T> call, final Done<T> done, final Failure failure) {
        CognitoUserPool.run(new Runnable() {
            @Override
            public void run() {
                try {
                    final T value = call.call();
                    CognitoUserPool.main(new Runnable() {
                        @Override
                        public void run() {
                            done.done(value);
                        }
                    });
                } catch (final Exception e) {
                    CognitoUserPool.main(new Runnable() {
                        @Override
                        public void run() {
                            failure.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    private interface Failure {
        void onFailure(Exception e);
    }

    /** The cached session, refreshed with the refresh token when the access token expired; null if there is none. */
    private CognitoUserSession validSession() throws JSONException {
        CognitoUserSession cached = pool.cachedSession(userId);
        if (cached == null || cached.isValid()) {
            return cached;
        }
        if (cached.getRefreshToken().getToken() == null) {
            return null;
        }
        JSONObject params = new JSONObject().put("REFRESH_TOKEN", cached.getRefreshToken().getToken());
        if (pool.hasSecret()) {
            params.put("SECRET_HASH", pool.secretHash(userId));
        }
        try {
            JSONObject result = pool.client.call("InitiateAuth", new JSONObject().put("AuthFlow", "REFRESH_TOKEN_AUTH")
                    .put("ClientId", pool.getClientId()).put("AuthParameters", params));
            return store(result.getJSONObject("AuthenticationResult"), cached.getRefreshToken().getToken());
        } catch (NotAuthorizedException e) {
            pool.clearSession(userId);
            return null;
        }
    }

    private CognitoUserSession store(JSONObject auth, String refreshToken) {
        CognitoUserSession session = new CognitoUserSession(userId, auth.optString("IdToken", null),
                auth.optString("AccessToken", null), auth.optString("RefreshToken", refreshToken),
                System.currentTimeMillis() + auth.optLong("ExpiresIn", 3600) * 1000);
        pool.cacheSession(session);
        return session;
    }

    public void getSessionInBackground(final AuthenticationHandler handler) {
        background(new Call<CognitoUserSession>() {
            @Override
            public CognitoUserSession call() throws Exception {
                return validSession();
            }
        }, new Done<CognitoUserSession>() {
            @Override
            public void done(CognitoUserSession session) {
                if (session != null) {
                    handler.onSuccess(session, null);
                    return;
                }
                handler.getAuthenticationDetails(new AuthenticationContinuation(new AuthenticationContinuation.Next() {
                    @Override
                    public void signIn(AuthenticationDetails details) {
                        signInWithPassword(details, handler);
                    }
                }), userId);
            }
        }, new Failure() {
            @Override
            public void onFailure(Exception e) {
                handler.onFailure(e);
            }
        });
    }

    private void signInWithPassword(final AuthenticationDetails details, final AuthenticationHandler handler) {
        background(new Call<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                if (details == null) {
                    throw new IllegalArgumentException("Authentication details are required");
                }
                if (details.getUserId() != null) {
                    userId = details.getUserId();
                }
                JSONObject params = new JSONObject().put("USERNAME", userId).put("PASSWORD", details.getPassword());
                if (pool.hasSecret()) {
                    params.put("SECRET_HASH", pool.secretHash(userId));
                }
                // Always USER_PASSWORD_AUTH, which sends the password itself; the AWS SDK signs in
                // with SRP unless another authentication type is set.
                JSONObject body = new JSONObject().put("AuthFlow", "USER_PASSWORD_AUTH")
                        .put("ClientId", pool.getClientId()).put("AuthParameters", params);
                if (details.getValidationData() != null) {
                    body.put("ClientMetadata", new JSONObject(details.getValidationData()));
                }
                JSONObject result = pool.client.call("InitiateAuth", body);
                if (result.has("AuthenticationResult")) {
                    store(result.getJSONObject("AuthenticationResult"), null);
                }
                return result;
            }
        }, new Done<JSONObject>() {
            @Override
            public void done(JSONObject result) {
                if (result.has("AuthenticationResult")) {
                    handler.onSuccess(pool.cachedSession(userId), null);
                    return;
                }
                String challenge = result.optString("ChallengeName");
                Map<String, String> parameters = new HashMap<>();
                JSONObject p = result.optJSONObject("ChallengeParameters");
                for (Iterator<String> keys = p == null ? null : p.keys(); keys != null && keys.hasNext(); ) {
                    String key = keys.next();
                    parameters.put(key, p.optString(key));
                }
                if (challenge.endsWith("MFA")) {
                    handler.getMFACode(new MultiFactorAuthenticationContinuation(challenge, parameters));
                } else {
                    handler.authenticationChallenge(new ChallengeContinuation(challenge, parameters));
                }
            }
        }, new Failure() {
            @Override
            public void onFailure(Exception e) {
                handler.onFailure(e);
            }
        });
    }

    public void confirmSignUpInBackground(final String confirmationCode, final boolean forcedAliasCreation,
                                          final GenericHandler handler) {
        background(new Call<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                return pool.client.call("ConfirmSignUp", pool.request(userId)
                        .put("ConfirmationCode", confirmationCode).put("ForceAliasCreation", forcedAliasCreation));
            }
        }, generic(handler), failure(handler));
    }

    public void resendConfirmationCodeInBackground(final VerificationHandler handler) {
        background(new Call<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                return pool.client.call("ResendConfirmationCode", pool.request(userId));
            }
        }, new Done<JSONObject>() {
            @Override
            public void done(JSONObject result) {
                handler.onSuccess(CognitoUserCodeDeliveryDetails.from(result.optJSONObject("CodeDeliveryDetails")));
            }
        }, new Failure() {
            @Override
            public void onFailure(Exception e) {
                handler.onFailure(e);
            }
        });
    }

    public void forgotPasswordInBackground(final ForgotPasswordHandler handler) {
        background(new Call<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                return pool.client.call("ForgotPassword", pool.request(userId));
            }
        }, new Done<JSONObject>() {
            @Override
            public void done(JSONObject result) {
                handler.getResetCode(new ForgotPasswordContinuation(
                        CognitoUserCodeDeliveryDetails.from(result.optJSONObject("CodeDeliveryDetails"))));
            }
        }, new Failure() {
            @Override
            public void onFailure(Exception e) {
                handler.onFailure(e);
            }
        });
    }

    public void confirmPasswordInBackground(final String verificationCode, final String newPassword,
                                            final ForgotPasswordHandler handler) {
        background(new Call<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                return pool.client.call("ConfirmForgotPassword", pool.request(userId)
                        .put("ConfirmationCode", verificationCode).put("Password", newPassword));
            }
        }, new Done<JSONObject>() {
            @Override
            public void done(JSONObject result) {
                handler.onSuccess();
            }
        }, new Failure() {
            @Override
            public void onFailure(Exception e) {
                handler.onFailure(e);
            }
        });
    }

    /** The access token of a valid session; NotAuthorizedException when the user is not signed in. */
    private String accessToken() throws JSONException {
        CognitoUserSession session = validSession();
        if (session == null) {
            throw new NotAuthorizedException("User is not authenticated");
        }
        return session.getAccessToken().getJWTToken();
    }

    public void changePasswordInBackground(final String oldUserPassword, final String newUserPassword,
                                           final GenericHandler handler) {
        background(new Call<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                return pool.client.call("ChangePassword", new JSONObject().put("AccessToken", accessToken())
                        .put("PreviousPassword", oldUserPassword).put("ProposedPassword", newUserPassword));
            }
        }, generic(handler), failure(handler));
    }

    public void getDetailsInBackground(final GetDetailsHandler handler) {
        background(new Call<CognitoUserDetails>() {
            @Override
            public CognitoUserDetails call() throws Exception {
                JSONObject result = pool.client.call("GetUser", new JSONObject().put("AccessToken", accessToken()));
                CognitoUserAttributes attributes = new CognitoUserAttributes();
                JSONArray list = result.optJSONArray("UserAttributes");
                for (int i = 0; list != null && i < list.length(); i++) {
                    attributes.addAttribute(list.getJSONObject(i).getString("Name"), list.getJSONObject(i).optString("Value"));
                }
                return new CognitoUserDetails(attributes);
            }
        }, new Done<CognitoUserDetails>() {
            @Override
            public void done(CognitoUserDetails details) {
                handler.onSuccess(details);
            }
        }, new Failure() {
            @Override
            public void onFailure(Exception e) {
                handler.onFailure(e);
            }
        });
    }

    /** Signs out on every device: the pool revokes the user's tokens, then the local session is cleared. */
    public void globalSignOutInBackground(final GenericHandler handler) {
        background(new Call<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                JSONObject result = pool.client.call("GlobalSignOut", new JSONObject().put("AccessToken", accessToken()));
                pool.clearSession(userId);
                return result;
            }
        }, generic(handler), failure(handler));
    }

    /** Clears this user's cached tokens on this device. */
    public void signOut() {
        pool.clearSession(userId);
    }

    private static Done<JSONObject> generic(final GenericHandler handler) {
        return new Done<JSONObject>() {
            @Override
            public void done(JSONObject result) {
                handler.onSuccess();
            }
        };
    }

    private static Failure failure(final GenericHandler handler) {
        return new Failure() {
            @Override
            public void onFailure(Exception e) {
                handler.onFailure(e);
            }
        };
    }
}
