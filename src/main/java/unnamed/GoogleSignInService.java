/*
 * A sign-in service stub with two operations: clearing stored sign-in data and revoking access.
 * Each operation first checks that the Binder caller's UID belongs to Google Play services and
 * throws SecurityException otherwise.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public final class GoogleSignInService extends SignInServiceStub {
    public final Context context;

    public GoogleSignInService(Context context) {
        this.context = context;
    }

    private final void enforceCallerIsGooglePlay() {
        // Binder.getCallingUid reports the remote caller only while an incoming Binder transaction
        // is being handled. From a local call it returns this process's own UID.
        int callingUid = Binder.getCallingUid();
        if (!PlayServicesUidCheck.isGooglePlayServicesUid(this.context, callingUid)) {
            throw new SecurityException(StringBuilders.surround(callingUid, "Calling UID ", " is not Google Play services."));
        }
    }

    public final void clearAccount() {
        enforceCallerIsGooglePlay();
        SignInStore.getInstance(this.context).clear();
    }

    public final void revokeAccess() {
        enforceCallerIsGooglePlay();
        Context context = this.context;
        AccountStore store = AccountStore.getInstance(context);
        GoogleSignInAccount account = store.getSavedAccount();
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        // With a saved account, its saved options build the client and access is revoked. With
        // none, the default sign-in options are used and the client only signs out.
        GoogleSignInOptions options = account != null ? store.getSavedOptions() : googleSignInOptions;
        GoogleSignInClient client = GoogleSignIn.getClient(context, options);
        if (account != null) {
            client.revokeAccess();
        } else {
            client.signOut();
        }
    }
}
