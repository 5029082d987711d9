/*
 * Iterates ModuleRegistry's module classes and resolves each through ServiceLocator. subscribeAll
 * starts EventBus2 before modules subscribe, activateKillswitch stops the bus before notifying
 * modules, and collectRequiredEvents merges each module's event-to-duration map into one map.
 */
package com.dortelor.sdk.modules;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.sdk.ModuleRegistry;
import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.injection.ServiceLocator;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Dispatches general module events to all registered modules.
 */
public class ModuleDispatcher {

    public static void subscribeAll() {
        ServiceLocator.get(EventBus2.class).start();
        for (Class<? extends Module> clazz : ModuleRegistry.getModules()) {
            Module module = ServiceLocator.get(clazz);
            module.subscribe();
        }
    }

    public static void activateKillswitch() {
        ServiceLocator.get(EventBus2.class).stop();

        // dispatch
        for (Class<? extends Module> clazz : ModuleRegistry.getModules()) {
            Module module = ServiceLocator.get(clazz);
            module.onKillswitchActivated();
        }
    }

    /**
     * Merges the required events of all modules, keeping the smallest duration per event.
     */
    public static Map<Class<? extends b_2>, Long> collectRequiredEvents() {
        Map<Class<? extends b_2>, Long> result = new HashMap<>();
        for (Class<? extends Module> clazz : ModuleRegistry.getModules()) {
            Module module = ServiceLocator.get(clazz);
            Map<Class<? extends b_2>, Long> moduleRequiredEvents = module.getRequiredEvents();
            // A module that returns null adds nothing to the merged map.
            if (moduleRequiredEvents == null) {
                continue;
            }

            Set<Class<? extends b_2>> events = moduleRequiredEvents.keySet();
            for (Class<? extends b_2> ev : events) {
                Long storedRequiredDuration = result.get(ev);
                Long moduleRequiredDuration = moduleRequiredEvents.get(ev);
                // A null duration is skipped rather than unboxed, because the comparison below
                // would throw on it.
                if (moduleRequiredDuration == null) {
                    continue;
                }

                // Keeps the minimum per event: if one module asks 5000 and another 2000 for the
                // same key, the result holds 2000; a later 8000 leaves it unchanged.
                if (storedRequiredDuration == null || storedRequiredDuration > moduleRequiredDuration) {
                    result.put(ev, moduleRequiredDuration);
                }
            }
        }
        // A new HashMap on every call; it is empty when no module declares requirements.
        return result;
    }
}
