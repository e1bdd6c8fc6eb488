/*
 * Computes where a child sits across the cross axis of a span of a given size. Start, Center and
 * End use fixed rules, while the Vertical and Horizontal wrappers delegate to a Compose Alignment.
 * Factory builds the wrappers, which compare equal when they wrap equal alignments. None of the
 * subclasses override the base defaults, so all report not flexible and no measured offset, and
 * align alone sets the position. Every align here ignores the placeable and the alignment-line
 * argument.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.Alignment;

public abstract class CrossAxisAlignment {
    /**
     * One shared factory; the marker argument only selects its public constructor.
     */
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);

    static {
        // STABILITY is assigned in a static block, so it is not a compile-time constant, and
        // reading it forces each nested class to initialize.
        int center = Center.STABILITY;
        int start = Start.STABILITY;
        int end = End.STABILITY;
    }

    /**
     * Gives subclasses a public way to reach the private no-argument constructor; the marker value
     * is ignored.
     */
    public CrossAxisAlignment(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Returns an offset in the range 0 to size; the layout direction decides which end counts as
     * start.
     */
    public abstract int align(int size, LayoutDirection layoutDirection, Placeable placeable, int beforeCrossAxisAlignmentLine);

    public boolean isFlexible() {
        return false;
    }

    public Integer measureOffset(Placeable placeable) {
        return null;
    }

    public static final class VerticalAlignment extends CrossAxisAlignment {
        public final Alignment.Vertical alignment;

        public VerticalAlignment(Alignment.Vertical alignment2) {
            super((DefaultConstructorMarker) null);
            this.alignment = alignment2;
        }

        @Override
        public int align(int size, LayoutDirection layoutDirection, Placeable placeable, int beforeCrossAxisAlignmentLine) {
            // Layout direction is ignored. The offset comes from the bias over the range 0 to size.
            return this.alignment.align(0, size);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VerticalAlignment)) {
                return false;
            }
            // Equality rests only on the wrapped alignment, and hashCode matches it, so separately
            // built wrappers for the same alignment are equal.
            return Intrinsics.areEqual(this.alignment, ((VerticalAlignment) obj).alignment);
        }

        @Override
        public int hashCode() {
            return this.alignment.hashCode();
        }

        @Override
        public String toString() {
            return "VerticalCrossAxisAlignment(vertical=" + this.alignment + ')';
        }
    }

    public static final class HorizontalAlignment extends CrossAxisAlignment {
        public final Alignment.Horizontal alignment;

        public HorizontalAlignment(Alignment.Horizontal alignment2) {
            super((DefaultConstructorMarker) null);
            this.alignment = alignment2;
        }

        @Override
        public int align(int size, LayoutDirection layoutDirection, Placeable placeable, int beforeCrossAxisAlignmentLine) {
            // Unlike the vertical case, this passes the layout direction through, so the
            // horizontal alignment can mirror in right-to-left layouts.
            return this.alignment.align(0, size, layoutDirection);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HorizontalAlignment)) {
                return false;
            }
            return Intrinsics.areEqual(this.alignment, ((HorizontalAlignment) obj).alignment);
        }

        @Override
        public int hashCode() {
            return this.alignment.hashCode();
        }

        @Override
        public String toString() {
            return "HorizontalCrossAxisAlignment(horizontal=" + this.alignment + ')';
        }
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }

        /**
         * Each call builds a new wrapper, so compare results with equals rather than identity.
         */
        public final CrossAxisAlignment ofHorizontal(Alignment.Horizontal alignment) {
            return new HorizontalAlignment(alignment);
        }

        public final CrossAxisAlignment ofVertical(Alignment.Vertical alignment) {
            return new VerticalAlignment(alignment);
        }
    }

    public static final class Start extends CrossAxisAlignment {
        public static final int STABILITY;

        static {
            STABILITY = 0;
            new Start();
        }

        private Start() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public int align(int size, LayoutDirection layoutDirection, Placeable placeable, int beforeCrossAxisAlignmentLine) {
            // Start is 0 in left-to-right layouts and size otherwise. For example, size = 40 gives 40 in
            // right-to-left.
            if (layoutDirection == LayoutDirection.Ltr) {
                return 0;
            }
            return size;
        }
    }

    public static final class Center extends CrossAxisAlignment {
        public static final int STABILITY;

        static {
            STABILITY = 0;
            new Center();
        }

        private Center() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public int align(int size, LayoutDirection layoutDirection, Placeable placeable, int beforeCrossAxisAlignmentLine) {
            // Integer division rounds down, so size 41 gives 20; direction does not matter for the
            // midpoint.
            return size / 2;
        }
    }

    public static final class End extends CrossAxisAlignment {
        public static final int STABILITY;

        static {
            STABILITY = 0;
            new End();
        }

        private End() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public int align(int size, LayoutDirection layoutDirection, Placeable placeable, int beforeCrossAxisAlignmentLine) {
            // The mirror of Start: size in left-to-right layouts, 0 otherwise.
            if (layoutDirection == LayoutDirection.Ltr) {
                return size;
            }
            return 0;
        }
    }

    /**
     * The only constructor that does the work; subclasses reach it through the marker constructor.
     */
    private CrossAxisAlignment() {
    }
}
