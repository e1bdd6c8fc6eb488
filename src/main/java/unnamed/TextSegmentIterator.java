/*
 * Wraps a java.text.BreakIterator over the text and steps from an offset to the next or previous
 * break. Each method loops past breaks that sit beside whitespace. All four methods return -1 when
 * the iterator runs out.
 */
package unnamed;

/**
 * Moves between break positions of a text, skipping positions next to whitespace.
 */
public final class TextSegmentIterator implements IntMapper {
    public final CharSequence text;
    public final java.text.BreakIterator breakIterator;

    public TextSegmentIterator(CharSequence text, java.text.BreakIterator breakIterator) {
        this.text = text;
        this.breakIterator = breakIterator;
    }

    /**
     * Moves forward to a break that comes before a non-space character. Reaching the end of the
     * text returns -1, not the text length.
     */
    @Override
    public int applyPrimary(int offset) {
        while (true) {
            offset = breakIterator.following(offset);
            if (offset == -1) return -1;
            if (offset == this.text.length()) {
                return -1;
            }
            if (!Character.isWhitespace(this.text.charAt(offset))) {
                return offset;
            }
        }
    }

    /**
     * Moves backward to a break that comes after a non-space character. Reaching offset 0 returns
     * -1.
     */
    @Override
    public int applySecondary(int offset) {
        while (true) {
            offset = breakIterator.preceding(offset);
            if (offset == -1) return -1;
            if (offset == 0) {
                return -1;
            }
            if (!Character.isWhitespace(this.text.charAt(offset - 1))) {
                return offset;
            }
        }
    }

    /**
     * Moves backward like applySecondary, but tests the character after the break, so it can
     * return 0.
     */
    @Override
    public int applyTertiary(int offset) {
        while (true) {
            offset = breakIterator.preceding(offset);
            if (offset == -1) return -1;
            if (!Character.isWhitespace(this.text.charAt(offset))) {
                return offset;
            }
        }
    }

    /**
     * Moves forward and tests the character before the break, so it can return the text length.
     */
    @Override
    public int applyQuaternary(int offset) {
        while (true) {
            offset = breakIterator.following(offset);
            if (offset == -1) return -1;
            if (!Character.isWhitespace(this.text.charAt(offset - 1))) {
                return offset;
            }
        }
    }
}
