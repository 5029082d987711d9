package com.dortelor.okhttp3;

import java.io.IOException;

public interface Authenticator {
    // the request to retry after a 401, or null to give up (what NONE answers)
    default Request authenticate(Response response) throws IOException {
        return null;
    }

    /**
     * Shared instance that overrides no methods of the interface.
     */
    public static final Authenticator NONE = new Authenticator() {
    };
}
