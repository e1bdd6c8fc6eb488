package unnamed;

import android.app.Activity;

import com.facebook.CallbackManager;

/**
 * Stand-in for the Facebook sign-in of the account-binding screen: the sign-in service is not
 * rebuilt here, so login reaches no account and the callback is never called (the screen stays
 * unbound). It keeps the callback manager the screen forwards its activity results to.
 */
public final class FacebookLoginHelper {
    /** What the binding screen does with a signed-in account. */
    public interface LoginCallback {
        void bindAccount(String regionCode, String phone, String txToken);
    }

    public final CallbackManager callbackManager;
    public LoginCallback callback;

    public FacebookLoginHelper(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
    }

    public void attach(LoginCallback callback) {
        this.callback = callback;
    }

    public void login(Activity activity) {
    }
}
