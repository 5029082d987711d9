// Stand-in for the Facebook SDK's LoginManager: logging in asks the stand-in server's Facebook host to sign in its
// stand-in Facebook user (POST <facebook_base_url>login, off the main thread) and hands the outcome to the
// activity's onActivityResult, as the login screen's result would come; the CallbackManager given to
// registerCallback turns it into the current AccessToken and a LoginResult (or an error) for the FacebookCallback.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoginManager {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final Executor BACKGROUND = Executors.newCachedThreadPool();
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Opens no Facebook screen: it posts the permissions to the base URL's login path and feeds
     * the reply to the activity's onActivityResult, where the Facebook SDK starts its login
     * activity or a browser.
     */
    public void logInWithReadPermissions(final Activity activity, final Collection<String> permissions) {
        FacebookSdk.sdkInitialize(activity);
        final String url = FacebookSdk.getBaseUrl() + "login";
        BACKGROUND.execute(new Runnable() {
            @Override
            public void run() {
                final Intent data = new Intent();
                FormBody.Builder form = new FormBody.Builder();
                for (String permission : permissions) {
                    form.add("permissions", permission);
                }
                try (Response response = HTTP.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
                    String body = response.body() == null ? "" : response.body().string();
                    JSONObject json = body.isEmpty() ? new JSONObject() : new JSONObject(body);
                    if (response.isSuccessful()) {
                        data.putExtra("token", json.getString("token")).putExtra("userId", json.optString("userId"))
                                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
                    } else {
                        data.putExtra("error", json.optString("message", "HTTP " + response.code()));
                    }
                } catch (IOException | JSONException e) {
                    data.putExtra("error", e.toString());
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Always RESULT_OK, so failures arrive as an error extra; the Facebook SDK
                        // reports a dismissed login screen as a cancel.
                        deliver(activity, Activity.RESULT_OK, data);
                    }
                });
            }
        });
    }

    /** Activity.onActivityResult is protected: called as the framework calls it when a started activity returns. */
    private static void deliver(Activity activity, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, CallbackManagerImpl.LOGIN_REQUEST_CODE, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new FacebookException(e);
        }
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        if (resultCode != Activity.RESULT_OK || data == null) {
                            callback.onCancel();
                        } else if (data.hasExtra("error")) {
                            callback.onError(new FacebookException(data.getStringExtra("error")));
                        } else {
                            // Every requested permission counts as granted here, since the intent
                            // carries the request's own list; the Facebook SDK takes them from the
                            // login reply.
                            HashSet<String> granted = new HashSet<>(data.getStringArrayListExtra("permissions"));
                            AccessToken token = new AccessToken(data.getStringExtra("token"), data.getStringExtra("userId"), granted);
                            AccessToken.setCurrentAccessToken(token);
                            callback.onSuccess(new LoginResult(token, granted));
                        }
                        return true;
                    }
                });
    }
}
