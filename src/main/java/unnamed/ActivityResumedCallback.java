/*
 * Reports an activity resume to a remote client: built on the holder's service, it wraps the
 * activity when run and sends it with the inherited endMs value.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.common.internal.Preconditions;

public final class ActivityResumedCallback extends GuardedTask {
    public final Activity activity;
    public final ServiceBinding holder;

    public ActivityResumedCallback(final ServiceBinding holder, final Activity activity) {
        super(holder.service, true);
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void doWork() throws RemoteException {
        // checkNotNull throws when getClient yields null, so onActivityResumed is never called
        // without a client.
        Preconditions.checkNotNull(ServiceClient2.getClient(this.holder.service))
                .onActivityResumed(ObjectWrapper.wrap(this.activity), this.endMs);
    }
}
