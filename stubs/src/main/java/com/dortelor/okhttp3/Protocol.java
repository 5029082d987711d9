// Stands in for the shaded OkHttp Protocol (the constants the SDK names; each maps to the real okhttp3.Protocol of
// the same name).
package com.dortelor.okhttp3;

public enum Protocol {
    /**
     * Only this constant exists here, unlike OkHttp, which also has HTTP/1.0, HTTP/2 and others.
     */
    HTTP_1_1
}
