// Stand-in for the AWS SDK's CognitoUserAttributes: user attribute names and values.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import java.util.LinkedHashMap;
import java.util.Map;

public class CognitoUserAttributes {
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public void addAttribute(String name, String value) {
        if (name != null) {
            attributes.put(name, value);
        }
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
