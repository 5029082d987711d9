// Stand-in for the AWS SDK's CognitoUserSession: the tokens of a signed-in user and when the access token expires.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoRefreshToken;

public class CognitoUserSession {
    private final String username;
    private final CognitoIdToken idToken;
    private final CognitoAccessToken accessToken;
    private final CognitoRefreshToken refreshToken;
    private final long expiresAt;

    CognitoUserSession(String username, String idToken, String accessToken, String refreshToken, long expiresAt) {
        this.username = username;
        this.idToken = new CognitoIdToken(idToken);
        this.accessToken = new CognitoAccessToken(accessToken);
        this.refreshToken = new CognitoRefreshToken(refreshToken);
        this.expiresAt = expiresAt;
    }

    public String getUsername() {
        return username;
    }

    public CognitoIdToken getIdToken() {
        return idToken;
    }

    public CognitoAccessToken getAccessToken() {
        return accessToken;
    }

    public CognitoRefreshToken getRefreshToken() {
        return refreshToken;
    }

    long getExpiresAt() {
        return expiresAt;
    }

    /** Valid while the access token has more than a minute left. */
    public boolean isValid() {
        // Unlike the SDK, which reads the expiry out of the tokens, this stub never looks inside
        // the token strings and goes only by the stored expiresAt: with 0, any current time fails
        // the check.
        return accessToken.getJWTToken() != null && System.currentTimeMillis() < expiresAt - 60000;
    }
}
