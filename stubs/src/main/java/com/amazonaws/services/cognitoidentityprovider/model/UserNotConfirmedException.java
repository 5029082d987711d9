// Stand-in for the AWS SDK's Cognito user pool error UserNotConfirmedException.
package com.amazonaws.services.cognitoidentityprovider.model;

public class UserNotConfirmedException extends AmazonCognitoIdentityProviderException {
    public UserNotConfirmedException(String message) {
        super(message);
    }
}
