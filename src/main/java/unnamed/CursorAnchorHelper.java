/*
 * Adds the bounds of each text layout line that a non-collapsed selection spans to a
 * CursorAnchorInfo builder, and returns that same builder; a collapsed selection leaves the
 * builder unchanged.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorHelper {
    static {
        new CursorAnchorHelper();
    }

    private CursorAnchorHelper() {
    }

    public static final CursorAnchorInfo.Builder appendRects(CursorAnchorInfo.Builder builder, TextLayoutInfo layout, TextSelectionRange range) {
        if (!range.isCollapsed()) {
            int startLine = layout.getLineForOffset(range.getMin());
            int endLine = layout.getLineForOffset(range.getMax());
            if (startLine <= endLine) {
                int line = startLine;
                while (true) {
                    CursorAnchorInfoBuilders.addVisibleLineBounds(builder, layout.getLineLeft(line), layout.getLineTop(line), layout.getLineRight(line), layout.getLineBottom(line));
                    if (line != endLine) {
                        line++;
                    }
                    else {
                        break;
                    }
                }
            }
        }
        return builder;
    }
}
