// Stands in for the shaded OkHttp InternalCache (a type the SDK's Cache holds; no member is called).
package com.dortelor.okhttp3.internal.cache;

public interface InternalCache {
}
