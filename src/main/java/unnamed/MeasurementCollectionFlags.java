/*
 * Reports availability from a boolean flag defaulting to true, reread on each isAvailable call.
 */
package unnamed;

public final class MeasurementCollectionFlags implements Availability {
   public static final BooleanFlag collectionLogFlag = (new FlagBuilder(FlagFactory.forPackage("com.google.android.gms.measurement"))).withDefaults().booleanFlag("measurement.collection.log_event_and_bundle_v2", true);

   @Override
   public final boolean isAvailable() {
      return ((Boolean)collectionLogFlag.getValue()).booleanValue();
   }
}
