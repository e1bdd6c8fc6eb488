/*
 * Watches span changes and removes a MentionSource span once its own shouldRemove rejects the text
 * the span now covers.
 */
package unnamed;

import android.text.Spannable;

public final class SpanCleaner extends NoOpSpanWatcher {

    public transient int spanStart;

    public transient float spanScale;

    public int getLineCount() {
        return 1;
    }

    public int measureGap(int unusedA, int unusedB) {
        return 1;
    }

    @Override
    public void onSpanChanged(Spannable text, Object span, int oldStart, int oldEnd, int newStart, int newEnd) {
        super.onSpanChanged(text, span, oldStart, oldEnd, newStart, newEnd);
        if (!(span instanceof MentionSource)) {
            return;
        }
        // Checks the text under the span after the change: a span over "@Ann" edited to "@An"
        // passes "@An". removeSpan keeps the characters in the text.
        if (((MentionSource) span).shouldRemove(text.subSequence(newStart, newEnd).toString())) {
            text.removeSpan(span);
        }
    }
}
