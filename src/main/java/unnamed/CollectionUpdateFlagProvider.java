/*
 * Exposes a boolean flag that is built with direct-boot support and defaults to false. The class
 * initializer registers the flag once under the measurement package, and isValid reads it on each
 * call.
 */
package unnamed;

public final class CollectionUpdateFlagProvider implements CollectionServiceFlags {

	static {
		final BooleanFlag flag =
				new FlagBuilder(FlagFactory.forPackage("com.google.android.gms.measurement")).withDirectBoot().defineBooleanFlag("measurement.collection.service.update_with_analytics_fix", false);

		updateWithAnalyticsFlag = flag;
	}

	@Override
	public final boolean isValid() {
		return (Boolean) updateWithAnalyticsFlag.get();
	}

	public static final BooleanFlag updateWithAnalyticsFlag;
}
