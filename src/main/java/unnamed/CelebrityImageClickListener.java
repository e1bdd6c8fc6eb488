package unnamed;

import android.view.View;
import android.widget.Checkable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Click handler for a celebrity card's image. It sends the bound item on as an event.
 */
public final class CelebrityImageClickListener implements View.OnClickListener {
    public final View view;
    public final long delayMs;
    public final CelebrityCustomItem item;

    public CelebrityImageClickListener(View view, long j, CelebrityCustomItem celebrityCustomItem) {
        this.view = view;
        this.delayMs = j;
        this.item = celebrityCustomItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        long delay;
        View target;
        long currentTimeMillis = System.currentTimeMillis();
        delay = this.delayMs;
        target = this.view;
        // Ignores a click within delayMs of the last one on the same view. Checkable views are
        // never throttled.
        if ((currentTimeMillis - ClickTimeTracker.getLastClickTime(target) <= delay) && !(target instanceof Checkable)) {
            return;
        }
        // The timestamp is stored per view, so throttling one view does not affect others.
        ClickTimeTracker.setLastClickTime(target, currentTimeMillis);
        TaskDispatcher.Event event = new TaskDispatcher.Event(6666);
        // The event carries the item captured at bind time, not a fresh lookup.
        event.data = this.item;
        TaskDispatcher.getInstance().dispatch(event);
    }
}
