/*
 * Picks the platform service by Android API level: ModernPlatformService at level 34 or above,
 * otherwise whatever the base class supplies. The level is read once, when SdkIntHolder loads.
 */
package unnamed;

public final class ApiLevelGate extends BasePlatformSupport {
    private final boolean isSdkAtLeast(int i) {
        Integer num = SdkIntHolder.SDK_INT;
        // An unknown level counts as new enough, so off Android the modern service is chosen.
        return num == null || num.intValue() >= i;
    }

    @Override
    public PlatformService defaultService() {
        return isSdkAtLeast(34) ? new ModernPlatformService() : super.defaultService();
    }

    public static final class SdkIntHolder {
        public static final Integer SDK_INT;

        private SdkIntHolder() {
        }

        static {
            Integer num;
            new SdkIntHolder();
            // Read reflectively so this also works where the Android classes are missing.
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                num = obj instanceof Integer ? (Integer) obj : null;
            } catch (Throwable unused) {
                num = null;
            }
            // Zero or negative readings become null, the same as an unreadable level.
            SDK_INT = (num == null || num.intValue() <= 0) ? null : num;
        }
    }
}
