// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.ondevice.transportclassifier;

public enum VehicleMode { UNKNOWN, IDLE, NOT_VEHICLE, VEHICLE }
