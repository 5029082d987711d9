/*
 * Holds one nullable Boolean, with null meaning unset; setValue and clear replace it under the
 * object's lock.
 */
package com.dortelor.sdk.location;

import androidx.annotation.Nullable;

public class BooleanCache {
    @Nullable
    public Boolean value;

    public BooleanCache() {
        this.value = null;
    }

    @Nullable
    public final Boolean getValue() {
        return this.value;
    }

    public synchronized final void setValue(boolean value) {
        this.value = value;
    }

    public synchronized final void clear() {
        this.value = null;
    }
}
