/*
 * Static pass-throughs that read or store an IBinder in a Bundle under a given key.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

@Deprecated
public final class BundleCompat {
    public static IBinder getBinder(Bundle extras, String key) {
        return extras.getBinder(key);
    }

    public static void putBinder(Bundle extras, String key, IBinder binder) {
        extras.putBinder(key, binder);
    }
}
