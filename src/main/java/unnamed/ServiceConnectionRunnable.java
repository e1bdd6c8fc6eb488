/*
 * Runnable that, when run, reports that the stored component disconnected, passing the binding's
 * owner and the component name to AppMeasurementService.onServiceDisconnected.
 */
package unnamed;

import android.content.ComponentName;

public final class ServiceConnectionRunnable implements Runnable {
    public final ServiceBinding serviceBinding;
    public final ComponentName componentName;

    public ServiceConnectionRunnable(ServiceBinding serviceBinding, ComponentName componentName) {
        this.serviceBinding = serviceBinding;
        this.componentName = componentName;
    }

    @Override
    public final void run() {
        AppMeasurementService.onServiceDisconnected(this.serviceBinding.owner, this.componentName);
    }
}
