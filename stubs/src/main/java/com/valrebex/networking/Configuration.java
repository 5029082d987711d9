// Stand-in for the Vimeo networking library's Configuration (renamed vendor code under com.valrebex, missing from
// the tree), written from its caller HomeActivity: the app's client credentials, scope, cache and deserializer.
package com.valrebex.networking;

import java.io.File;

public class Configuration {

    public final String clientId;
    public final String clientSecret;
    public final String scope;
    public final File cacheDirectory;
    public final GsonDeserializer deserializer;

    Configuration(Builder b) {
        clientId = b.clientId;
        clientSecret = b.clientSecret;
        scope = b.scope;
        cacheDirectory = b.cacheDirectory;
        deserializer = b.deserializer != null ? b.deserializer : new GsonDeserializer();
    }

    public static class Builder {

        final String clientId;
        final String clientSecret;
        final String scope;
        File cacheDirectory;
        GsonDeserializer deserializer;

        public Builder(String clientId, String clientSecret, String scope) {
            this.clientId = clientId;
            this.clientSecret = clientSecret;
            this.scope = scope;
        }

        public Builder setCacheDirectory(File cacheDirectory) {
            this.cacheDirectory = cacheDirectory;
            return this;
        }

        public Builder setGsonDeserializer(GsonDeserializer deserializer) {
            this.deserializer = deserializer;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
