/*
 * Keeps the user's profiling choice in a KeyValueStore under one key that stores the inverse of
 * full profiling, so true means on-device only. The constructor loads the stored value if the key
 * exists. setProfilingMode writes the field and the store, then publishes event 69. The killswitch
 * removes the key and resets the field to null.
 */
package com.dortelor.sdk.location;

import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.Event;
import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.modules.Module;
import com.dortelor.sdk.util.KeyValueStore;
import com.dortelor.sdk.util.StoredDataOwner;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Holds the user's profiling mode setting.
 */
@InjectUsing(
        componentName = "UserConfigurationManager",
        cacheName = "user-configuration-manager"
)
public class UserConfigurationManager implements Module, StoredDataOwner {

    public final Logger logger;
    public final KeyValueStore cache;
    public final EventBus2 eventBus;
    /**
     * Null means no choice is stored; true means on-device only; false means full profiling.
     */
    @Nullable
    public Boolean profilingEnabled;

    public UserConfigurationManager(KeyValueStore cache, Logger logger, EventBus2 eventBus) {
        this.cache = cache;
        this.logger = logger;
        this.eventBus = eventBus;
        this.profilingEnabled = null;
        // The contains check keeps the field null when the key is absent, instead of taking the
        // default false.
        if (cache.contains("user_ondevice_profiling_enabled")) {
            this.profilingEnabled = cache.getBoolean("user_ondevice_profiling_enabled", false);
        }
        // When the key is absent, the logged value is the default false while the field stays
        // null.
        logger.info(
                "UserConfigurationManager init. Cache exists: %s, value: %s",
                cache.contains("user_ondevice_profiling_enabled"),
                cache.getBoolean("user_ondevice_profiling_enabled", false));
    }

    /**
     * Set the profiling mode.
     *
     * @param fullProfiling True if full profiling should be enabled. False for on-device only.
     */
    public synchronized final void setProfilingMode(boolean fullProfiling) {
        logger.info("User updated Profiling mode to: " + ((fullProfiling) ? "full" : "ondevice"));
        // The stored flag is inverted, e.g. setProfilingMode(true) stores false and
        // setProfilingMode(false) stores true.
        profilingEnabled = !fullProfiling;
        cache.putBoolean("user_ondevice_profiling_enabled", !fullProfiling);

        // Published only after both the field and the store hold the new value.
        eventBus.publish(new Event(69));
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void clearData() {
        // Clears every entry in this store; the in-memory profilingEnabled field is left
        // unchanged.
        cache.clear();
    }

    @Override
    public synchronized void onKillswitchActivated() {
        // Removes only the profiling key and returns the field to the unset state, so
        // getProfilingEnabled then returns null.
        cache.remove("user_ondevice_profiling_enabled");
        this.profilingEnabled = null;
    }

    @Nullable
    public final synchronized Boolean getProfilingEnabled() {
        return this.profilingEnabled;
    }

    @Nullable
    @Override
    public Map<Class<? extends b_2>, Long> getRequiredEvents() {
        return null;
    }

    @Nullable
    @Override
    public List<File> getStoredFiles() {
        return null;
    }
}
