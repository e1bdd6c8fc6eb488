/*
 * Helpers over a text layout result. One decides whether a cached layout can be reused for new
 * inputs; the other finds the horizontal position of the line that holds a text offset.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.List;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

public final class TextLayoutKt2 {
    public static final boolean isSameLayoutInput(LayoutResult result, AnnotatedString textContent, TextStyle fontContext, List<AnnotatedString.Range<TextPlaceholder>> list, int maxLines, boolean softWrap, int overflow, DensityScope densityScope, LayoutDirection layoutDirection, FontFamily.Resolver resultKey, long constraints) {
        LayoutInput input = result.getInput();
        // Stale fonts make the cached layout unusable, whatever the other inputs are.
        boolean staleFonts = result.getParagraphs().getIntrinsics().hasStaleFonts();
        if (staleFonts) {
            return false;
        }
        // Every input other than the constraints must match, and the style is compared only on
        // attributes that affect layout.
        if (!Intrinsics.areEqual(input.getText(), textContent) || !input.getStyle().hasSameLayoutAttributes(fontContext) || !Intrinsics.areEqual(input.getPlaceholders(), list) || input.getMaxLines() != maxLines || input.getSoftWrap() != softWrap || !TextOverflowMode.same(input.getOverflow(), overflow) || !Intrinsics.areEqual(input.getDensity(), densityScope) || input.getLayoutDirection() != layoutDirection || !Intrinsics.areEqual(input.getResultKey(), resultKey)) {
            return false;
        }
        int minWidth = LayoutConstraints.getMinWidth(constraints);
        // Min width must always match. Max width and height matter only when soft wrap or ellipsis
        // overflow makes the layout depend on them. For example, softWrap false with a
        // non-ellipsis overflow reuses the layout even if max width changes.
        return minWidth != LayoutConstraints.getMinWidth(input.getConstraints()) ? false : (softWrap || TextOverflowMode.same(overflow, TextOverflowMode.Companion.getEllipsis())) ? LayoutConstraints.getMaxWidth(constraints) == LayoutConstraints.getMaxWidth(input.getConstraints()) && LayoutConstraints.getMaxHeight(constraints) == LayoutConstraints.getMaxHeight(input.getConstraints()) : true;
    }

    public static final float getHorizontalPosition(LayoutResult result, int offset) {
        // A negative offset or empty text gives 0.
        if (offset >= 0 && result.getInput().getText().length() != 0) {
            int line = result.getParagraphs().getLineForOffset(offset);
            int lastVisibleLine = result.getParagraphs().getVisibleLineCount() - 1;
            // The line is clamped to the last visible line and then to the last line, so offsets
            // past maxLines map to the final shown line.
            int min = Math.min(line, lastVisibleLine);
            int lastLine = result.getParagraphs().getLineCount() - 1;
            int min2 = Math.min(min, lastLine);
            // An offset beyond that line's end, such as one in text cut off by maxLines, yields 0
            // instead of the line's position.
            if (offset > ParagraphLayout.getLineEnd(result.getParagraphs(), min2, false, 2, null)) {
                return 0.0f;
            }
            return result.getParagraphs().getLinePosition(min2);
        }
        return 0.0f;
    }
}
