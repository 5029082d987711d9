package com.dortelor.okhttp3;

public interface Authenticator {
    /**
     * Shared instance that overrides no methods of the interface.
     */
    public static final Authenticator NONE = new Authenticator() {
    };
}
