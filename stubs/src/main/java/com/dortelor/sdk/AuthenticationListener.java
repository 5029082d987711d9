// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk;

public interface AuthenticationListener {

    void onAuthenticationSucceeded();

    void onAuthenticationFailed(String message);
}
