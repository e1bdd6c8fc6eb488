/*
 * Reports whether the device runs API level 33 (Tiramisu) or higher.
 */
package unnamed;

import android.os.Build;

public final class ApiLevelChecker {
    public static boolean isTiramisuOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
