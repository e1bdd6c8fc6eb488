package unnamed;

import android.graphics.RectF;
import android.text.Layout;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * Maps a rect onto a character range of laid-out text: the first and last offsets where function2
 * accepts a segment box.
 */
public final class TextLayoutKt {
    /**
     * Scans one run from the rect's far side and returns the exclusive end of the first segment
     * function2 accepts, or -1.
     */
    private static final int searchLineBackward(q72.a run, RectF rectF, int lineStart, int lineTop, int lineBottom, float runLeft, float runRight, float[] bounds, zk4 intMapper, Function2<? super RectF, ? super RectF, Boolean> function2) {
        int offset;
        int segmentEnd;
        if (!overlapsHorizontally(rectF, runLeft, runRight)) {
            return -1;
        }
        // If the rect reaches past the run's trailing edge, the scan starts from the run's last
        // offset and the search is skipped.
        if ((!run.c() && rectF.right >= runRight) || (run.c() && rectF.left <= runLeft)) {
            offset = run.a() - 1;
        } else {
            // Binary search inside the run for the offset nearest the rect's far edge.
            offset = run.b();
            int high = run.a();
            // offset stays below high until the two are adjacent. A span of 4..12 narrows in at
            // most three steps.
            while (high - offset > 1) {
                int mid = (high + offset) / 2;
                float horizontalAt = horizontalAt(mid, lineStart, bounds);
                if ((!run.c() && horizontalAt > rectF.right) || (run.c() && horizontalAt < rectF.left)) {
                    high = mid;
                } else {
                    offset = mid;
                }
            }
            // When run.c() is true the search runs the other way, so the upper bound is taken.
            if (run.c()) {
                offset = high;
            }
        }
        int segmentStart = intMapper.c(offset + 1);
        // Returns -1 when there is no segment or it ends at or before the run's start.
        if (segmentStart == -1 || (segmentEnd = intMapper.d(segmentStart)) <= run.b()) {
            return -1;
        }
        int from = RangesKt.coerceAtLeast(segmentStart, run.b());
        int to = RangesKt.coerceAtMost(segmentEnd, run.a());
        RectF rectF2 = new RectF(0.0f, lineTop, 0.0f, lineBottom);
        while (true) {
            rectF2.left = run.c() ? horizontalAt(to - 1, lineStart, bounds) : horizontalAt(from, lineStart, bounds);
            rectF2.right = run.c() ? verticalAt(from, lineStart, bounds) : verticalAt(to - 1, lineStart, bounds);
            if (function2.invoke(rectF2, rectF).booleanValue()) {
                return to;
            }
            // Steps to the segment before to, stopping once that segment would end at or before
            // the run's start.
            int previous = intMapper.b(to);
            if (previous == -1 || previous <= run.b()) {
                return -1;
            }
            from = RangesKt.coerceAtLeast(intMapper.c(previous), run.b());
            to = previous;
        }
    }

    /**
     * Mirrors searchLineBackward, walking forward and returning the start of the first accepted
     * segment.
     */
    private static final int searchLineForward(q72.a run, RectF rectF, int lineStart, int lineTop, int lineBottom, float runLeft, float runRight, float[] bounds, zk4 intMapper, Function2<? super RectF, ? super RectF, Boolean> function2) {
        int offset;
        int segmentStart;
        if (!overlapsHorizontally(rectF, runLeft, runRight)) {
            return -1;
        }
        if ((!run.c() && rectF.left <= runLeft) || (run.c() && rectF.right >= runRight)) {
            offset = run.b();
        } else {
            // Binary search inside the run for the offset nearest the rect's near edge.
            offset = run.b();
            int high = run.a();
            while (high - offset > 1) {
                int mid = (high + offset) / 2;
                float horizontalAt = horizontalAt(mid, lineStart, bounds);
                if ((!run.c() && horizontalAt > rectF.left) || (run.c() && horizontalAt < rectF.right)) {
                    high = mid;
                } else {
                    offset = mid;
                }
            }
            if (run.c()) {
                offset = high;
            }
        }
        int segmentEnd = intMapper.d(offset);
        if (segmentEnd == -1 || (segmentStart = intMapper.c(segmentEnd)) >= run.a()) {
            return -1;
        }
        int from = RangesKt.coerceAtLeast(segmentStart, run.b());
        int to = RangesKt.coerceAtMost(segmentEnd, run.a());
        RectF rectF2 = new RectF(0.0f, lineTop, 0.0f, lineBottom);
        while (true) {
            rectF2.left = run.c() ? horizontalAt(to - 1, lineStart, bounds) : horizontalAt(from, lineStart, bounds);
            rectF2.right = run.c() ? verticalAt(from, lineStart, bounds) : verticalAt(to - 1, lineStart, bounds);
            if (function2.invoke(rectF2, rectF).booleanValue()) {
                return from;
            }
            int next = intMapper.a(from);
            // Stops when there is no next segment or it begins at or after the run's end.
            if (next == -1 || next >= run.a()) {
                return -1;
            }
            to = RangesKt.coerceAtMost(intMapper.d(next), run.a());
            from = next;
        }
    }

