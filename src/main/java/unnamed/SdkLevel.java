/*
 * Works out once, when the class loads, whether the device runs API 34 or newer.
 */
package unnamed;

import android.os.Build;

public final class SdkLevel {
    public static final boolean isAtLeastApi34 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;

    public static final boolean getAtLeastApi34() {
        return isAtLeastApi34;
    }
}
