package unnamed;

public final class SafeVersionHelper {

    /**
     * Returns null instead of failing when VersionInfo is missing at runtime.
     */
    public static String describeVersion() {
        try {
            return VersionInfo.CURRENT.toString();
        } catch (NoClassDefFoundError ex) {
            return null;
        }
    }
}
