/*
 * Gathers text lines in a synchronized list and returns them as one newline-joined string,
 * emptying the buffer as it does. Lines added through addEvent also raise a counter, while addLine
 * stores text without counting it. flush clears the list and the counter together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EventBuffer {
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Counts only addEvent calls since the last flush, so it can be lower than the number of
     * stored lines.
     */
    public int eventCount;

    public final void addEvent(String eventString) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(eventString, "eventString");
        events.add(eventString);
        eventCount++;
    }

    public final void addLine(String line) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(line, "line");
        events.add(line);
    }

    public final String flush() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // An empty buffer yields an empty string without taking the list's lock.
        if (events.isEmpty()) {
            return "";
        }
        List<String> list = events;
        Intrinsics.checkNotNullExpressionValue(list, "events");
        String joined;
        // Joining and clearing share the list's own lock, which synchronizedList also takes on
        // add, so a line added from another thread cannot land between the join and the clear and
        // be lost.
        synchronized (events) {
            // With limit -1 nothing is cut off, so the "..." marker never appears; lines "a" and
            // "b" come out as "a\nb".
            joined = CollectionsKt.joinToString(list, "\n", "", "", -1, "...", null);
            events.clear();
            eventCount = 0;
        }
        return joined;
    }

    public final boolean isEmpty() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return events.isEmpty();
    }

    public final int getEventCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return eventCount;
    }
}
