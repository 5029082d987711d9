// Stand-in for the AWS SDK's ChallengeContinuation: a sign-in challenge the user pool asked for.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import java.util.Map;

public class ChallengeContinuation {
    private final String challengeName;
    private final Map<String, String> parameters;

    public ChallengeContinuation(String challengeName, Map<String, String> parameters) {
        this.challengeName = challengeName;
        this.parameters = parameters;
    }

    public String getChallengeName() {
        return challengeName;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }
}
