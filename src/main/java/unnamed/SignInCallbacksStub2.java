/*
 * Receives sign-in callback transactions over Binder under the descriptor given to BinderStub.
 * dispatchTransaction picks the payload by transaction code, reads its parcelables through
 * ParcelCodec, checks that the payload was fully read, and writes a no-exception reply. Of the
 * recognized codes 3, 4, 6, 7, 8 and 9, only 8 passes its result on, to onSignInComplete. The rest
 * are read and acknowledged without further action.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub2 extends BinderStub implements SignInCallbackHandler {

    public SignInCallbacksStub2() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each case reads its parcelables in the order the sender wrote them; swapping the two
        // reads in case 3 or 7 would decode the bytes as the wrong type.
        switch (code) {
            case 3:
                ConnectionResult connectionResult = (ConnectionResult) ParcelCodec.readParcelable(data, ConnectionResult.CREATOR);
                ResultStatus resultStatus = (ResultStatus) ParcelCodec.readParcelable(data, ResultStatus.CREATOR);
                ParcelCodec.checkFullyRead(data);
                break;
            case 4:
                Status status = (Status) ParcelCodec.readParcelable(data, Status.CREATOR);
                ParcelCodec.checkFullyRead(data);
                break;
            case 6:
                Status status2 = (Status) ParcelCodec.readParcelable(data, Status.CREATOR);
                ParcelCodec.checkFullyRead(data);
                break;
            case 7:
                Status status3 = (Status) ParcelCodec.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelCodec.readParcelable(data, GoogleSignInAccount.CREATOR);
                ParcelCodec.checkFullyRead(data);
                break;
            case 8:
                CallbackResult callbackResult = (CallbackResult) ParcelCodec.readParcelable(data, CallbackResult.CREATOR);
                ParcelCodec.checkFullyRead(data);
                // Called only after the payload has passed checkFullyRead, so the handler receives
                // a complete CallbackResult.
                onSignInComplete(callbackResult);
                break;
            case 9:
                ActivityListResult activityListResult = (ActivityListResult) ParcelCodec.readParcelable(data, ActivityListResult.CREATOR);
                ParcelCodec.checkFullyRead(data);
                break;
            // Any other code, such as 1, 2, 5 or anything above 9, returns false without writing a
            // reply.
            default:
                return false;
        }
        // Written for every recognized code, so the calling side's reply reads as success.
        reply.writeNoException();
        return true;
    }
}
