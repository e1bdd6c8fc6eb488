/*
 * Holds one fixed-size block of slots for a SegmentQueue, where each slot pairs an element with a
 * state object in a single AtomicReferenceArray. Callers store elements with putItem and move slot
 * states with getItemState, setItemState, casItemState and getAndSetItemState. They remove
 * elements with takeItem or clearSlot. onCancelled handles a cancelled waiter in a slot: it swaps
 * the waiter for an interrupted marker and drops the element. It may also report the cell to the
 * queue and pass the element to the queue's onUndeliveredElement callback.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Waiter;
import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * 管道的段落
 */
public final class ChunkSegment<E> extends SegmentBase<ChunkSegment<E>> {

    public final SegmentQueue<E> queue;

    // Slot i keeps its element at 2 * i and its state at 2 * i + 1.
    public final AtomicReferenceArray cells;

    public ChunkSegment(long id, ChunkSegment<E> prev, SegmentQueue<E> queue, int pointers) {
        super(id, prev, pointers);
        this.queue = queue;
        // The length is SEGMENT_SIZE * 2, so each slot gets one element cell and one state cell;
        // every cell starts null.
        this.cells = new AtomicReferenceArray(ChunkConstants.SEGMENT_SIZE * 2);
    }


    private final void setCell(int cellIndex, Object value) {
        this.getCells().set(cellIndex * 2, value);
    }

    private final AtomicReferenceArray getCells() {
        return this.cells;
    }

    public final E getItem(int index) {
        return (E) this.getCells().get(index * 2);
    }

    public final Object getItemState(int index) {
        return this.getCells().get(index * 2 + 1);
    }

    public final void markSlotDone(int index, boolean closedByReceiver) {
        if (closedByReceiver) {
            // The queue gets the cell's position across all segments, which is the segment id
            // times SEGMENT_SIZE plus the slot index; slot 5 of segment 2 is reported as 2 *
            // SEGMENT_SIZE + 5.
            this.getQueue().onCellCancelled(this.id * (long)ChunkConstants.SEGMENT_SIZE + (long)index);
        }

        super.onSlotCleaned();
    }

    /**
     * Reads the element before clearing it, so the caller still gets the value while the slot no
     * longer refers to it.
     */
    public final E takeItem(int cellIndex) {
        E item = this.getItem(cellIndex);
        this.clearSlot(cellIndex);
        return item;
    }

    public final void setItemState(int cellIndex, Object value) {
        this.getCells().set(cellIndex * 2 + 1, value);
    }

    public final void putItem(int cellIndex, E item) {
        this.setCell(cellIndex, item);
    }

    @Override
    public int getSegmentSize() {
        return ChunkConstants.SEGMENT_SIZE;
    }

    @Override
    public void onCancelled(int index, Throwable cause, CoroutineContext context) {
        boolean closedByReceiver;
        Function1 onUndeliveredElement;
        // An index at or above SEGMENT_SIZE marks the receiver-side case, and subtracting
        // SEGMENT_SIZE gives the real slot; for example, SEGMENT_SIZE + 3 means slot 3 with
        // closedByReceiver true.
        if (index >= ChunkConstants.SEGMENT_SIZE) {
            closedByReceiver = true;
            index -= ChunkConstants.SEGMENT_SIZE;
        } else {
            closedByReceiver = false;
        }

        // The element is read before any state change because the slot is cleared below and the
        // callback still needs the value.
        E item = this.getItem(index);

        while(true) {
            while(true) {
                Object state = this.getItemState(index);
                if (!(state instanceof Waiter) && !(state instanceof WaiterWrapper)) {
                    if (state != ChunkConstants.receiverInterruptedState() && state != ChunkConstants.senderInterruptedState()) {
                        // A resume is in progress, so the state is read again until it settles.
                        if (state == ChunkConstants.resumingState() || state == ChunkConstants.resumingBufferState()) {
                            continue;
                        }

                        // The slot is already done or buffered; leaving the inner loop reaches the
                        // outer return without touching the slot.
                        if (state == ChunkConstants.doneState() || state == ChunkConstants.BUFFERED) {
                            break;
                        }

                        if (state == ChunkConstants.closedState()) {
                            return;
                        }

                        String message = "unexpected state: " + state;
                        throw new IllegalStateException(message.toString());
                    }

                    // The slot is already marked interrupted, so only the element is released; in
                    // the receiver-side case it is also handed to the undelivered-element
                    // callback.
                    this.clearSlot(index);
                    if (closedByReceiver) {
                        onUndeliveredElement = this.getQueue().onUndeliveredElement;
                        if (onUndeliveredElement != null) {
                            OnUndeliveredHelper.callUndeliveredElement(onUndeliveredElement, item, context);
                        }
                    }

                    return;
                }

                // A waiter is still present, so it is swapped for the interrupted marker of the
                // cancelling side; if another thread changed the state first, the inner loop reads
                // it again.
                if (this.casItemState(index, state, closedByReceiver ? ChunkConstants.receiverInterruptedState() : ChunkConstants.senderInterruptedState())) {
                    this.clearSlot(index);
                    // Passes the inverse flag, so the queue's onCellCancelled runs only for an
                    // index given below SEGMENT_SIZE.
                    this.markSlotDone(index, !closedByReceiver);
                    if (closedByReceiver) {
                        onUndeliveredElement = this.getQueue().onUndeliveredElement;
                        if (onUndeliveredElement != null) {
                            OnUndeliveredHelper.callUndeliveredElement(onUndeliveredElement, item, context);
                        }
                    }

                    return;
                }
            }

            return;
        }

    }

    /**
     * Returns true once the state cell moves from expected to the new value. The loop retries only
     * while the cell still holds expected, and returns false as soon as it holds anything else.
     */
    public final boolean casItemState(int cellIndex, Object expected, Object newItemState) {
        AtomicReferenceArray cells = this.getCells();
        int stateIndex = cellIndex * 2 + 1;

        while (!cells.compareAndSet(stateIndex, expected, newItemState)) {
            Object current = cells.get(stateIndex);
            if (current != expected) {
                return false;
            }
        }

        return true;
    }

    public final void clearSlot(int cellIndex) {
        this.setCell(cellIndex, null);
    }

    public final Object getAndSetItemState(int index, Object state) {
        return this.getCells().getAndSet(index * 2 + 1, state);
    }

    public final SegmentQueue<E> getQueue() {
        SegmentQueue<E> queue = this.queue;
        // Throws if the queue reference is null, so callers never receive a null queue.
        Intrinsics.checkNotNull(queue);
        return queue;
    }
}
