// Stand-in for the AWS SDK's GenericHandler: success or failure of a user pool call.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

public interface GenericHandler {
    void onSuccess();

    void onFailure(Exception exception);
}
