/*
 * Reports whether the app runs as an instant app and caches the answer in static fields keyed on
 * the application context; the method is synchronized so the two fields change together.
 */
package unnamed;

import android.content.Context;
import com.google.android.gms.common.util.PlatformVersion;

public final class InstantAppDetector {
    public static Context sAppContext;
    public static Boolean sInstantApp;

    public static synchronized boolean isInstantApp3(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The cached answer is reused only for the same application context instance; any other
        // context recomputes it.
        if (sAppContext != null && sInstantApp != null && sAppContext == applicationContext) {
            return sInstantApp.booleanValue();
        }
        sInstantApp = null;
        // From Android O the PackageManager answers directly; before that, the presence of the
        // instant apps runtime class decides.
        if (PlatformVersion.isAtLeastO()) {
            sInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                sInstantApp = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                sInstantApp = Boolean.FALSE;
            }
        }
        sAppContext = applicationContext;
        return sInstantApp.booleanValue();
    }
}
