/*
 * Always reports loaded; enabled follows a boolean flag that defaults to true and is reread on
 * each call.
 */
package unnamed;

public final class MeasurementFeatureFlags2 implements Readiness{
	public static final BooleanFlag featureTrackingFlag = (new FlagBuilder(FlagFactory.forPackage("com.google.android.gms.measurement"))).withFallback().withDefaults().booleanFlag("measurement.gmscore_feature_tracking", true);

	@Override
	public final boolean isLoaded() {
      return true;
   }

   @Override
   public final boolean isEnabled() {
      return ((Boolean)featureTrackingFlag.getValue()).booleanValue();
   }
}
