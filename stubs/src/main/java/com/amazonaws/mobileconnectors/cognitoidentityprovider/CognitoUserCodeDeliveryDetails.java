// Stand-in for the AWS SDK's CognitoUserCodeDeliveryDetails: where a confirmation or reset code was sent.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import org.json.JSONObject;

public class CognitoUserCodeDeliveryDetails {
    private final String destination;
    private final String deliveryMedium;
    private final String attributeName;

    public CognitoUserCodeDeliveryDetails(String destination, String deliveryMedium, String attributeName) {
        this.destination = destination;
        this.deliveryMedium = deliveryMedium;
        this.attributeName = attributeName;
    }

    static CognitoUserCodeDeliveryDetails from(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new CognitoUserCodeDeliveryDetails(json.optString("Destination", null),
                json.optString("DeliveryMedium", null), json.optString("AttributeName", null));
    }

    public String getDestination() {
        return destination;
    }

    public String getDeliveryMedium() {
        return deliveryMedium;
    }

    public String getAttributeName() {
        return attributeName;
    }
}
