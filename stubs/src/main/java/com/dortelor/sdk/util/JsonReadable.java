// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.util;

import org.json.JSONException;

public interface JsonReadable {

    void fromJson(String json) throws JSONException;
}
