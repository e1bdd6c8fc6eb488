/*
 * Parcelable wrapper around an android.os.Messenger built from an IBinder, so a message channel
 * can travel in a Parcel and then be used with send. Equality and hash code both come from the
 * underlying binder, so two wrappers around one binder compare equal and hash alike. writeToParcel
 * writes only that binder, as a strong binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class RemoteMessenger implements Parcelable {
    public static final Parcelable.Creator<RemoteMessenger> CREATOR = new RemoteMessengerCreator();

    public final Messenger messenger;

    public RemoteMessenger(final IBinder target) {
        this.messenger = new Messenger(target);
    }

    public final IBinder getBinder() {
        Messenger messenger = this.messenger;
        return messenger.getBinder();
    }

    /**
     * Messenger.send throws RemoteException when the target no longer exists, for example after
     * its process has died; callers must handle it.
     */
    public final void send(Message msg) throws RemoteException {
        Messenger messenger = this.messenger;
        messenger.send(msg);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // An argument that is not a RemoteMessenger gets false because the ClassCastException from
        // the cast is caught, not because of an instanceof test.
        if (other == null) {
            return false;
        } else {
            boolean ret;
            try {
                ret = this.getBinder().equals(((RemoteMessenger)other).getBinder());
            } catch (ClassCastException e) {
                return false;
            }

            return ret;
        }
    }

    @Override
    public final int hashCode() {
        return this.getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Messenger messenger = this.messenger;
        dest.writeStrongBinder(messenger.getBinder());
    }
}
