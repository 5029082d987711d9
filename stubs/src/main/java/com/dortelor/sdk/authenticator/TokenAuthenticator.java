// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its
// caller HttpClientManager: the SDK's access token is issued once per user and cannot be refreshed, so a request
// the service answers 401 is not retried (Authenticator's default).
package com.dortelor.sdk.authenticator;

import com.dortelor.okhttp3.Authenticator;

public class TokenAuthenticator implements Authenticator {
}
