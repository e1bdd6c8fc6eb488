package unnamed;

import kotlin.text.StringsKt;

/**
 * Fixed sample strings for measuring text.
 */
public final class LineBreaks {
    public static final String BLOCK_TEXT;
    public static final String DOUBLE_BLOCK_TEXT;

    static {
        String repeat = StringsKt.repeat("H", 10);
        BLOCK_TEXT = repeat;
        // Two copies of the block joined by a newline, so the text spans two lines.
        DOUBLE_BLOCK_TEXT = repeat + "\n" + repeat;
    }

    public static final String getBlockText() {
        return BLOCK_TEXT;
    }

    public static final String getDoubleBlockText() {
        return DOUBLE_BLOCK_TEXT;
    }
}
