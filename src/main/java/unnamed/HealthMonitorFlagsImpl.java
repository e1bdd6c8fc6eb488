/*
 * Exposes one boolean configuration flag, built once into a static field from a named flag source
 * with true as its default. compiled() always reports true. fixHealthMonitorStackTrace unboxes the
 * flag's current value on each call.
 */
package unnamed;

public final class HealthMonitorFlagsImpl implements HealthMonitorFlags {
    public static final BooleanFlag measurementFlag = new FlagBuilder(FlagFactory.sourceFor("com.google.android.gms.measurement")).configured().prepared()
            .createBooleanFlag("measurement.fix_health_monitor_stack_trace", true);

    @Override
    public final boolean compiled() {
        return true;
    }

    @Override
    public final boolean fixHealthMonitorStackTrace() {
        return (Boolean) measurementFlag.get();
    }
}
