/*
 * Holds identity, which returns its argument unchanged. When the class loads, its static block
 * builds one PrivateConstructorTag through the marker constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntUtils {

    public static final class PrivateConstructorTag {
        public PrivateConstructorTag(DefaultConstructorMarker marker) {
            this();
        }

        private PrivateConstructorTag() {
        }
    }

    static {
        new PrivateConstructorTag(null);
    }

    public static int identity(int n) {
        return n;
    }
}
