// Stand-in for the AWS SDK's ForgotPasswordContinuation: where the reset code was sent.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;

public class ForgotPasswordContinuation {
    private final CognitoUserCodeDeliveryDetails parameters;

    public ForgotPasswordContinuation(CognitoUserCodeDeliveryDetails parameters) {
        this.parameters = parameters;
    }

    public CognitoUserCodeDeliveryDetails getParameters() {
        return parameters;
    }
}
