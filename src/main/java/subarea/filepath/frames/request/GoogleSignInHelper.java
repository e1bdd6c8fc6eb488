/*
 * Wraps Google Sign-In for one activity. The constructor builds an auto-managed GoogleApiClient
 * that asks for id, profile, email and an ID token. signIn stores a listener and launches the
 * sign-in screen with request code 101. The host must pass its onActivityResult to this class,
 * which reads the result and calls the listener. Connection failures, empty results and results
 * without an account each send an analytics event and post a JSON log built the same way.
 */
package subarea.filepath.frames.request;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.AppConfig;
import unnamed.ConcatHelper;
import unnamed.Analytics;
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.ResourceStrings;
import unnamed.RequestRecordStore;
import unnamed.StringDecoder;

/**
 * The class implements OnConnectionFailedListener because enableAutoManage in the constructor
 * registers this instance as the client's failure callback.
 */
public final class GoogleSignInHelper implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Each outcome calls a different set of methods: success calls only onSuccess, a result with
     * no account calls onError then onFinished, and a null result or a failed launch calls only
     * onFinished.
     */
    public interface SignInListener {
        void onFinished();

        void onError();

        void onSuccess(String id, String email, String idToken);
    }

    public transient char flag;
    public transient long stamp;
    /**
     * Set by signIn and read by the notify methods; while it is null, every callback is silently
     * dropped.
     */
    public SignInListener listener;
    public final FragmentActivity host;
    public final GoogleApiClient client;

    public GoogleSignInHelper(FragmentActivity activity) {
        this.host = activity;
        // requestIdToken needs the web client id string resource; without it the account's
        // getIdToken would return nothing useful.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestProfile()
                .requestIdToken(ResourceStrings.getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connect and disconnect to the activity's lifecycle,
        // which is why a FragmentActivity is required.
        client = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    public void setChars(char first, char second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float getScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void signIn(SignInListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The listener is stored before launching, so onActivityResult can reach it when the
        // sign-in screen returns.
        this.listener = listener;
        try {
            Intent signInIntent =  Auth.GoogleSignInApi.getSignInIntent(client);
            // Request code 101 must match the check in onActivityResult, or the result is rejected
            // there.
            host.startActivityForResult(signInIntent, 101);
        } catch (Exception e) {
            // If building or starting the intent throws, only onFinished is called and onError is
            // not.
            e.printStackTrace();
            notifyFinished();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The listener is not called here; the connection error code goes only into the JSON log
        // and the analytics event.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode("Ax0ARwAwAxdeBg==="), 7);
            json.put(StringDecoder.decode("HRcUbQELEg==="), StringDecoder.decode("W0JX="));
            json.put(StringDecoder.decode("Ax0ARwAwEQ9HDw==="), StringDecoder.decode("CB0ISQIKVwJBBAALRlEAHCRBAAESDVoKBgsgEAYeAkpO=") + connectionResult.getErrorCode());
            new Analytics.Builder(StringDecoder.decode("DgIXcQIAEAdAPA8EDx0==")).put(StringDecoder.decode("CRMOQjEMHw9ADQwJ="),
                    StringDecoder.decode("KB0ISQIK=")).put(StringDecoder.decode("CRMOQjEdEg9dDAc=="),
                    StringDecoder.decode("ifzvyPPsksqfi93A=")).put(StringDecoder.decode("CRMOQjEbHh4=="),
                    StringDecoder.decode("ABwkQQABEg1aCgYLIBAGHgJKTgpK=") + connectionResult.getErrorCode()).build().send();
        } catch (JSONException ignored) {
        }
        // The log is posted even if a put threw JSONException, so it may carry only the fields
        // added before the failure.
        RequestRecordStore.postLog(AppConfig.reportSingleUrl, AppConfig.reportAppName, StringDecoder.decode("DgIXcQoKFRtJ="), json.toString());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only request code 101 is handled; the host should forward just that code, because any
        // other value throws.
        if (requestCode == 101) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("IhsPTw8oGAFJDwwpCRYGHC9BAgsSHA4RDBQTFBwGJEEKClcHXUMeFwkfCFw=="));
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null result is reported as finished only, with no onError, and then logged.
        if (result == null) {
            notifyFinished();
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode("Ax0ARwAwAxdeBg==="), 7);
                json.put(StringDecoder.decode("Ax0ARwAwEQ9HDw==="), StringDecoder.decode("CB0ISQIKVwJBBAALRlEoHQhJAgokB0kNIAs0FBwHC1pOAQICQg==="));
                new Analytics.Builder(StringDecoder.decode("DgIXcQIAEAdAPA8EDx0==")).put(StringDecoder.decode("CRMOQjEMHw9ADQwJ="),
                        StringDecoder.decode("KB0ISQIK=")).put(StringDecoder.decode("CRMOQjEdEg9dDAc=="),
                        StringDecoder.decode("ifzvyPPsksqfi93A=")).put(StringDecoder.decode("CRMOQjEbHh4=="),
                        StringDecoder.decode("BxMJSgIKJAdJDSALNBQcBwtaTh0SHVsPHVgIBAMe=")).build().send();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestRecordStore.postLog(AppConfig.reportSingleUrl, AppConfig.reportAppName, StringDecoder.decode("DgIXcQoKFRtJ="), json.toString());
            return;
        }
        // getSignInAccount is null when sign-in was cancelled or failed, which selects the error
        // branch below.
        GoogleSignInAccount account = result.getSignInAccount();
        if (account != null) {
            String email = account.getEmail();
            String id = account.getId();
            String idToken = account.getIdToken();
            // On success the listener gets onSuccess but never onFinished, so callers that wait on
            // onFinished must also treat onSuccess as the end.
            notifySuccess(id, email, idToken);
            String tag = StringDecoder.decode("IhsPTw8oGAFJDwwpCRYGHC9BAgsSHA===");
            StringBuilder message = new StringBuilder();
            // The log message is built from email and id, then the token marker is appended, so
            // the message has three labelled parts.
            ConcatHelper.appendParts("GgECXAAOGgsT=", email, "QwcUSxwmE1M==", id, message);
            // The token itself is a credential and is kept out of the log.
            Logger2.infoAsync(tag, message.append(StringDecoder.decode("Q1IOSjoAHAtAXg===")).append(idToken == null ? null : "***").toString());
        } else {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode("Ax0ARwAwAxdeBg==="), 7);
                // The whole result is serialized with GsonUtils into both the log JSON and the
                // analytics message, so the error details travel with it.
                json.put(StringDecoder.decode("Ax0ARwAwEQ9HDw==="), StringDecoder.decode("CB0ISQIKVwJBBAALRgMKARJCGlI==") + GsonUtils.toJson(result));
                new Analytics.Builder(StringDecoder.decode("DgIXcQIAEAdAPA8EDx0==")).put(StringDecoder.decode("CRMOQjEMHw9ADQwJ="),
                        StringDecoder.decode("KB0ISQIK=")).put(StringDecoder.decode("CRMOQjEdEg9dDAc=="),
                        StringDecoder.decode("ifzvyPPsksqfi93A=")).put(StringDecoder.decode("CRMOQjEbHh4=="),
                        StringDecoder.decode("BxMJSgIKJAdJDSALNBQcBwtaTh0SHVg==") + GsonUtils.toJson(result)).build().send();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestRecordStore.postLog(AppConfig.reportSingleUrl, AppConfig.reportAppName, StringDecoder.decode("DgIXcQoKFRtJ="), json.toString());
            // onError comes before onFinished, so a listener can record the error before it
            // handles the end of the flow.
            notifyFailure();
            notifyFinished();
        }
    }

    private void notifySuccess(String id, String email, String idToken) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The listener is read once into a local, so the null check and the call use the same
        // reference even if the field is replaced between them.
        SignInListener current = listener;
        if (current != null) {
            current.onSuccess(id, email, idToken);
        }
    }

    private void notifyFailure() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SignInListener current = listener;
        if (current != null) {
            current.onError();
        }
    }

    private void notifyFinished() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SignInListener current = listener;
        if (current != null) {
            current.onFinished();
        }
    }

}
