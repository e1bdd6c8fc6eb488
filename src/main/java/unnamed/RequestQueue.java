/*
 * Keeps pending bring-into-view requests in order so that each request's bounds contain those of
 * the requests before it. A new request with no bounds is resumed at once. Otherwise it is placed
 * after the first request it contains, walking from the newest. Requests whose bounds neither
 * contain nor lie within the new one are cancelled along the way. Each queued request removes
 * itself when cancelled. cancelAll and resumeAll end the whole queue.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.geometry.Rect;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.internal.InlineClassHelperKt;

public final class RequestQueue {

    /**
     * Starts with room for 16 requests and none held.
     */
    public final NodeStack<BringIntoViewScroller.BringRequest> requests = new NodeStack<>(new BringIntoViewScroller.BringRequest[16], 0);

    public static final NodeStack access$getRequests$p(RequestQueue requestQueue) {
        return requestQueue.requests;
    }

    /**
     * Returns false only when the request was resumed immediately because it had no bounds.
     */
    public final boolean addRequest(BringIntoViewScroller.BringRequest bringRequest) {
        Rect floatRect = (Rect) bringRequest.getBounds().invoke();
        if (floatRect == null) {
            Continuation continuation = bringRequest.getContinuation();
            int resultMarker = Result2.EMPTY;
            continuation.resumeWith(Result2.success(Unit.INSTANCE));
            return false;
        }
        final class RemoveOnCancel extends Lambda implements Function1 {
            public RemoveOnCancel() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                RequestQueue.access$getRequests$p(RequestQueue.this).remove(bringRequest);
            }
        }
        // Registered before insertion, so a request cancelled later, including by cancelAll,
        // always leaves the queue.
        bringRequest.getContinuation().invokeOnCancellation(new RemoveOnCancel());
        NodeStack nodeStack = this.requests;
        IntRange intRange = RangesKt.until(0, nodeStack.getSize());
        int start = intRange.getStart();
        int endInclusive = intRange.getEndInclusive();
        // Walk from the newest request back to find where the new one fits.
        if (start <= endInclusive) {
            while (true) {
                Rect floatRect2 = (Rect) ((BringIntoViewScroller.BringRequest) nodeStack.items[endInclusive]).getBounds().invoke();
                if (floatRect2 != null) {
                    Rect union = floatRect.union(floatRect2);
                    // Example: a queue holds A (0,0,100,100) and new B is (10,10,20,20). The union
                    // with A is A, so the walk goes on and B is inserted at index 0. A new C of
                    // (0,0,200,200) would instead be placed right after A.
                    if (Intrinsics.areEqual(union, floatRect)) {
                        nodeStack.insert(endInclusive + 1, bringRequest);
                        return true;
                    } else if (!Intrinsics.areEqual(union, floatRect2)) {
                        CancellationException cancellationException = new CancellationException("bringIntoView call interrupted by a newer, non-overlapping call");
                        int last = nodeStack.getSize() - 1;
                        if (endInclusive <= last) {
                            while (true) {
                                ((BringIntoViewScroller.BringRequest) nodeStack.items[last]).getContinuation().cancel(cancellationException);
                                if (last == endInclusive) {
                                    break;
                                }
                                last--;
                            }
                        }
                    }
                }
                if (endInclusive == start) {
                    break;
                }
                endInclusive--;
            }
        }
        // Reached when the new request contains none of the queued bounds, so it goes to the
        // front.
        nodeStack.insert(0, bringRequest);
        return true;
    }

    public final void cancelAll(Throwable th) {
        NodeStack nodeStack = this.requests;
        int size = nodeStack.getSize();
        // Continuations are copied first because each cancel removes its request from the stack
        // through the cancellation handler.
        CancellableContinuation[] cancellableContinuationArr = new CancellableContinuation[size];
        for (int i = 0; i < size; i++) {
            cancellableContinuationArr[i] = ((BringIntoViewScroller.BringRequest) nodeStack.items[i]).getContinuation();
        }
        for (int i2 = 0; i2 < size; i2++) {
            cancellableContinuationArr[i2].cancel(th);
        }
        // Every request should be gone after cancelling. Any that remain raise an
        // IllegalStateException.
        if (!(nodeStack.getSize() == 0)) {
            InlineClassHelperKt.throwIllegalStateException("uncancelled requests present");
        }
    }

    public final void resumeAll() {
        NodeStack nodeStack = this.requests;
        IntRange intRange = RangesKt.until(0, nodeStack.getSize());
        int start = intRange.getStart();
        int endInclusive = intRange.getEndInclusive();
        if (start <= endInclusive) {
            while (true) {
                ((BringIntoViewScroller.BringRequest) nodeStack.items[start]).getContinuation().resumeWith(Result2.success(Unit.INSTANCE));
                if (start == endInclusive) {
                    break;
                }
                start++;
            }
        }
        nodeStack.clear();
    }
}
