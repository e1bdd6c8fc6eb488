/*
 * Reports an activity stop for a session: a() passes the wrapped activity, converted by ad3.L, and
 * the inherited field b to onActivityStopped.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityStopListener extends no6 {
    public final aq6 sessionInfo;
    public final Activity activity;

    public ActivityStopListener(aq6 sessionInfo, Activity activity) {
        super(sessionInfo.a, true);
        this.sessionInfo = sessionInfo;
        this.activity = activity;
    }

    @Override
    public final void a() throws RemoteException {
        tv3.m(dq6.q(sessionInfo.a)).onActivityStopped(ad3.L(activity), b);
    }
}
