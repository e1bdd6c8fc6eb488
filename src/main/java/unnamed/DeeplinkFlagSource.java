/*
 * Exposes a boolean flag that defaults to true and can be read in direct boot; isActive returns
 * its current value as the check result.
 */
package unnamed;

public final class DeeplinkFlagSource implements Checkable3 {
    public static final BooleanFlag deeplinkFromBowFlag = new FlagBuilder(FlagFactory.forPackage("com.google.android.gms.measurement"))
            .withDirectBoot()
            .defineBooleanFlag("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);

    @Override
    public final boolean isActive() {
        return (Boolean) deeplinkFromBowFlag.get();
    }
}
