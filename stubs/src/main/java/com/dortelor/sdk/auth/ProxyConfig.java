// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its
// caller HttpClientManager: the SDK uses the system's proxy settings.
package com.dortelor.sdk.auth;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public class ProxyConfig extends ProxySelector {

    @Override
    public List<Proxy> select(URI uri) {
        ProxySelector system = ProxySelector.getDefault();
        return system == null || system == this ? Collections.singletonList(Proxy.NO_PROXY) : system.select(uri);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress address, IOException e) {
        ProxySelector system = ProxySelector.getDefault();
        if (system != null && system != this) {
            system.connectFailed(uri, address, e);
        }
    }
}
