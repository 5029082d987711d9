// Stand-in for the AWS SDK's Cognito user pool error UsernameExistsException.
package com.amazonaws.services.cognitoidentityprovider.model;

public class UsernameExistsException extends AmazonCognitoIdentityProviderException {
    public UsernameExistsException(String message) {
        super(message);
    }
}
