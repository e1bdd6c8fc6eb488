/*
 * Click handler for a single membership task row. Unless the task is done, it forwards the task's
 * jump target to the onTaskClick callback supplied by the caller.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextSubmitAction implements Function0 {
    public final MembershipTask task;
    public final Function1<String, Unit> onTaskClick;

    public TextSubmitAction(MembershipTask task, Function1<? super String, Unit> onTaskClick) {
        this.task = task;
        // The cast lets invoke take a String. A callback that accepts a supertype of String also
        // accepts a String.
        this.onTaskClick = (Function1<String, Unit>) onTaskClick;
    }

    public final void submit() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MembershipTask entry = task;
        // Entries with status 1 are not clickable
        if (entry.getIsDone() != 1) {
            String key = entry.getClickJump();
            // A null clickJump becomes an empty string, so the callback never receives null. For
            // example, a task with isDone 0 and no jump calls onTaskClick("").
            String value = key == null ? "" : key;
            onTaskClick.invoke(value);
        }
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        submit();
        return Unit.INSTANCE;
    }
}
