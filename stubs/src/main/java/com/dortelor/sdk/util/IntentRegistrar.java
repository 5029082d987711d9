// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Reads sticky broadcasts (battery, ...) for the state checks. */
public class IntentRegistrar {

    public final Context context;

    public IntentRegistrar(Context context) {
        this.context = context;
    }

    public Intent registerReceiver(IntentFilter filter) {
        return context.registerReceiver(null, filter);
    }
}
