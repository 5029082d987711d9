// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk;

public interface OnStartFinishedHandler {

    void onStartFinished(SdkStatus sdkStatus);
}
