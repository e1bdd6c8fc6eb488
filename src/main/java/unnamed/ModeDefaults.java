/*
 * Defines DEFAULT_MODE as 0 and an identity helper that returns its argument unchanged.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ModeDefaults {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        new Marker(null);
    }

    public static int identity(int n_min) {
        return n_min;
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
