/*
 * Keeps static Cognito state for the app. init must run first: it builds the user pool from the
 * bundled AWS configuration and stores the context that formatException needs. setUser chooses
 * which user getUserDetails returns, and until it is called the pool's current user is used. A
 * static map gives Cognito attribute names for the sign-up form's fields.
 */
package air.be.mobly.goapp.network.aws;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import air.be.mobly.goapp.R;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

/**
 * Holds the Cognito user pool (built from the app's AWS configuration) and the signed-in user name.
 */
public class AWSHelper {

    private static CognitoUserPool userPool;
    private static Context appContext;
    private static String user;

    private static final Map<String, String> signUpFieldsC2O = new HashMap<>();

    static {
        signUpFieldsC2O.put("Email", "email");
        signUpFieldsC2O.put("Locale", "locale");
    }

    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so holding it in a static does
        // not keep an activity alive.
        appContext = context.getApplicationContext();
        userPool = new CognitoUserPool(appContext, new AWSConfiguration(appContext));
    }

    public static CognitoUserPool getPool() {
        return userPool;
    }

    public static void setUser(String username) {
        user = username;
    }

    /** The user set by setUser, else the pool's last signed-in user. */
    public static CognitoUser getUserDetails() {
        // Before init, userPool is null and this throws NullPointerException.
        return user != null ? userPool.getUser(user) : userPool.getCurrentUser();
    }

    /** Cognito attribute names by the sign-up form's field names. */
    public static Map<String, String> getSignUpFieldsC2O() {
        return signUpFieldsC2O;
    }

    /** The service's own message for error dialogs (without the request details), else the exception's. */
    public static String formatException(Exception exception) {
        String message = exception instanceof AmazonServiceException
                ? ((AmazonServiceException) exception).getErrorMessage()
                : exception != null ? exception.getMessage() : null;
        // A null exception, a missing message or a blank one such as "  " falls back to the
        // generic error string; this needs init to have set appContext.
        return message == null || message.trim().isEmpty() ? appContext.getString(R.string.error_smth) : message;
    }
}
