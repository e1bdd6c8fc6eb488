package unnamed;

public final class TextLinesKt {
    /**
     * Returns the index of the next line break in [charSequence], starting the search from
     * [startIndex], or the length of [charSequence] if there is none.
     */
    public static final int lineEnd(CharSequence charSequence, int startIndex) {
        int length = charSequence.length();
        for (int i = startIndex; i < length; i++) {
            if ((charSequence.charAt(i) == '\n')) {
                return i;
            }
        }
        return charSequence.length();
    }

    /**
     * Returns the index just after the previous line break in [charSequence], searching back
     * from [startIndex], or 0 if there is none.
     */
    public static final int lineStart(CharSequence charSequence, int startIndex) {
        for (int i = startIndex; i > 0; i--) {
            if ((charSequence.charAt(i - 1) == '\n')) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the packed range from the line start to the line end around [startIndex].
     */
    public static final long lineRange(CharSequence charSequence, int startIndex) {
        return androidx.compose.ui.text.TextRangeKt.TextRange(lineStart(charSequence, startIndex), lineEnd(charSequence, startIndex));
    }
}
