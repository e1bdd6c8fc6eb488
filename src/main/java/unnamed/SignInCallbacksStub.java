/*
 * Binder stub for sign-in callbacks that decodes incoming transactions and calls the matching
 * callback method. Codes 101, 102 and 103 carry the sign-in, sign-out and revoke-access results.
 * Any other code returns false and writes no reply.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends RemoteStub implements SignInCallbacks {

  public SignInCallbacksStub() {
    super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
  }

  // Routes the incoming transaction code to the matching callback.
  @Override
  public final boolean dispatchTransaction(
      int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
    switch (i) {
      case 101:
        {
          // Fields are read in the order the sender wrote them, account then status, and
          // finishRead ends the read before the callback runs. This case casts this to
          // SignInCallbacksHandler, so subclasses must implement it.
          GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelUtils.readParcelable(parcel, GoogleSignInAccount.CREATOR);
          Status status = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
          ParcelUtils.finishRead(parcel);
          ((SignInCallbacksHandler) this).onSignInComplete(googleSignInAccount, status);

          break;
        }
      case 102:
        {
          Status status = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
          ParcelUtils.finishRead(parcel);
          onSignOutComplete(status);

          break;
        }
      case 103:
        {
          Status status = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
          ParcelUtils.finishRead(parcel);
          onRevokeAccessComplete(status);

          break;
        }
      default:
        return false;
    }
    // Each handled code writes an empty no-exception reply before reporting success.
    parcel2.writeNoException();
    return true;
  }
}
