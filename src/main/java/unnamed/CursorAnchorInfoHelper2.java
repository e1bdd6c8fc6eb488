/*
 * Builds the CursorAnchorInfo that an input method receives for a Compose text field. It fills a
 * reused builder in a fixed order: reset, transform matrix and selection, then the optional
 * insertion marker, composing-text character bounds, editor bounds and visible line bounds.
 * Offsets arrive in the field's original text and go through OffsetMapping before any layout
 * lookup, while the offsets given to the builder stay original. Visibility flags use the platform
 * values 1 for a visible part, 2 for a hidden part and 4 for right-to-left text.
 */
package unnamed;

import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.InternalTextApi;
import kotlin.ranges.RangesKt;
import android.graphics.Matrix;
import android.os.Build;
import android.view.inputmethod.CursorAnchorInfo;
import androidx.compose.ui.geometry.Rect;

public final class CursorAnchorInfoHelper2 {
    @InternalTextApi
    public static final CursorAnchorInfo build(CursorAnchorInfo.Builder builder, TextFieldValue layoutResult, OffsetMapping offsetMapping, TextLayoutResult layout, Matrix transformMatrix, Rect visibleBounds, Rect editorBounds, boolean includeInsertionMarker, boolean includeCharacterBounds, boolean includeEditorInfo, boolean includeLineClipInfo) {

        // The builder is reused between calls, so reset clears any marker, composing text or
        // bounds from the previous build. Without it, stale data would leak into this one.
        builder.reset();
        builder.setMatrix(transformMatrix);

        // The lower end of the selection also serves as the insertion marker offset. A reversed
        // selection 7..3 still gives start 3 and end 7.
        int selectionStart = SelectionRange.getMin(layoutResult.getSelection());

        builder.setSelectionRange(selectionStart, SelectionRange.getMax(layoutResult.getSelection()));

        if (includeInsertionMarker) {
            setInsertionMarker(builder, selectionStart, offsetMapping, layout, visibleBounds);
        }

        if (includeCharacterBounds) {

            SelectionRange compositionRange = layoutResult.getComposition();
            int compositionStart;
            if (compositionRange != null) {
                compositionStart = SelectionRange.getMin(compositionRange.packedValue());
            } else {
                compositionStart = -1;
            }

            SelectionRange compositionRange2 = layoutResult.getComposition();
            int compositionEnd;
            if (compositionRange2 != null) {
                compositionEnd = SelectionRange.getMax(compositionRange2.packedValue());
            } else {
                compositionEnd = -1;
            }

            // A missing composition yields -1 for both ends, and an empty one has start equal to
            // end. In either case no composing text or character bounds are sent.
            if (compositionStart >= 0 && compositionStart < compositionEnd) {
                builder.setComposingText(compositionStart, layoutResult.getText().subSequence(compositionStart, compositionEnd));
                appendCharacterBounds(builder, compositionStart, compositionEnd, offsetMapping, layout, visibleBounds);
            }
        }

        int sdkInt = Build.VERSION.SDK_INT;

        // Editor bounds need API 33 and visible line bounds need API 34, so older devices skip
        // them even when they are requested.
        if (sdkInt >= 33 && includeEditorInfo) {
            EditorBoundsHelper.applyEditorBounds(builder, editorBounds);
        }

        if (sdkInt >= 34 && includeLineClipInfo) {
            LineBoundsHelper.addVisibleLineBounds(builder, layout, visibleBounds);
        }

        return builder.build();
    }

    /**
     * Adds one box per composing character. Each box is keyed by the character's original offset
     * but read at its transformed offset from a single batch of bounding boxes.
     */
    private static CursorAnchorInfo.Builder appendCharacterBounds(CursorAnchorInfo.Builder builder, int start, int end, OffsetMapping offsetMapping, TextLayoutResult layoutResult, Rect visibleBounds) {

        int transformedStart = offsetMapping.originalToTransformed(start);
        int transformedEnd = offsetMapping.originalToTransformed(end);
        // Holds four floats per transformed character: left, top, right, bottom. A transformed
        // range 3..5 gives eight floats.
        float[] boundsArray = new float[(transformedEnd - transformedStart) * 4];

        Path bounds = layoutResult.getPath();
        long transformedRange = TextRange.pack(transformedStart, transformedEnd);
        bounds.fillBoundingBoxes(transformedRange, boundsArray, 0);

        for (int i = start; i < end; i++) {

            int mappedOffset = offsetMapping.originalToTransformed(i);

            // With transformedStart 3 and mappedOffset 4, this character's box starts at float
            // index 4.
            int arrayIndex = (mappedOffset - transformedStart) * 4;

            Rect charRect = new Rect(boundsArray[arrayIndex], boundsArray[arrayIndex + 1], boundsArray[arrayIndex + 2], boundsArray[arrayIndex + 3]);

            int flags = 0;
            if (visibleBounds.overlaps(charRect)) {
                flags |= 1;
            }
            // Flag 2 is set when either the top-left or the bottom-right corner lies outside. A
            // partly visible character therefore carries both 1 and 2.
            if (!containsPoint(visibleBounds, charRect.getLeft(), charRect.getTop()) || !containsPoint(visibleBounds, charRect.getRight(), charRect.getBottom())) {
                flags |= 2;
            }

            if (layoutResult.getBidiRunDirection(mappedOffset) == TextDirection.Rtl) {
                flags |= 4;
            }

            builder.addCharacterBounds(i, charRect.getLeft(), charRect.getTop(), charRect.getRight(), charRect.getBottom(), flags);
        }

        return builder;
    }

    private static CursorAnchorInfo.Builder setInsertionMarker(CursorAnchorInfo.Builder builder, int offset, OffsetMapping offsetMapping, TextLayoutResult layout, Rect visibleBounds) {

        // A negative selection offset sets no marker and leaves the builder as it is.
        if (offset < 0) {
            return builder;
        }

        int transformedOffset = offsetMapping.originalToTransformed(offset);

        Rect cursorRect = layout.getCursorRect(transformedOffset);

        // Clamps the cursor's x between 0 and the layout width, which is the upper 32 bits of the
        // packed layout size. A cursor past the right edge therefore stays inside the text.
        float xPos = RangesKt.coerceIn(cursorRect.getLeft(), 0.0f, (int) (layout.getSize() >> 32));

        boolean isTopVisible = containsPoint(visibleBounds, xPos, cursorRect.getTop());
        boolean isBottomVisible = containsPoint(visibleBounds, xPos, cursorRect.getBottom());

        int flags = 0;
        if (isTopVisible || isBottomVisible) {
            flags |= 1;
        }
        if (!isTopVisible || !isBottomVisible) {
            flags |= 2;
        }
        if (layout.getBidiRunDirection(transformedOffset) == TextDirection.Rtl) {
            flags |= 4;
        }

        // The cursor bottom is passed as both the baseline argument and the bottom argument.
        builder.setInsertionMarkerLocation(xPos, cursorRect.getTop(), cursorRect.getBottom(), cursorRect.getBottom(), flags);

        return builder;
    }

    /**
     * Edges count as inside, so a point exactly on the border is contained.
     */
    private static boolean containsPoint(Rect rect, float x, float y) {
        if (!(x <= rect.getRight() && rect.getLeft() <= x)) {
            return false;
        }
        if (!(y <= rect.getBottom() && rect.getTop() <= y)) {
            return false;
        } else {
            return true;
        }
    }
}
