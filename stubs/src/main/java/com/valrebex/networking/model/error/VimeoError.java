// Stand-in for the Vimeo networking library's VimeoError (renamed vendor code under com.valrebex, missing from the
// tree), written from its caller BlogUserAdapter: why a request failed.
package com.valrebex.networking.model.error;

public class VimeoError {

    public final int httpStatusCode;
    public final String errorMessage;

    public VimeoError(int httpStatusCode, String errorMessage) {
        this.httpStatusCode = httpStatusCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "VimeoError(" + httpStatusCode + "): " + errorMessage;
    }
}
