package com.dortelor.sdk;

import android.content.Context;

import com.dortelor.sdk.location.ClassifierConfig;
import com.dortelor.sdk.injection.ServiceLocator;

import javax.annotation.Nullable;

/**
 * This class provides access to the Dortelor SDK.<br/>
 * <strong>Usage:</strong> A good starting point in the documentation is {@link #getInstance(Context)}.
 * 
 */
@DontObfuscate
@Deprecated
public class Sdk implements OnInitCallback {

    private Context mContext;
    @Nullable
    private AuthenticationListener mAuthenticationListener;
    private boolean mIsInitializing;

    @Nullable
    private static Sdk sInstance;

    private Sdk(Context context) {
        mContext = context;
        mIsInitializing = false;
    }

    /**
     * This method is the entry point to the Dortelor SDK API. It is called to retrieve an Sdk object for a particular context.
     *
     * @param context The context.
     * @return The <code>Sdk</code> object used to call SDK methods on the given context.
     */
    public synchronized static Sdk getInstance(Context context) {
        if (sInstance == null) {
            // Only the first context is kept; later calls return the same instance whatever
            // context they pass.
            sInstance = new Sdk(context);
        }
        return sInstance;
    }

    /**
     * Convert the old SdkConfig to the new one.
     */
    private SdkConfig toNewSdkConfig(com.dortelor.sdk.modules.config.SdkConfig oldConfig) {
        // Three cases: no credentials gives a builder with null id and secret; a notification
        // selects the notification builder; otherwise the context builder.
        if (oldConfig.getAppCredentials() == null) {
            return new SdkConfig.Builder(mContext, null, null).build();
        } else if (oldConfig.getNotification() != null) {
            return new SdkConfig.Builder(oldConfig.getAppCredentials().appId, oldConfig.getAppCredentials().secret, oldConfig.getNotification()).build();
        } else {
            return new SdkConfig.Builder(mContext, oldConfig.getAppCredentials().appId, oldConfig.getAppCredentials().secret).build();
        }
    }

    /**
     * Returns a status message including the state of the SDK.
     *
     * @return A status describing the state of the SDK.
     */
    public StatusMessage getStatusMessage() {
        // Remote is reported enabled exactly when the classifier config is not disabled.
        return new StatusMessage(!ServiceLocator.get(ClassifierConfig.class).isDisabled());
    }

    /**
     * Initializes the SDK with the given configuration.<br />
     * <br />
     * It is safe to call the <code>init</code> method multiple times: nothing is done while an initialization
     * is in progress or once the SDK is initialized.<br />
     * When the initialization succeeds, the SDK is started.
     *
     * @param sdkConfig A configuration object containing the required initialization configuration for the SDK.
     */
    public synchronized void init(final com.dortelor.sdk.modules.config.SdkConfig sdkConfig) {
        Dortelor dortelor = Dortelor.getInstance(mContext);
        // Initialization finishes asynchronously; the flag drops repeat calls until onInitSuccess
        // or onInitFailure clears it.
        if (!mIsInitializing && dortelor.getInitState() != InitState.INITIALIZED) {
            // Set before calling into Dortelor, so a callback that arrives on this thread (the
            // lock is reentrant) clears it rather than leaving it stuck true.
            mIsInitializing = true;
            dortelor.init(toNewSdkConfig(sdkConfig), this);
        }
    }

    /**
     * Checks whether the Sdk is already initialized.<br />
     * Can be useful to check before calling the <code>init</code> method.
     *
     * @return <code>true</code> if the SDK is initialized, otherwise false.
     */
    public boolean isInitialized() {
        Dortelor dortelor = Dortelor.getInstance(mContext);
        return dortelor.getInitState() == InitState.INITIALIZED;
    }

    @Override
    public synchronized void onInitFailure(InitIssue issue, Throwable throwable) {
        // Cleared so init can be retried after a failure.
        mIsInitializing = false;
        if (mAuthenticationListener != null) {
            // The issue and throwable are not passed on to the listener.
            mAuthenticationListener.onAuthenticationFailed("");
        }
    }

    @Override
    public synchronized void onInitSuccess() {
        mIsInitializing = false;
        if (mAuthenticationListener != null) {
            mAuthenticationListener.onAuthenticationSucceeded();
        }
        // Runs on every successful init, after the listener has been notified.
        Dortelor.getInstance(mContext).start(null);
    }

    /**
     * This method sets a listener that will be notified when the Sdk has successfully initialized
     * (result will be {@link AuthenticationListener#onAuthenticationSucceeded()}).
     * <p>
     * If the initialization fails,
     * the result will be {@link AuthenticationListener#onAuthenticationFailed(String)}.
     *
     * @param listener The {@link AuthenticationListener} to notify about the result of the initialization.
     * @param checkAuthentication Unused.
     */
    public synchronized void setAuthenticationListener(AuthenticationListener listener, boolean checkAuthentication) {
        // Replaces any earlier listener; null stops notifications. checkAuthentication has no
        // effect.
        this.mAuthenticationListener = listener;
    }

    /**
     * This method acts as a sub-API for the Sdk member functions that relate to the user.
     *
     * @return A <code>UserApi</code> object used as a sub-API for user functions.
     */
    public UserApi user() {
        // UserApi holds no state, so a new instance per call is enough.
        return new UserApi();
    }
}
