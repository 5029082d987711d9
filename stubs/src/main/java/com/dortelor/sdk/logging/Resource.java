// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.logging;

/** What a usage session holds. */
public enum Resource { WAKELOCK, SENSOR, LOCATION, NETWORK }
