// Stand-in for the AWS SDK's MultiFactorAuthenticationContinuation: an MFA code the user pool asked for.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import java.util.Map;

public class MultiFactorAuthenticationContinuation extends ChallengeContinuation {
    public MultiFactorAuthenticationContinuation(String challengeName, Map<String, String> parameters) {
        super(challengeName, parameters);
    }
}
