/*
 * Asks a PropertyService for the conditional user properties of one package and tag, and the
 * answer goes to the given callback. doWork runs the remote call, and onFinished then hands the
 * callback a null result.
 */
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;

public final class ConditionalUserPropertyTask extends GuardedTask {
    public final ResultCallback5 callback;

    public final String packageName;

    public final String tag;

    public final ServiceClient2 session;

    public ConditionalUserPropertyTask(ServiceClient2 session, String packageName, String tag, ResultCallback5 callback) {
        super(session, true);
        this.session = session;
        this.packageName = packageName;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final void doWork() throws RemoteException {
        // checkNotNull throws NullPointerException when the session holds no service, so the
        // remote call is never attempted without one.
        PropertyService service = Preconditions.checkNotNull(ServiceClient2.getService(this.session));
        String packageName = this.packageName;
        String tag = this.tag;
        ResultCallback5 callback = this.callback;
        service.getConditionalUserProperties(packageName, tag, callback);
    }

    @Override
    public final void onFinished() {
        // The callback must accept a null value here.
        this.callback.deliver(null);
    }
}
