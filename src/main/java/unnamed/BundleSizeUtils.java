/*
 * Static helpers that put a Size or SizeF into a Bundle under a key, each passing straight to the
 * matching Bundle method.
 */
package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public final class BundleSizeUtils {
    static {
        new BundleSizeUtils();
    }

    private BundleSizeUtils() {
    }

    public static final void putSize(Bundle bundle, String key, Size value) {
        bundle.putSize(key, value);
    }

    public static final void putSizeF(Bundle bundle, String key, SizeF value) {
        bundle.putSizeF(key, value);
    }
}
