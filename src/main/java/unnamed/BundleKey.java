/*
 * Wraps a Bundle as a key that is compared by content: equals and hashCode both go through
 * ValueEquality on the wrapped bundle, so equal keys hash alike.
 */
package unnamed;

import android.os.Bundle;

public final class BundleKey implements ServiceApi.Options.HasOptions, ServiceApi.Options {
    public final Bundle bundle;

    static {
        // an empty instance is built once at class load and not kept
        Bundle emptyBundle = new Bundle();
        new BundleKey(emptyBundle, null);
    }

    public BundleKey(Bundle bundle, OptionsMarker marker) {
        this.bundle = bundle;
    }

    /**
     * Returns a new shallow Bundle copy, so adding or removing entries in it leaves this key's
     * hash unchanged.
     */
    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof BundleKey) && ValueEquality.areEqual(this.bundle, ((BundleKey) obj).bundle));
    }

    @Override
    public final int hashCode() {
        return ValueEquality.hashOf(this.bundle);
    }
}
