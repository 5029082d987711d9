// Stand-in for the AWS SDK's AWSConfiguration: the JSON of the raw resource awsconfiguration, read per service
// section under the configuration name "Default".
package com.amazonaws.mobile.config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AWSConfiguration {
    private final JSONObject json;
    /**
     * Fixed at "Default" here; the AWS SDK's setConfiguration can switch it.
     */
    private final String configName = "Default";

    public AWSConfiguration(Context context) {
        int id = context.getResources().getIdentifier("awsconfiguration", "raw", context.getPackageName());
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            json = new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException | RuntimeException e) {
            throw new IllegalArgumentException("Failed to read awsconfiguration. Please check your setup or "
                    + "awsconfiguration.json file.", e);
        }
    }

    /** The section of a service (e.g. "CognitoUserPool") for the current configuration, or null. */
    public JSONObject optJsonObject(String key) {
        JSONObject section = json.optJSONObject(key);
        return section == null ? null : section.optJSONObject(configName);
    }

    public String getConfiguration() {
        return configName;
    }
}
