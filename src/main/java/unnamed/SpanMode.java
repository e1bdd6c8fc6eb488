/*
 * Span modes kept as plain ints: default is 0, start is 2 and end is 3, and of returns its
 * argument unchanged. The companion exposes the same three values, and isSame compares two modes
 * by plain integer equality, so any int is accepted as a mode.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SpanMode {
    public static final Companion companion = new Companion(null);
    public static final int value = of(0);
    public static final int start;
    public static final int end;

    static {
        // The result of of(1) is discarded, so no constant holds the value 1.
        of(1);
        start = of(2);
        end = of(3);
    }

    public static final int getStartValue() {
        return start;
    }

    public static final int getEndValue() {
        return end;
    }

    public static final int getDefaultValue() {
        return value;
    }

    public static int of(int i) {
        return i;
    }

    public static final boolean isSame(int i, int other) {
        return i == other;
    }

    public static final class Companion {
        public final int getStart() {
            return SpanMode.getStartValue();
        }

        public final int getEnd() {
            return SpanMode.getEndValue();
        }

        public final int getDefault() {
            return SpanMode.getDefaultValue();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
