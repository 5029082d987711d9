// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its
// callers: what an alarm runs, on its handler, holding its guard.
package com.dortelor.sdk.alarm;

import android.os.Bundle;

import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.Config;

public abstract class AlarmListener {

    public final Guard guard;
    public final Config handler;

    public AlarmListener(Guard guard, Config handler) {
        this.guard = guard;
        this.handler = handler;
    }

    public abstract void execute(Bundle extra);

    public final void fire(final Bundle extra) {
        guard.acquire();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    execute(extra);
                } finally {
                    guard.release();
                }
            }
        });
    }
}
