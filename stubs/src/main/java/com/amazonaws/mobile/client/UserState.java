// Stand-in for the AWS Mobile Client's UserState.
package com.amazonaws.mobile.client;

/**
 * The AWS Mobile Client also has GUEST and token-invalid states.
 */
public enum UserState {
    SIGNED_IN,
    SIGNED_OUT,
    UNKNOWN
}
