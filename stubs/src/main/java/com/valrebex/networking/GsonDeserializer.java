// Stand-in for the Vimeo networking library's GsonDeserializer (renamed vendor code under com.valrebex, missing from
// the tree), written from its caller HomeActivity: reads responses with Gson and the generated Stag adapters.
package com.valrebex.networking;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valrebex.stag.generated.Stag;

import java.io.Reader;

public class GsonDeserializer {

    public final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new Stag.Factory()).create();

    public <T> T deserialize(Reader json, Class<T> modelClass) {
        return gson.fromJson(json, modelClass);
    }
}
