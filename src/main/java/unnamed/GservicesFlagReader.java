/*
 * Reads string flags from the Gservices content store through a single shared FlagSource.
 * getInstance builds the reader once: with a context and a registered content observer when the
 * READ_GSERVICES permission is granted, and with neither otherwise, in which case getFlag always
 * returns null. resetInstance unregisters that observer and drops the instance, so the next
 * getInstance checks the permission again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import javax.annotation.Nullable;

public final class GservicesFlagReader implements FlagSource {

    public static GservicesFlagReader instance;
    public final @Nullable
    Context context;
    public final @Nullable
    GservicesObserver observer;

    public static GservicesFlagReader getInstance(Context context) {
        synchronized (GservicesFlagReader.class) {
            // The permission is checked only when the instance is first made, and that result
            // holds until resetInstance is called.
            if (instance == null) {
                int permissionCheckResult =
                        PermissionUtils.checkPermission(
                                context, "com.google.android.providers.gsf.permission.READ_GSERVICES");
                instance =
                        permissionCheckResult == PackageManager.PERMISSION_GRANTED
                                ? new GservicesFlagReader(context) : new GservicesFlagReader();
            }
            return instance;
        }
    }

    public static synchronized void resetInstance() {
        if (instance != null) {
            if (instance.context != null && instance.observer != null) {
                instance
                        .context
                        .getContentResolver()
                        .unregisterContentObserver(instance.observer);
            }
        }
        instance = null;
    }

    @Override
    public @Nullable String getFlag(String flagName) {
        // Returns null without a query when there is no context or when ContextChecks reports the
        // context as restricted.
        if (context == null || ContextChecks.isRestricted(context)) {
            return null;
        }
        // The default passed is null, and the three caught failure types are logged and also
        // turned into null, so a read error looks the same to callers as a missing flag.
        try {
            return SafeCalls.call(
                    () ->
                            GservicesStore.getString(
                                    GservicesFlagReader.this.context.getContentResolver(),
                                    flagName,
                                    null));
        } catch (IllegalStateException
                | SecurityException
                | NullPointerException exception) {
            Log.e("GservicesLoader", "Unable to read GServices for: " + flagName, exception);
            return null;
        }
    }

    private GservicesFlagReader(Context context) {
        this.context = context;
        // The observer watches CONTENT_URI and its descendants through this context's resolver.
        // resetInstance unregisters it through the same context.
        this.observer = new GservicesObserver(this, null);
        this.context.getContentResolver()
                .registerContentObserver(GservicesStore.CONTENT_URI, true, this.observer);
    }

    private GservicesFlagReader() {
        this.context = null;
        this.observer = null;
    }
}
