// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk;

public interface OnInitCallback {

    enum InitIssue { INVALID_CREDENTIALS, CHANGED_CREDENTIALS, SERVICE_UNREACHABLE, LINK_FAILED, INITIALIZATION_ERROR }

    void onInitSuccess();

    void onInitFailure(InitIssue issue, Throwable throwable);
}
