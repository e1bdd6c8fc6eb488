/*
 * Holds a service and an nf7 callback. When run, it passes the callback to H on the object
 * obtained through service.a.I().
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventRunnable implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final nf7 callback;

    public ServiceEventRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, nf7 callback) {
        this.service = appMeasurementDynamiteService;
        this.callback = callback;
    }

    public final void run() {
        this.service.a.I().H(this.callback);
    }
}
