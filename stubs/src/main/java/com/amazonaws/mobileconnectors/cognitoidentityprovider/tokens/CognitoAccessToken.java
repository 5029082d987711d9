// Stand-in for the AWS SDK's CognitoAccessToken: the access token string of a user pool session.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens;

public class CognitoAccessToken {
    private final String token;

    public CognitoAccessToken(String token) {
        this.token = token;
    }

    public String getJWTToken() {
        return token;
    }
}
