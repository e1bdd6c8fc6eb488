/*
 * Holds three strings that StringDecoder.decode produces from encoded literals when the class
 * initializes; the static block also constructs a Companion that is not stored anywhere.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LookupKeys implements MessageItem<RecordListView> {
    public static final String lookupKeyFirst;
    public static final String lookupKeySecond;
    public static final String lookupKeyThird;

    static {
        new LookupKeys.Companion((DefaultConstructorMarker)null);
        // Decoded once per class load, then shared read-only.
        lookupKeyFirst = StringDecoder.decode("GxMFQgs==");
        lookupKeySecond = StringDecoder.decode("Bx0UWjEMHw9HEQ===");
        lookupKeyThird = StringDecoder.decode("DBoGRxw==");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
