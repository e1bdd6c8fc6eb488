/*
 * Measures the pixel bounds of a text range. Spanned text is split at MetricAffectingSpan
 * boundaries, each run is measured with a paint adjusted by its spans, and the run widths are
 * joined left to right. measureSpanned falls back to measureText when the text is not Spanned or
 * has no such span in the range. measureBounds picks the platform call by API level.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextBoundsMeasurer {

    private static final void measureBounds(Paint paint, CharSequence text, int start, int end, Rect bounds) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the CharSequence is measured directly. Older levels need a String, so
            // the text is converted first, and start and end still index the full text.
            TextBoundsUtils.getTextBounds(paint, text, start, end, bounds);
        } else {
            String string = text.toString();
            paint.getTextBounds(string, start, end, bounds);
        }

    }

    public static final Rect measureSpanned(TextPaint paint, CharSequence text, int start, int end) {
        int next;
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned)text;
            Class spanClass = MetricAffectingSpan.class;
            if (SpanUtils.hasSpanInRange(spanned, spanClass, start, end)) {
                Rect bounds = new Rect();
                Rect runBounds = new Rect();
                TextPaint runPaint = new TextPaint();

                // measure each run between span transitions with its own span-adjusted paint
                for(; start < end; start = next) {
                    next = spanned.nextSpanTransition(start, end, MetricAffectingSpan.class);
                    MetricAffectingSpan[] spans = spanned.getSpans(start, next, MetricAffectingSpan.class);
                    // The paint is reset to the base paint for each run, so a span from an earlier
                    // run does not carry over.
                    runPaint.set(paint);
                    int count = spans.length;

                    for(int index = 0; index < count; ++index) {
                        MetricAffectingSpan span = spans[index];
                        int spanStart = spanned.getSpanStart(span);
                        int spanEnd = spanned.getSpanEnd(span);
                        // Zero-length spans are skipped because they cover no characters.
                        if (spanStart != spanEnd) {
                            span.updateMeasureState(runPaint);
                        }
                    }

                    measureBounds(runPaint, text, start, next, runBounds);
                    unionInPlace(bounds, runBounds);
                }

                // bounds starts empty at 0,0, so two runs 30 and 20 wide end with left 0 and right
                // 50. Top and bottom are the min and max over 0 and every run.
                return bounds;
            }
        }

        return measureText(paint, text, start, end);
    }

    public static final Rect measureText(Paint paint, CharSequence text, int start, int end) {
        Rect bounds = new Rect();
        measureBounds(paint, text, start, end, bounds);
        return bounds;
    }

    // appends the run's width to the right edge and widens the vertical extent
    private static final void unionInPlace(Rect target, Rect run) {
    	int width=run.width();
    	int right = target.right;
        target.right = width+right;
        target.top = Math.min(target.top, run.top);
        target.bottom = Math.max(target.bottom, run.bottom);
    }
}
