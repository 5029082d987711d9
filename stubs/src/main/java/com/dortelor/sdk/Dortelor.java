// Stand-in for the Dortelor SDK's entry class (renamed vendor code, missing from the tree), written from its callers
// (the app's MoblyApp, HomeActivity, SettingsActivity and the SDK's own Sdk, UserApi, BaseReceiver, ServiceManager):
// init links the install to an SDK user and sets up the SDK's components; start subscribes every registered module
// (ModuleDispatcher); stop tells them the kill switch and clears their stored data.
package com.dortelor.sdk;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.dortelor.sdk.auth.Session;
import com.dortelor.sdk.auth.UserAuthentication;
import com.dortelor.sdk.injection.ServiceLocator;
import com.dortelor.sdk.location.ClassifierConfig;
import com.dortelor.sdk.modules.ModuleDispatcher;
import com.dortelor.sdk.util.KeyValueStore;
import com.dortelor.sdk.util.TaskExecutor;
import com.dortelor.sdk.util.TaskManager_Scheduler;

public class Dortelor {

    private static Dortelor instance;

    public final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile InitState initState = InitState.NOT_INITIALIZED;
    private volatile SdkStatus.StartStatus startStatus = SdkStatus.StartStatus.NOT_STARTED;
    private SdkConfig config;

    private Dortelor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Dortelor getInstance(Context context) {
        if (instance == null) {
            instance = new Dortelor(context);
        }
        return instance;
    }

    public InitState getInitState() {
        return initState;
    }

    public String getVersion() {
        return "4.16.2";
    }

    public synchronized void init(final SdkConfig sdkConfig, final OnInitCallback callback) {
        if (initState != InitState.NOT_INITIALIZED) {
            return;
        }
        initState = InitState.INIT_IN_PROGRESS;
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                OnInitCallback.InitIssue issue = null;
                Throwable error = null;
                try {
                    issue = initialize(sdkConfig);
                } catch (RuntimeException e) {
                    issue = OnInitCallback.InitIssue.INITIALIZATION_ERROR;
                    error = e;
                }
                initState = issue == null ? InitState.INITIALIZED : InitState.NOT_INITIALIZED;
                final OnInitCallback.InitIssue failure = issue;
                final Throwable cause = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            callback.onInitSuccess();
                        } else {
                            callback.onInitFailure(failure, cause);
                        }
                    }
                });
            }
        });
    }

    private OnInitCallback.InitIssue initialize(SdkConfig sdkConfig) {
        if (sdkConfig.appId == null || sdkConfig.appId.isEmpty() || sdkConfig.secret == null || sdkConfig.secret.isEmpty()) {
            return OnInitCallback.InitIssue.INVALID_CREDENTIALS;
        }
        String linkedApp = new KeyValueStore(context, "session").getString("app-id", null);
        if (linkedApp != null && !linkedApp.equals(sdkConfig.appId)) {
            return OnInitCallback.InitIssue.CHANGED_CREDENTIALS;
        }
        sdkConfig.baseUrl = context.getString(context.getResources()
                .getIdentifier("sdk_base_url", "string", context.getPackageName()));
        config = sdkConfig;
        ServiceLocator.init(context, sdkConfig);
        ServiceLocator.get(UserAuthentication.class).signIn(sdkConfig.appId);
        return null;
    }

    public void start(final OnStartFinishedHandler handler) {
        if (initState != InitState.INITIALIZED) {
            notifyStatus(handler);
            return;
        }
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (ServiceLocator.get(ClassifierConfig.class).isDisabled()) {
                    startStatus = SdkStatus.StartStatus.DISABLED;
                } else {
                    try {
                        ModuleDispatcher.subscribeAll();
                        startStatus = SdkStatus.StartStatus.STARTED;
                    } catch (RuntimeException e) {
                        Log.e("Dortelor", "Start failed", e);
                        startStatus = SdkStatus.StartStatus.FAILED;
                    }
                }
                notifyStatus(handler);
            }
        });
    }

    public synchronized void stop() {
        if (initState != InitState.INITIALIZED) {
            return;
        }
        if (startStatus == SdkStatus.StartStatus.STARTED) {
            ModuleDispatcher.activateKillswitch();
        }
        for (Class<? extends TaskManager_Scheduler> owner : SecondaryModuleRegistry.getSecondaryModules()) {
            ServiceLocator.get(owner).clearData();
        }
        startStatus = SdkStatus.StartStatus.NOT_STARTED;
        initState = InitState.NOT_INITIALIZED;
        notifyStatus(null);
    }

    private void notifyStatus(final OnStartFinishedHandler handler) {
        final SdkStatus status = getSdkStatus();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onStartFinished(status);
                }
                if (config != null && config.statusHandler != null) {
                    config.statusHandler.onSdkStatusUpdate(status);
                }
            }
        });
    }

    public String getUserId() {
        if (initState != InitState.INITIALIZED) {
            return null;
        }
        Session session = ServiceLocator.get(UserAuthentication.class).getSession().orNull();
        return session == null ? null : session.getUserId();
    }

    public void getUserAccessToken(final TokenResultCallback callback) {
        final Session session = initState == InitState.INITIALIZED
                ? ServiceLocator.get(UserAuthentication.class).getSession().orNull() : null;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (session == null) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(new Token(session.accessToken));
                }
            }
        });
    }

    public void addUserMetadataField(String name, String value) {
        new KeyValueStore(context, "user-metadata").putString(name, value);
    }

    public SdkStatus getSdkStatus() {
        boolean remoteEnabled = initState == InitState.INITIALIZED && !ServiceLocator.get(ClassifierConfig.class).isDisabled();
        boolean permGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = lm != null && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        SdkStatus.LocationSetting setting = gps && network ? SdkStatus.LocationSetting.HIGH_ACCURACY
                : gps ? SdkStatus.LocationSetting.SENSORS_ONLY
                : network ? SdkStatus.LocationSetting.BATTERY_SAVING : SdkStatus.LocationSetting.DISABLED;
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean optimized = Build.VERSION.SDK_INT >= 23 && !pm.isIgnoringBatteryOptimizations(context.getPackageName());
        boolean restricted = Build.VERSION.SDK_INT >= 28
                && ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isBackgroundRestricted();
        return new SdkStatus(startStatus, remoteEnabled, permGranted, setting, optimized, pm.isPowerSaveMode(), restricted);
    }
}
