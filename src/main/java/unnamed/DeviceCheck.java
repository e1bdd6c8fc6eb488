/*
 * Reports whether Build.MANUFACTURER, lowercased with the English locale, equals one fixed name.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public final class DeviceCheck {

    public static boolean isMeizu() {
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu");
    }
}
