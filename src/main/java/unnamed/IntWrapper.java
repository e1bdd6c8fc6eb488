/*
 * Provides static int helpers: toInt returns its argument unchanged and isEqual compares two ints
 * with ==. The Companion offers twelve option getters, each returning the matching value from
 * IntOptionValues.COMPANION, so the values themselves live there.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntWrapper {
    public static final Companion COMPANION = new Companion(null);

    public static int toInt(int n) {
        return n;
    }

    public static final boolean isEqual(int n, int n2) {
        boolean bl2 = n == n2;
        return bl2;
    }

    /**
     * Reached only through COMPANION because its no-argument constructor is private; the marker
     * constructor ignores its argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each getter forwards to IntOptionValues.COMPANION on every call and keeps no copy of the
         * value.
         */
        public final int getOption1() {
            return IntOptionValues.COMPANION.getOption1();
        }

        public final int getOption2() {
            return IntOptionValues.COMPANION.getOption2();
        }

        public final int getOption3() {
            return IntOptionValues.COMPANION.getOption3();
        }

        public final int getOption4() {
            return IntOptionValues.COMPANION.getOption4();
        }

        public final int getOption5() {
            return IntOptionValues.COMPANION.getOption5();
        }

        public final int getOption6() {
            return IntOptionValues.COMPANION.getOption6();
        }

        public final int getOption7() {
            return IntOptionValues.COMPANION.getOption7();
        }

        public final int getOption8() {
            return IntOptionValues.COMPANION.getOption8();
        }

        public final int getOption9() {
            return IntOptionValues.COMPANION.getOption9();
        }

        public final int getOption10() {
            return IntOptionValues.COMPANION.getOption10();
        }

        public final int getOption11() {
            return IntOptionValues.COMPANION.getOption11();
        }

        public final int getOption12() {
            return IntOptionValues.COMPANION.getOption12();
        }

        private Companion() {
        }
    }
}
