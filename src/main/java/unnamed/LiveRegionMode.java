/*
 * Represents a live region mode as a plain int, with Polite as 0 and Assertive as 1. The static
 * *_impl methods supply equality, hashing and a name for such an int without creating an object.
 * toString_impl maps 0 and 1 to their names and any other int to "Unknown". Companion forwards to
 * the static getters.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LiveRegionMode {
    public static final Companion Companion = new Companion(null);
    public static final int Polite = LiveRegionMode.constructor_impl(0);
    public static final int Assertive = LiveRegionMode.constructor_impl(1);

    public static final int getAssertive() {
        return Assertive;
    }

    public static final int getPolite() {
        return Polite;
    }

    private static int constructor_impl(int i) {
        return i;
    }

    /**
     * Matches only a LiveRegionMode object whose getValue() equals i; a boxed Integer with the
     * same number does not match.
     */
    public static boolean equals_impl(int i, Object obj) {
        return (obj instanceof LiveRegionMode) && i == ((LiveRegionMode) obj).getValue();
    }

    public static final boolean equals_impl0(int i, int i2) {
        return i == i2;
    }

    /**
     * The hash is the int itself, so equal modes hash alike.
     */
    public static int hashCode_impl(int i) {
        return i;
    }

    public static String toString_impl(int i) {
        return equals_impl0(i, Polite) ? "Polite" : equals_impl0(i, Assertive) ? "Assertive" : "Unknown";
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(0, obj);
    }

    public final int getValue() {
        return 0;
    }

    @Override
    public int hashCode() {
        return hashCode_impl(0);
    }

    @Override
    public String toString() {
        return toString_impl(0);
    }

    /**
     * Gives callers Polite and Assertive through the Companion field; both getters read the same
     * static constants.
     */
    public static final class Companion {
        private Companion() {
        }

        public final int getPolite() {
            return LiveRegionMode.getPolite();
        }

        public final int getAssertive() {
            return LiveRegionMode.getAssertive();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
