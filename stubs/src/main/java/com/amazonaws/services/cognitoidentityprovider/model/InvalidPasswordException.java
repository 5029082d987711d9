// Stand-in for the AWS SDK's Cognito user pool error InvalidPasswordException.
package com.amazonaws.services.cognitoidentityprovider.model;

public class InvalidPasswordException extends AmazonCognitoIdentityProviderException {
    public InvalidPasswordException(String message) {
        super(message);
    }
}
