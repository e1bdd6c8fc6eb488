/*
 * Finds the span of text offsets, snapped to whole segments, whose segment rects pass a predicate
 * against a query rect. Segments are words when i == 1 and grapheme clusters otherwise.
 * findVisibleRange picks the first and last lines the rect reaches. searchLineOffset walks each
 * line's bidi runs, forward to find a start and backward to find an end. Inside each run,
 * searchLineForward and searchLineBackward binary-search toward the rect edge and then step one
 * segment at a time. For each segment they build a rect from the line's bounds array and test
 * function2(segmentRect, rectF).
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;
import androidx.compose.ui.text.android.LayoutHelper;
import androidx.compose.ui.text.android.TextLayout;
import androidx.compose.ui.text.android.selection.SegmentFinder;
import androidx.compose.ui.text.android.selection.SegmentFinder_androidKt;
import androidx.compose.ui.text.android.selection.WordSegmentFinder;
import kotlin.collections.ArraysKt;
import kotlin.ranges.IntProgression;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class TextLayoutKt {
    /**
     * Returns the exclusive end offset of the first segment, walking from the rect's far edge back
     * toward run.getStart(), whose rect passes function2. Returns -1 if none does. runLeft and
     * runRight are the run's outer horizontal edges.
     */
    private static final int searchLineBackward(LayoutHelper.BidiRun run, RectF rectF, int lineStart, int lineTop, int lineBottom, float runLeft, float runRight, float[] bounds, SegmentFinder intMapper, Function2<? super RectF, ? super RectF, Boolean> function2) {
        int offset;
        int segmentEnd;
        if (!overlapsHorizontally(rectF, runLeft, runRight)) {
            return -1;
        }
        // When the rect reaches past the run's trailing edge (right for LTR, left for RTL), the
        // search starts from the run's last character.
        if ((!run.isRtl() && rectF.right >= runRight) || (run.isRtl() && rectF.left <= runLeft)) {
            offset = run.getEnd() - 1;
        } else {
            // Binary search inside the run for the offset nearest the rect's far edge.
            offset = run.getStart();
            int high = run.getEnd();
            // For LTR run 0..8, where the rect's right lies between the left edges of characters 5
            // and 6, mid takes 4, 6 and 5, leaving offset 5 and high 6.
            while (high - offset > 1) {
                int mid = (high + offset) / 2;
                float horizontalAt = horizontalAt(mid, lineStart, bounds);
                if ((!run.isRtl() && horizontalAt > rectF.right) || (run.isRtl() && horizontalAt < rectF.left)) {
                    high = mid;
                } else {
                    offset = mid;
                }
            }
            // When run.isRtl() is true the search runs the other way, so the upper bound is taken.
            if (run.isRtl()) {
                offset = high;
            }
        }
        // Takes the segment containing offset. If it ends at or before the run start, it lies
        // outside this run.
        int segmentStart = intMapper.previousStartBoundary(offset + 1);
        if (segmentStart == -1 || (segmentEnd = intMapper.nextEndBoundary(segmentStart)) <= run.getStart()) {
            return -1;
        }
        // Clips the segment to the run so that bounds are read only for characters in this run.
        int from = RangesKt.coerceAtLeast(segmentStart, run.getStart());
        int to = RangesKt.coerceAtMost(segmentEnd, run.getEnd());
        // Each candidate rect spans the full line height. Only its left and right edges change per
        // segment.
        RectF rectF2 = new RectF(0.0f, lineTop, 0.0f, lineBottom);
        while (true) {
            rectF2.left = run.isRtl() ? horizontalAt(to - 1, lineStart, bounds) : horizontalAt(from, lineStart, bounds);
            rectF2.right = run.isRtl() ? verticalAt(from, lineStart, bounds) : verticalAt(to - 1, lineStart, bounds);
            if (function2.invoke(rectF2, rectF).booleanValue()) {
                return to;
            }
            // Steps to the segment before the current one. The search stops once segments would
            // begin at or before the run start.
            int previous = intMapper.previousEndBoundary(to);
            if (previous == -1 || previous <= run.getStart()) {
                return -1;
            }
            from = RangesKt.coerceAtLeast(intMapper.previousStartBoundary(previous), run.getStart());
            to = previous;
        }
    }

    /**
     * Mirrors searchLineBackward from the rect's near edge toward run.getEnd(). On a match it
     * returns the segment's start offset, not its end.
     */
    private static final int searchLineForward(LayoutHelper.BidiRun run, RectF rectF, int lineStart, int lineTop, int lineBottom, float runLeft, float runRight, float[] bounds, SegmentFinder intMapper, Function2<? super RectF, ? super RectF, Boolean> function2) {
        int offset;
        int segmentStart;
        if (!overlapsHorizontally(rectF, runLeft, runRight)) {
            return -1;
        }
        if ((!run.isRtl() && rectF.left <= runLeft) || (run.isRtl() && rectF.right >= runRight)) {
            offset = run.getStart();
        } else {
            // Binary search inside the run for the offset nearest the rect's near edge.
            offset = run.getStart();
            int high = run.getEnd();
            while (high - offset > 1) {
                int mid = (high + offset) / 2;
                float horizontalAt = horizontalAt(mid, lineStart, bounds);
                if ((!run.isRtl() && horizontalAt > rectF.left) || (run.isRtl() && horizontalAt < rectF.right)) {
                    high = mid;
                } else {
                    offset = mid;
                }
            }
            if (run.isRtl()) {
                offset = high;
            }
        }
        // Takes the first segment ending after offset. If that segment starts at or after the run
        // end, it lies outside this run.
        int segmentEnd = intMapper.nextEndBoundary(offset);
        if (segmentEnd == -1 || (segmentStart = intMapper.previousStartBoundary(segmentEnd)) >= run.getEnd()) {
            return -1;
        }
        int from = RangesKt.coerceAtLeast(segmentStart, run.getStart());
        int to = RangesKt.coerceAtMost(segmentEnd, run.getEnd());
        RectF rectF2 = new RectF(0.0f, lineTop, 0.0f, lineBottom);
        while (true) {
            rectF2.left = run.isRtl() ? horizontalAt(to - 1, lineStart, bounds) : horizontalAt(from, lineStart, bounds);
            rectF2.right = run.isRtl() ? verticalAt(from, lineStart, bounds) : verticalAt(to - 1, lineStart, bounds);
            if (function2.invoke(rectF2, rectF).booleanValue()) {
                return from;
            }
            // Moves to the next segment start. A start at or past run.getEnd() ends the search
            // with -1.
            int next = intMapper.nextStartBoundary(from);
            if (next == -1 || next >= run.getEnd()) {
                return -1;
            }
            to = RangesKt.coerceAtMost(intMapper.nextEndBoundary(next), run.getEnd());
            from = next;
        }
    }

    /**
     * bounds holds two floats per character of the line. With lineStart 10 and offset 13, this
     * reads bounds[6] and verticalAt reads bounds[7].
     */
    private static final float horizontalAt(int offset, int lineStart, float[] bounds) {
        int index = (offset - lineStart) * 2;
        return bounds[index];
    }

    /**
     * The edges are inclusive, so a rect that only touches the run's edge still counts as
     * overlapping.
     */
    private static final boolean overlapsHorizontally(RectF rectF, float left, float right) {
        return right >= rectF.left && left <= rectF.right;
    }

    /**
     * Returns the first match found across the line's bidi runs in the chosen direction, or -1 if
     * the line is empty, has no runs, or no run matches.
     */
    private static final int searchLineOffset(TextLayout textLayout, Layout layout, LayoutHelper runProvider, int line, RectF rectF, SegmentFinder intMapper, Function2<? super RectF, ? super RectF, Boolean> function2, boolean forward) {
        IntProgression progression;
        int index;
        int last;
        int step;
        int lineTop = layout.getLineTop(line);
        int lineBottom = layout.getLineBottom(line);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        if (lineStart == lineEnd) {
            return -1;
        }
        // Sized to two floats per character of the line, which is the layout horizontalAt and
        // verticalAt index into.
        float[] bounds = new float[(lineEnd - lineStart) * 2];
        textLayout.fillLineHorizontalBounds$ui_text_release(line, bounds);
        LayoutHelper.BidiRun[] runs = runProvider.getLineBidiRuns$ui_text_release(line);
        // Forward visits runs in array order. Backward visits them from the last index down to 0.
        if (forward) {
            progression = ArraysKt.getIndices(runs);
        } else {
            progression = RangesKt.downTo(ArraysKt.getLastIndex(runs), 0);
        }
        index = progression.getFirst();
        last = progression.getLast();
        step = progression.getStep();
        // True only for an empty progression, which happens when the line has no bidi runs.
        if ((step <= 0 || index > last) && (step >= 0 || last > index)) {
            return -1;
        }
        while (true) {
            LayoutHelper.BidiRun run = runs[index];
            // The run's outer edges come from its visually first and last characters. For RTL
            // these are the logical end - 1 and the logical start.
            float horizontalAt = run.isRtl() ? horizontalAt(run.getEnd() - 1, lineStart, bounds) : horizontalAt(run.getStart(), lineStart, bounds);
            float verticalAt = run.isRtl() ? verticalAt(run.getStart(), lineStart, bounds) : verticalAt(run.getEnd() - 1, lineStart, bounds);
            int result = forward ? searchLineForward(run, rectF, lineStart, lineTop, lineBottom, horizontalAt, verticalAt, bounds, intMapper, function2) : searchLineBackward(run, rectF, lineStart, lineTop, lineBottom, horizontalAt, verticalAt, bounds, intMapper, function2);
            // The first run in walk order that yields an offset wins, and later runs are not
            // checked.
            if (result >= 0) {
                return result;
            }
            if (index != last) {
                index += step;
            } else {
                return -1;
            }
        }
    }

    private static final float verticalAt(int offset, int lineStart, float[] bounds) {
        int index = (offset - lineStart) * 2;
        return bounds[index + 1];
    }

    /**
     * Returns {start, end}, or null when no line in the rect yields a match. i == 1 selects WordSegmentFinder,
     * and any other value selects createGraphemeClusterSegmentFinder.
     */
    public static final int[] findVisibleRange(TextLayout textLayout, Layout layout, LayoutHelper runProvider, RectF rectF, int i, Function2<? super RectF, ? super RectF, Boolean> function2) {
        SegmentFinder intMapper;
        int firstLine;
        if (i == 1) {
            intMapper = new WordSegmentFinder(textLayout.getText(), textLayout.getWordIterator());
        } else {
            intMapper = SegmentFinder_androidKt.createGraphemeClusterSegmentFinder(textLayout.getText(), textLayout.getTextPaint());
        }
        // The rect's top is truncated to an int before the line lookup.
        int topLine = layout.getLineForVertical((int) rectF.top);
        // If the rect's top lies past getLineBottom(topLine), the search begins on the next line. The result
        // is null if topLine + 1 is not below getLineCount().
        if (rectF.top <= textLayout.getLineBottom(topLine)) {
            firstLine = topLine;
        } else if (topLine + 1 >= textLayout.getLineCount()) {
            return null;
        } else {
            firstLine = topLine + 1;
        }
        int lastLine = layout.getLineForVertical((int) rectF.bottom);
        // A rect whose bottom lies above getLineTop(0) on line 0 covers no text.
        if (lastLine == 0 && rectF.bottom < textLayout.getLineTop(0)) {
            return null;
        }
        // Tries lines downward from firstLine until one yields a start or lastLine is reached.
        int startOffset = searchLineOffset(textLayout, layout, runProvider, firstLine, rectF, intMapper, function2, true);
        while (startOffset == -1 && firstLine < lastLine) {
            firstLine++;
            startOffset = searchLineOffset(textLayout, layout, runProvider, firstLine, rectF, intMapper, function2, true);
        }
        if (startOffset == -1) {
            return null;
        }
        // Walks upward from lastLine. The guard uses firstLine as moved by the loop above, so the
        // end search never goes above the line where the start was found.
        int endOffset = searchLineOffset(textLayout, layout, runProvider, lastLine, rectF, intMapper, function2, false);
        while (endOffset == -1 && firstLine < lastLine) {
            lastLine--;
            endOffset = searchLineOffset(textLayout, layout, runProvider, lastLine, rectF, intMapper, function2, false);
        }
        if (endOffset == -1) {
            return null;
        }
        int[] range = new int[2];
        // Widens both ends to whole segments. For a word spanning 4..9 with startOffset 4 and
        // endOffset 9, previousStartBoundary(5) gives 4 and nextEndBoundary(8) gives 9.
        range[0] = intMapper.previousStartBoundary(startOffset + 1);
        range[1] = intMapper.nextEndBoundary(endOffset - 1);
        return range;
    }
}
