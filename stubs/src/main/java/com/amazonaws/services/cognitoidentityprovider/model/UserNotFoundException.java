// Stand-in for the AWS SDK's Cognito user pool error UserNotFoundException.
package com.amazonaws.services.cognitoidentityprovider.model;

public class UserNotFoundException extends AmazonCognitoIdentityProviderException {
    public UserNotFoundException(String message) {
        super(message);
    }
}
