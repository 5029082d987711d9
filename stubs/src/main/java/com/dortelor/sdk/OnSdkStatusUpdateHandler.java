// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk;

/** Told the SDK's status after each start and stop (handed in with SdkConfig.Builder.setOnSdkStatusUpdateHandler). */
public interface OnSdkStatusUpdateHandler {

    void onSdkStatusUpdate(SdkStatus sdkStatus);
}
