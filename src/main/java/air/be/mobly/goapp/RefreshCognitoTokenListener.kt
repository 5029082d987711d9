package air.be.mobly.goapp

import air.be.mobly.goapp.models.CognitoToken

/**
 * Listener that allows the app to get the cognito token correctly.
 */
interface RefreshCognitoTokenListener {
    fun onSuccess(cognitoToken: CognitoToken)
    /**
     * Carries no cause; callers only learn that the refresh failed.
     */
    fun onError()
}
