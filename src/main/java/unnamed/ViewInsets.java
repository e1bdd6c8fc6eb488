/*
 * Immutable left, top, right and bottom insets with value equality. of builds instances and
 * returns the shared ZERO for all-zero input, union merges two by per-side maximum, and the
 * remaining methods convert to and from Rect and android.graphics.Insets.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

public final class ViewInsets {
    public static final ViewInsets ZERO = new ViewInsets(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private ViewInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * For example, (0, 10, 0, 0) and (5, 0, 0, 20) give (5, 10, 0, 20); both arguments must be
     * non-null.
     */
    public static ViewInsets union(ViewInsets a, ViewInsets b) {
        return of(
                Math.max(a.left, b.left),
                Math.max(a.top, b.top),
                Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom));
    }

    /**
     * All-zero sides reuse ZERO, so this factory never allocates a second zero instance.
     */
    public static ViewInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return ZERO;
        }
        return new ViewInsets(left, top, right, bottom);
    }

    public static ViewInsets fromRect(Rect insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * android.graphics.Insets exists only from API 29, so this method and toInsets can only run
     * there.
     */
    public static ViewInsets fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toInsets() {
        return InsetsFactory.create(left, top, right, bottom);
    }

    public static final class InsetsFactory {
        public static Insets create(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }

    public String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires an exact class match; because the class is final, this differs from instanceof
        // only in the null case.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ViewInsets insets = (ViewInsets) other;
        if (this.bottom != insets.bottom) {
            return false;
        }
        if (this.left != insets.left) {
            return false;
        }
        if (this.right != insets.right) {
            return false;
        }
        return this.top == insets.top;
    }

    public int hashCode() {
        // For example, (1, 2, 3, 4) gives ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }
}
