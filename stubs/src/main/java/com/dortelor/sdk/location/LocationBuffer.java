// Stand-in for the Dortelor SDK module of this name (renamed vendor code, missing from the tree): only its class is
// named (in the module registries); it takes part in the SDK's start and stop and does no work of its own.
package com.dortelor.sdk.location;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.sdk.modules.Module;
import java.util.Map;

public class LocationBuffer implements Module {
    @Override
    public void subscribe() {
    }

    @Override
    public Map<Class<? extends b_2>, Long> getRequiredEvents() {
        return null;
    }

    @Override
    public void onKillswitchActivated() {
    }
}
