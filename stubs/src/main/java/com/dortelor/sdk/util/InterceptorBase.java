// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.util;

import com.dortelor.okhttp3.Interceptor;

public abstract class InterceptorBase implements Interceptor {
}
