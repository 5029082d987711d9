// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class JsonUtils {

    public static String toJsonArray(List<? extends JsonWritable> items) throws JSONException {
        JSONArray array = new JSONArray();
        for (JsonWritable item : items) {
            array.put(new JSONObject(item.toJson()));
        }
        return array.toString();
    }
}
