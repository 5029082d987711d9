// Stand-in for the AWS SDK's CognitoDevice: a remembered device. The user pool stand-in tracks no devices, so
// sign-in hands null.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoDevice {
}
