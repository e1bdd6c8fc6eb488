/*
 * Holds three int page-mode constants, 0, 1 and 2, produced by the identity function
 * constructor_impl and exposed through static getters. A Kotlin-style Companion offers the same
 * getters and forwards each one to the static version.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PageModes {
    /**
     * Companion is created before the mode fields, but it reads them only inside its getters, so
     * the order of static initialization does not affect the values it returns.
     */
    public static final PageModes.Companion Companion = new PageModes.Companion((DefaultConstructorMarker)null);
    public static final int firstMode = constructor_impl(0);
    public static final int secondMode = constructor_impl(1);
    public static final int thirdMode = constructor_impl(2);

    public static final int getFirstMode() {
        return firstMode;
    }

    public static final int getSecondMode() {
        return secondMode;
    }

    public static final int getThirdMode() {
        return thirdMode;
    }

    private static int constructor_impl(int value) {
        return value;
    }

    public static final class Companion {
        /**
         * Delegates to the private constructor, so Companion can be created outside its own class
         * only through this marker overload.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getFirstMode() {
            return PageModes.getFirstMode();
        }

        public final int getSecondMode() {
            return PageModes.getSecondMode();
        }

        public final int getThirdMode() {
            return PageModes.getThirdMode();
        }

        private Companion() {
        }
    }
}
