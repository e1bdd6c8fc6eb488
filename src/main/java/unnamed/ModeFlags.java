/*
 * Defines three int mode values that callers can read through static getters or through the single
 * Companion instance, whose getters just call the static ones.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Int-backed mode values, exposed through static getters and a companion. */
public final class ModeFlags {
    public static final Companion Companion = new Companion(null);

    /** Companion accessors that delegate to the static getters. */
    public final static class Companion {
        public final int getMode2() {
            return ModeFlags.getMode2();
        }

        public final int getMode1() {
            return ModeFlags.getMode1();
        }

        public final int getMode0() {
            return ModeFlags.getMode0();
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only calls the private one, and it is
         * the one that builds Companion.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * of returns its argument unchanged, so MODE_0, MODE_1 and MODE_2 are 0, 1 and 2.
     */
    public static final int MODE_0 = of(0);
    public static final int MODE_1 = of(1);
    public static final int MODE_2 = of(2);

    public static final int getMode2() {
        return MODE_2;
    }

    public static final int getMode1() {
        return MODE_1;
    }

    public static final int getMode0() {
        return MODE_0;
    }

    public static int of(int value) {
        return value;
    }

    /**
     * Plain int equality: areEqual(MODE_1, 1) is true.
     */
    public static final boolean areEqual(int first, int second) {
        return first == second;
    }
}
