/*
 * Colors the text inside one named markup tag. An opening tag drops a zero-length
 * ForegroundColorSpan marker at the current end of the output. The closing tag finds that marker
 * through findSpan and colors from its start to the new end. A color of 0 turns both steps off.
 */
package unnamed;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.Attributes;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ColorTagHandler implements TagHandler {
    public transient int spareInt;
    public transient float spareFloat;
    public final int color;

    public ColorTagHandler(int color) {
        this.color = color;
    }

    public int oneForPair(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long one() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public boolean handleTag(final boolean opening, final String tag, final Editable output, final Attributes attributes) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only this one tag name is handled, and the return value tells the caller whether this
        // handler took the tag.
        if (StringDecoder.decode("CR0JWg===").equals(tag)) {
            if (opening) {
                if (this.color != 0) {
                    // Zero-length marker at the tag's start position
                    output.setSpan(new ForegroundColorSpan(color), output.length(), output.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else {
                if (color != 0) {
                    Object obj = findSpan(output, ForegroundColorSpan.class);
                    if (obj != null) {
                        // Example: with "ab" before the tag and "cd" inside it, the marker sits at
                        // 2 and the closing span covers 2 to 4. Flags of 0 keep the finished span
                        // from later matching findSpan's marker test.
                        int where = output.getSpanStart(obj);

                        // Color the text from the opening marker up to the end
                        output.setSpan(new ForegroundColorSpan(color), where, output.length(), 0);
                    }
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Walks the spans of the given kind from the last back to the first. It returns the first one
     * flagged SPAN_INCLUSIVE_EXCLUSIVE, which is how opening markers are set, or null if none
     * qualifies.
     */
    private Object findSpan(final Editable output, final Class kind) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object[] spans = output.getSpans(0, output.length(), kind);

        if (spans.length == 0) {
            return null;
        }
        int i = spans.length;
        while (i > 0) {
            if (output.getSpanFlags(spans[i - 1]) == Spanned.SPAN_INCLUSIVE_EXCLUSIVE) {
                return spans[i - 1];
            }
            i--;
        }

        return null;
    }
}
