// Stand-in for the Dortelor SDK's user authentication (renamed vendor code, missing from the tree), written from
// its callers: the install's SDK user and its access token, kept until the SDK is stopped.
package com.dortelor.sdk.auth;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.KeyValueStore;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.TaskManager_Scheduler;

import java.util.UUID;

@InjectUsing(cacheName = "session")
public class UserAuthentication implements TaskManager_Scheduler {

    public final KeyValueStore cache;

    public UserAuthentication(KeyValueStore cache) {
        this.cache = cache;
    }

    public static final class State {

        public final boolean authenticated;

        State(boolean authenticated) {
            this.authenticated = authenticated;
        }

        public boolean isAuthenticated() {
            return authenticated;
        }
    }

    /** Links this install to an SDK user for the app, making one on first use. */
    public synchronized Session signIn(String appId) {
        if (!cache.contains("user-id")) {
            cache.putString("app-id", appId);
            cache.putString("user-id", UUID.randomUUID().toString());
            cache.putString("access-token", UUID.randomUUID().toString().replace("-", ""));
        }
        return getSession().get();
    }

    public synchronized Optional<Session> getSession() {
        String userId = cache.getString("user-id", null);
        return userId == null ? Optional.<Session>empty()
                : Optional.of(new Session(userId, cache.getString("access-token", null)));
    }

    public State getState() {
        return new State(getSession().isPresent());
    }

    @Override
    public void clearData() {
        cache.clear();
    }
}
