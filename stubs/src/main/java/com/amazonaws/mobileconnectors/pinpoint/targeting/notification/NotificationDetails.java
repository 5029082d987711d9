// Stand-in for the AWS SDK's Pinpoint NotificationDetails: a received push (sender, data, the action its
// notification's open intent carries).
package com.amazonaws.mobileconnectors.pinpoint.targeting.notification;

import java.util.Map;

public class NotificationDetails {
    private final String from;
    private final Map<String, String> mapData;
    private final String intentAction;

    private NotificationDetails(Builder b) {
        from = b.from;
        mapData = b.mapData;
        intentAction = b.intentAction;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getMapData() {
        return mapData;
    }

    public String getIntentAction() {
        return intentAction;
    }

    /**
     * Holds only the sender, data map and intent action; the SDK's builder also takes other
     * fields, such as the push bundle.
     */
    public static class Builder {
        private String from;
        private Map<String, String> mapData;
        private String intentAction;

        public Builder from(String from) {
            this.from = from;
            return this;
        }

        public Builder mapData(Map<String, String> mapData) {
            this.mapData = mapData;
            return this;
        }

        public Builder intentAction(String intentAction) {
            this.intentAction = intentAction;
            return this;
        }

        public NotificationDetails build() {
            return new NotificationDetails(this);
        }
    }
}
