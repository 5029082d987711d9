// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.payload.creation.builder;

/** Told whether a built payload was delivered. */
public interface PayloadCallback {

    void onSubmitted(boolean success);
}
