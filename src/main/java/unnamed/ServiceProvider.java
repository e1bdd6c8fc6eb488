/*
 * Returns one object chosen by providerId: an empty set, results of static ExecutorsRegistrar and
 * GaugeManager calls, a new single-thread scheduled executor, or an instance from
 * DefaultInstanceFactory. Each get call evaluates its case again, and any id other than 0 to 8
 * falls to FallbackInstanceFactory.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.Collections;
import java.util.concurrent.Executors;

public final class ServiceProvider implements InstanceProvider {
    public final int providerId;

    public ServiceProvider(int providerId) {
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                return Collections.emptySet();
            case 1:
                return ExecutorsRegistrar.f();
            case 2:
                return ExecutorsRegistrar.c();
            case 3:
                return ExecutorsRegistrar.h();
            case 4:
                return ExecutorsRegistrar.b();
            case 5:
                // Each call creates a separate executor with its own thread, not a shared one.
                return Executors.newSingleThreadScheduledExecutor();
            case 6:
                return GaugeManager.c();
            case 7:
                return GaugeManager.b();
            case 8:
                return DefaultInstanceFactory.create();
            default:
                return FallbackInstanceFactory.create();
        }
    }
}