    /**
     * bounds holds two floats per character, and this reads the even slot. With lineStart 10 and
     * offset 13, the index is 6.
     */
    private static final float horizontalAt(int offset, int lineStart, float[] bounds) {
        int index = (offset - lineStart) * 2;
        return bounds[index];
    }

    /**
     * The edges are inclusive, so a span of 10..20 against a rect spanning 20..30 counts as
     * overlapping.
     */
    private static final boolean overlapsHorizontally(RectF rectF, float left, float right) {
        return right >= rectF.left && left <= rectF.right;
    }

    private static final int searchLineOffset(ga5 textLayout, Layout layout, q72 runProvider, int line, RectF rectF, zk4 intMapper, Function2<? super RectF, ? super RectF, Boolean> function2, boolean forward) {
        oy1 progression;
        int index;
        int last;
        int step;
        int lineTop = layout.getLineTop(line);
        int lineBottom = layout.getLineBottom(line);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        // An empty line has no characters to test.
        if (lineStart == lineEnd) {
            return -1;
        }
        float[] bounds = new float[(lineEnd - lineStart) * 2];
        textLayout.b(line, bounds);
        q72.a[] runs = runProvider.d(line);
        // A forward search visits runs in array order, and a backward search visits them in
        // reverse down to index 0.
        if (forward) {
            progression = ArraysKt.getIndices(runs);
        } else {
            progression = RangesKt.downTo(ArraysKt.getLastIndex(runs), 0);
        }
        index = progression.r();
        last = progression.u();
        step = progression.v();
        // With no runs the progression is empty, so the result is -1.
        if ((step <= 0 || index > last) && (step >= 0 || last > index)) {
            return -1;
        }
        while (true) {
            q72.a run = runs[index];
            float horizontalAt = run.c() ? horizontalAt(run.a() - 1, lineStart, bounds) : horizontalAt(run.b(), lineStart, bounds);
            float verticalAt = run.c() ? verticalAt(run.b(), lineStart, bounds) : verticalAt(run.a() - 1, lineStart, bounds);
            int result = forward ? searchLineForward(run, rectF, lineStart, lineTop, lineBottom, horizontalAt, verticalAt, bounds, intMapper, function2) : searchLineBackward(run, rectF, lineStart, lineTop, lineBottom, horizontalAt, verticalAt, bounds, intMapper, function2);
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

    /**
     * Reads the odd slot of the same pair, so offset 13 with lineStart 10 reads index 7.
     */
    private static final float verticalAt(int offset, int lineStart, float[] bounds) {
        int index = (offset - lineStart) * 2;
        return bounds[index + 1];
    }

    /**
     * Returns {start, end}, or null when no line in the rect yields a match. i == 1 selects xx5,
     * and any other value selects al4.a.
     */
    public static final int[] findVisibleRange(ga5 textLayout, Layout layout, q72 runProvider, RectF rectF, int i, Function2<? super RectF, ? super RectF, Boolean> function2) {
        zk4 intMapper;
        int firstLine;
        if (i == 1) {
            intMapper = new xx5(textLayout.G(), textLayout.I());
        } else {
            intMapper = al4.a(textLayout.G(), textLayout.H());
        }
        int topLine = layout.getLineForVertical((int) rectF.top);
        // If the rect's top lies past l(topLine), the search begins on the next line. The result
        // is null if topLine + 1 is not below m().
        if (rectF.top <= textLayout.l(topLine)) {
            firstLine = topLine;
        } else if (topLine + 1 >= textLayout.m()) {
            return null;
        } else {
            firstLine = topLine + 1;
        }
        int lastLine = layout.getLineForVertical((int) rectF.bottom);
        // A rect whose bottom lies above w(0) on line 0 covers no text.
        if (lastLine == 0 && rectF.bottom < textLayout.w(0)) {
            return null;
        }
        int startOffset = searchLineOffset(textLayout, layout, runProvider, firstLine, rectF, intMapper, function2, true);
        // Moves down until a line yields a start, never passing lastLine.
        while (startOffset == -1 && firstLine < lastLine) {
            firstLine++;
            startOffset = searchLineOffset(textLayout, layout, runProvider, firstLine, rectF, intMapper, function2, true);
        }
        if (startOffset == -1) {
            return null;
        }
        int endOffset = searchLineOffset(textLayout, layout, runProvider, lastLine, rectF, intMapper, function2, false);
        // Moves up, and firstLine is already the start line, so the end never lands above it.
        while (endOffset == -1 && firstLine < lastLine) {
            lastLine--;
            endOffset = searchLineOffset(textLayout, layout, runProvider, lastLine, rectF, intMapper, function2, false);
        }
        if (endOffset == -1) {
            return null;
        }
        int[] range = new int[2];
        range[0] = intMapper.c(startOffset + 1);
        range[1] = intMapper.d(endOffset - 1);
        return range;
    }
}
