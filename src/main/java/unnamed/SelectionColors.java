/*
 * Pairs a selection handle color with a selection background color, each a packed long, with value
 * equality and a toString that formats both through ComposeJava.colorString. The public
 * constructor takes an extra DefaultConstructorMarker, ignores it and forwards to the private
 * two-argument constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectionColors {
    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long handleColor, long backgroundColor, DefaultConstructorMarker marker) {
        this(handleColor, backgroundColor);
    }

    private SelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    public final long getSelectionBackgroundColor() {
        return this.backgroundColor;
    }

    public final long getSelectionHandleColor() {
        return this.handleColor;
    }

    /**
     * Two instances are equal only when both the handle and the background colors match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) obj;
        return this.handleColor == selectionColors.handleColor && this.backgroundColor == selectionColors.backgroundColor;
    }

    public int hashCode() {
        // Computes 31 * hash(handle) + hash(background). For handle 1 and background 2 this gives
        // 31 + 2 = 33, while the swapped pair gives 62 + 1 = 63, so order matters.
        return (Long.hashCode(this.handleColor) * 31) + Long.hashCode(this.backgroundColor);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SelectionColors(selectionHandleColor=");
        builder.append(ComposeJava.colorString(this.handleColor)).append(", selectionBackgroundColor=");
        return builder.append(ComposeJava.colorString(this.backgroundColor)).append(')').toString();
    }
}
