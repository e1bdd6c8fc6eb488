/*
 * Reports a boolean flag declared once in a static field with default false, reading and unboxing
 * its current value on each isEnabled call.
 */
package unnamed;

public final class MitigationFlag implements MitigationFlags {
    public static final BooleanFlag syntheticDataMitigation = new FlagBuilder(FlagFactory.forPackage("com.google.android.gms.measurement")).withDirectBoot().defineBooleanFlag("measurement.collection.synthetic_data_mitigation", false);

    @Override
    public final boolean isEnabled() {
        return (Boolean) syntheticDataMitigation.getValue();
    }
}
