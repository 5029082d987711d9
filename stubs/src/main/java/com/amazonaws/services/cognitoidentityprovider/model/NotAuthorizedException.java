// Stand-in for the AWS SDK's Cognito user pool error NotAuthorizedException.
package com.amazonaws.services.cognitoidentityprovider.model;

public class NotAuthorizedException extends AmazonCognitoIdentityProviderException {
    public NotAuthorizedException(String message) {
        super(message);
    }
}
