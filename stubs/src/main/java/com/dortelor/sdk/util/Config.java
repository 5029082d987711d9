// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.util;

import android.os.Handler;
import android.os.Looper;

/** A named handler: components post their work to it. */
public class Config extends Handler {

    public final String name;

    public Config(String name, Looper looper) {
        super(looper);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
