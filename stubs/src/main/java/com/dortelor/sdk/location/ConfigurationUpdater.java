// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its
// callers: with no remote configuration service, an update request finds nothing new and refreshes at once.
package com.dortelor.sdk.location;

public class ConfigurationUpdater {

    public interface Listener {

        void onRefresh();

        void refresh();
    }

    public void requestUpdate(Listener listener) {
        listener.refresh();
    }
}
