/*
 * Base for the binder side of an install referrer service, with a helper that turns an IBinder
 * into that service interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InstallReferrerServiceStub extends BinderBase implements InstallReferrerService {
    protected InstallReferrerServiceStub() {
        super(null);
    }

    public static InstallReferrerService asInterface(IBinder iBinder) {
        // queryLocalInterface returns the local object when the binder lives in this process;
        // anything else is wrapped in a new InstallReferrerProxy over the binder.
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        return iInterfaceQueryLocalInterface instanceof InstallReferrerService ? (InstallReferrerService) iInterfaceQueryLocalInterface : new InstallReferrerProxy(iBinder);
    }
}
