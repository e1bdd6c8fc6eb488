/*
 * Widens a text offset to a word or punctuation edge using a Compose WordIterator, falling back to
 * the offset itself when no edge is found.
 */
package unnamed;

public final class OffsetMapping2 {
    public static final int resolveStart(androidx.compose.ui.text.android.selection.WordIterator iterator, int offset) {
        int start;
        int prev = iterator.prevBoundary(offset);
        boolean onPunctuation = true;
        // Whether the previous boundary sits on punctuation decides between the start of a
        // punctuation run and the start of a word.
        if (!iterator.isOnPunctuation(prev)) {
            onPunctuation = false;
        }
        if (onPunctuation) {
            start = iterator.getPunctuationBeginning(offset);
        } else {
            start = iterator.getPrevWordBeginningOnTwoWordsBoundary(offset);
        }
        // A result of -1 means the iterator found no edge.
        return start == -1 ? offset : start;
    }

    public static final int resolveEnd(androidx.compose.ui.text.android.selection.WordIterator iterator, int offset) {
        int end;
        int next = iterator.nextBoundary(offset);
        boolean afterPunctuation = true;
        if (!iterator.isAfterPunctuation(next)) {
            afterPunctuation = false;
        }
        // Mirrors resolveStart, using the following boundary instead.
        if (afterPunctuation) {
            end = iterator.getPunctuationEnd(offset);
        } else {
            end = iterator.getNextWordEndOnTwoWordBoundary(offset);
        }
        return end == -1 ? offset : end;
    }
}
