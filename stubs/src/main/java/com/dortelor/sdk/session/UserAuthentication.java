// Stand-in for the Dortelor SDK module of this name (renamed vendor code, missing from the tree): named only in the
// secondary registry; clearing its data ends the SDK user's session.
package com.dortelor.sdk.session;

import com.dortelor.sdk.util.TaskManager_Scheduler;

public class UserAuthentication implements TaskManager_Scheduler {

    public final com.dortelor.sdk.auth.UserAuthentication authentication;

    public UserAuthentication(com.dortelor.sdk.auth.UserAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public void clearData() {
        authentication.clearData();
    }
}
