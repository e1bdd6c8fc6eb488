/*
 * Reports the running Kotlin version, or null when the Kotlin standard library is absent.
 */
package unnamed;

public final class SafeVersionHelper {

    public static String describeVersion() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError ex) {
            return null;
        }
    }
}
