// Stand-in for the Facebook SDK's AccessToken: the token and Facebook user id of the signed-in Facebook user; the
// current one is kept for the process.
package com.facebook;

import java.util.Set;

public final class AccessToken {
    /**
     * Kept only in memory here; the Facebook SDK also caches the current token on disk.
     */
    private static AccessToken current;

    private final String token;
    private final String userId;
    private final Set<String> permissions;

    public AccessToken(String token, String userId, Set<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.permissions = permissions;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }
}
