/*
 * Helpers for looking up string resources by name. resolvePackageName returns the package that
 * owns a Google Play services string resource, or the app's own package name when that resource is
 * not found. findStringResource looks up a string by name in a given package and returns null when
 * the name is missing or cannot be read.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceNameUtils {
    public static String resolvePackageName(Context context) {
        String packageName;
        try {
            // The package name of a string resource known to be merged in from Google Play
            // services, looked up from this app's resources.
            packageName = context.getResources().getResourcePackageName(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException unused) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    public static final String findStringResource(
            String key, Resources resources, String packageName
    ) {
        String value = null;
        int identifier = resources.getIdentifier(key, "string", packageName);
        // getIdentifier returns 0 for an unknown name, so the result stays null without a lookup.
        if (identifier != 0) {
            try {
                // A NotFoundException here is swallowed and null is returned.
                value = resources.getString(identifier);
            } catch (Resources.NotFoundException ignored) {
            }
        }
        return value;
    }
}
