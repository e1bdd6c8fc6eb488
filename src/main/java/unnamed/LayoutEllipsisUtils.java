/*
 * Computes how far an ellipsized line of an android.text.Layout must be shifted horizontally to
 * stay within the layout's width. The left variant handles left-to-right paragraphs whose line
 * starts before x = 0. The right variant handles right-to-left paragraphs whose line ends past the
 * width. Both return 0 when the line is not ellipsized, the direction does not match, or the line
 * is already inside the bounds. The OrDefault wrappers use the layout's own paint when mask bit 2
 * is set.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Layout;

public final class LayoutEllipsisUtils {
    public static final float getLeftEllipsisOffset(Layout layout, int i, Paint paint) {
        float abs;
        float offset;
        // A paragraph direction of 1 is Layout.DIR_LEFT_TO_RIGHT. Right-to-left lines are handled
        // by getRightEllipsisOffset.
        if (androidx.compose.ui.text.android.TextLayout_androidKt.isLineEllipsized(layout, i) && layout.getParagraphDirection(i) == 1) {
            float lineLeft = layout.getLineLeft(i);
            if (lineLeft < 0.0f) {
                int lineStart = layout.getLineStart(i);
                // The visible width runs from the line's left edge to the x position where
                // ellipsizing starts, plus paint.measureText of the string literal.
                float primaryHorizontal = (layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + lineStart) - lineLeft) + paint.measureText("");
                if (layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER) {
                    abs = Math.abs(lineLeft);
                    offset = (layout.getWidth() - primaryHorizontal) / 2.0f;
                } else {
                    abs = Math.abs(lineLeft);
                    offset = layout.getWidth() - primaryHorizontal;
                }
                // Example: lineLeft -20, width 100, visible width 60. For a centered line the
                // result is 20 + (100-60)/2 = 40; for any other alignment it is 20 + 40 = 60.
                return abs + offset;
            }
            return 0.0f;
        }
        return 0.0f;
    }

    public static float getLeftEllipsisOffsetOrDefault(Layout layout, int line, Paint paint, int mask, Object marker) {
        // When bit 2 of mask is set, the given paint is ignored and the layout's paint is used
        // instead. marker is not read.
        return getLeftEllipsisOffset(layout, line, (mask & 2) != 0 ? layout.getPaint() : paint);
    }

    public static final float getRightEllipsisOffset(Layout layout, int i, Paint paint) {
        float lineOffset;
        float offset;
        // A paragraph direction of -1 is Layout.DIR_RIGHT_TO_LEFT.
        if (androidx.compose.ui.text.android.TextLayout_androidKt.isLineEllipsized(layout, i) && layout.getParagraphDirection(i) == -1) {
            if (layout.getWidth() < layout.getLineRight(i)) {
                int lineStart = layout.getLineStart(i);
                float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + lineStart);
                float lineRight = layout.getLineRight(i) - primaryHorizontal;
                float measureText = paint.measureText("");
                // totalWidth is the span from the ellipsis start x to the line's right edge, plus
                // the measured literal.
                float totalWidth = lineRight + measureText;
                if (layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER) {
                    lineOffset = layout.getWidth() - layout.getLineRight(i);
                    offset = (layout.getWidth() - totalWidth) / 2.0f;
                } else {
                    lineOffset = layout.getWidth() - layout.getLineRight(i);
                    offset = layout.getWidth() - totalWidth;
                }
                // Example: width 100, lineRight 130, totalWidth 60. lineOffset is -30. For a
                // centered line the result is -30 - 20 = -50; otherwise it is -30 - 40 = -70.
                // Results on this path are therefore negative.
                return lineOffset - offset;
            }
        }
        return 0.0f;
    }

    public static float getRightEllipsisOffsetOrDefault(Layout layout, int line, Paint paint, int mask, Object marker) {
        return getRightEllipsisOffset(layout, line, (mask & 2) != 0 ? layout.getPaint() : paint);
    }
}
