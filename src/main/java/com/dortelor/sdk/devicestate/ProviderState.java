/*
 * Plain mutable holder recording whether the GPS and network location providers are enabled.
 */
package com.dortelor.sdk.devicestate;

public final class ProviderState {
    public boolean gpsEnabled;
    public boolean networkEnabled;
}
