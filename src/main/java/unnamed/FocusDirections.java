/*
 * Defines three int direction codes and a Kotlin-style Companion whose getters forward to the
 * static getters. toValue returns its argument unchanged, so FIRST is 0, SECOND is 1 and THIRD is
 * 2. isSame compares two codes with plain int equality.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

// ============================================================================
//  FocusDirections: 焦点方向
//  说明: 焦点方向。
// ============================================================================
public final class FocusDirections {
    public static final int FIRST = toValue(0);
    public static final int SECOND = toValue(1);
    public static final int THIRD = toValue(2);
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public entry that the FocusDirections field uses; the marker argument is ignored and
         * construction goes to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getFirst() {
            return FocusDirections.getFirst();
        }

        public final int getSecond() {
            return FocusDirections.getSecond();
        }

        public final int getThird() {
            return FocusDirections.getThird();
        }
    }

    public static int toValue(int i) {
        return i;
    }

    public static final boolean isSame(int first, int second) {
        return first == second;
    }

    public static final int getFirst() {
        return FIRST;
    }

    public static final int getSecond() {
        return SECOND;
    }

    public static final int getThird() {
        return THIRD;
    }

}
