/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.dortelor.sdk;

@DontObfuscate
public class SdkException extends RuntimeException {
    public SdkException(String msg) {
        super(msg);
    }
}
