// Stand-in for the AWS SDK's AmazonCognitoIdentityProviderException: an error answer of the Cognito user pool
// service. Errors without a class of their own come as this type with the error code set.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class AmazonCognitoIdentityProviderException extends AmazonServiceException {
    public AmazonCognitoIdentityProviderException(String message) {
        super(message);
    }
}
