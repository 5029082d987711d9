/*
 * Contract each module implements so ModuleDispatcher can subscribe it, gather its required events
 * and notify it of the killswitch.
 */
package com.dortelor.sdk.modules;

import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.b_2;

import java.util.Map;

/**
 * Active components of the SDK.
 */
public interface Module {

    void subscribe();

    @Nullable
    Map<Class<? extends b_2>, Long> getRequiredEvents();

    void onKillswitchActivated();
}
