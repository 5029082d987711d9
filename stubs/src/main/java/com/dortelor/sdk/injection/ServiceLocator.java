// Stand-in for the Dortelor SDK's ServiceLocator (renamed vendor code, missing from the tree), written from its
// callers: it builds every SDK component once, through its public constructor, handing in the components that
// constructor takes; the per-component parts (logger, handler thread, cache, data log, guard) are named by the
// class's @InjectUsing.
package com.dortelor.sdk.injection;

import android.content.Context;
import android.os.HandlerThread;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.SdkConfig;
import com.dortelor.sdk.devicestate.ConnectivityNetworkState;
import com.dortelor.sdk.devicestate.NetworkState;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.location.BooleanCache;
import com.dortelor.sdk.logging.LogWriter;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.task.AlarmBasedTaskManager;
import com.dortelor.sdk.task.TaskManager;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Config;
import com.dortelor.sdk.util.KeyValueStore;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {

    private static ServiceLocator instance;

    public final Context context;
    public final SdkConfig config;
    private final Map<Class<?>, Object> components = new HashMap<>();
    private final Map<String, Config> handlers = new HashMap<>();

    private ServiceLocator(Context context, SdkConfig config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
    }

    public static synchronized void init(Context context, SdkConfig config) {
        if (instance == null || instance.config != config) {
            if (instance != null) {
                for (Config handler : instance.handlers.values()) {
                    handler.getLooper().quitSafely();
                }
            }
            instance = new ServiceLocator(context, config);
        }
    }

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Dortelor SDK is not initialized");
        }
        return instance;
    }

    public SdkConfig getConfig() {
        return config;
    }

    public static <T> T get(Class<T> type) {
        return getInstance().resolve(type, null);
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T resolve(Class<T> type, Class<?> owner) {
        if (type == Context.class) {
            return (T) context;
        }
        if (type.getName().startsWith("android.") && type.getSimpleName().endsWith("Manager")) {
            return context.getSystemService(type);
        }
        InjectUsing names = owner == null ? null : owner.getAnnotation(InjectUsing.class);
        String component = owner == null ? type.getSimpleName()
                : names != null && !names.componentName().isEmpty() ? names.componentName() : owner.getSimpleName();
        if (type == Logger.class) {
            return (T) new Logger(context, component, resolve(BooleanCache.class, null), resolve(Clock.class, null));
        }
        if (type == Config.class) {
            return (T) handler(names != null && !names.handlerName().isEmpty() ? names.handlerName() : component);
        }
        if (type == KeyValueStore.class) {
            return (T) new KeyValueStore(context, names != null && !names.cacheName().isEmpty() ? names.cacheName() : component);
        }
        if (type == LogWriter.class) {
            return (T) new LogWriter(names != null && !names.dataLogTag().isEmpty() ? names.dataLogTag() : component);
        }
        if (type == Guard.class) {
            return (T) new Guard(context, component, names != null ? names.guardType() : Guard.Type.NON_REFERENCE_COUNTED);
        }
        Object component1 = components.get(type);
        if (component1 == null) {
            Class<?> impl = type == EventBus.class ? EventBus2.class
                    : type == TaskManager.class ? AlarmBasedTaskManager.class
                    : type == NetworkState.class ? ConnectivityNetworkState.class : type;
            component1 = impl == type ? create(type) : resolve(impl, null);
            components.put(type, component1);
        }
        return (T) component1;
    }

    private Object create(Class<?> type) {
        Constructor<?> chosen = null;
        for (Constructor<?> c : type.getConstructors()) {
            if (chosen == null || c.getParameterTypes().length > chosen.getParameterTypes().length) {
                chosen = c;
            }
        }
        if (chosen == null) {
            throw new IllegalStateException("No public constructor in " + type.getName());
        }
        Class<?>[] params = chosen.getParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            args[i] = resolve(params[i], type);
        }
        try {
            return chosen.newInstance(args);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    private Config handler(String name) {
        Config handler = handlers.get(name);
        if (handler == null) {
            HandlerThread thread = new HandlerThread("sent:" + name);
            thread.start();
            handler = new Config(name, thread.getLooper());
            handlers.put(name, handler);
        }
        return handler;
    }
}
