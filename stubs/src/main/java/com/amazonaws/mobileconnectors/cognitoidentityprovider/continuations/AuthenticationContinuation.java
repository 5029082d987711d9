// Stand-in for the AWS SDK's AuthenticationContinuation: takes the sign-in details and continues the sign-in.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class AuthenticationContinuation {

    /** What continuing does: the user pool stand-in's password sign-in. */
    public interface Next {
        void signIn(AuthenticationDetails details);
    }

    private final Next next;
    private AuthenticationDetails details;

    public AuthenticationContinuation(Next next) {
        this.next = next;
    }

    public void setAuthenticationDetails(AuthenticationDetails details) {
        this.details = details;
    }

    public void continueTask() {
        next.signIn(details);
    }
}
