/*
 * Recomputes a packed text range after another packed range has been deleted, and returns the
 * result as a new packed range.
 */
package unnamed;

import androidx.compose.ui.text.TextRange;

public final class ContentRangeKt {

    // Moves a packed text range so that it stays valid after the other range is removed
    public static final long adjustAfterRemoval(long range, long removed) {
        int start = TextRange.getStart(range);
        int end = TextRange.getEnd(range);
        if (TextRange.overlaps(removed, range)) {
            if (TextRange.contains(removed, range)) {
                // When the removal covers the whole range, the range collapses: range 4..6 with
                // 2..10 removed becomes 2..2.
                start = (end = TextRange.getStart(removed));
            }
            else if (TextRange.contains(range, removed)) {
                // When the removal lies inside the range, the range shrinks: range 2..10 with 4..6
                // removed becomes 2..8.
                end -= TextRange.getLength(removed);
            }
            else if (!TextRange.isEndEqual(removed, start)) {
                end = TextRange.getStart(removed);
            }
            else {
                start = TextRange.getStart(removed);
                end -= TextRange.getLength(removed);
            }
        }
        else if (end > TextRange.getStart(removed)) {
            // When the removal lies wholly before the range, both ends shift back: range 10..15
            // with 2..5 removed becomes 7..12. A range that ends at or before the removed start is
            // returned unchanged.
            start -= TextRange.getLength(removed);
            end -= TextRange.getLength(removed);
        }
        return TextRangeFactory.create(start, end);
    }
}
