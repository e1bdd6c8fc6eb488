/*
 * Holds two process-wide ValueSlots and builds flows from producer functions. getBufferHolder
 * returns whatever vector the slot holds. When the slot is empty, it creates an empty
 * StateObserver vector, stores it, and returns it, so later reads of that slot see the same
 * vector. Both factory methods wrap the producer in a FlowImpl; only createFlowWithKey supplies a
 * key, and createFlow passes null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.collection.MutableVector;

public final class FlowFactory3 {

    public static final ValueSlot<SharedSubject> sharedSubject = new ValueSlot<>();
    public static final ValueSlot<MutableVector<StateObserver>> bufferHolder = new ValueSlot<>();

    public static final ValueSlot getSharedSubject() {
        return sharedSubject;
    }

    public static final MutableVector<StateObserver> getBufferHolder() {
        MutableVector<StateObserver> buffer = bufferHolder.get();
        if (buffer == null) {
            buffer = new MutableVector<>(new StateObserver[0], 0);
            bufferHolder.set(buffer);
        }
        return buffer;
    }

    public static final <T> KParsing<T> createFlow(Function0<? extends T> produce) {
        return new FlowImpl<>(produce, null);
    }

    public static final <T> KParsing<T> createFlowWithKey(
            PairMatcher<T> key,
            Function0<? extends T> produce) {
        return new FlowImpl<>(produce, key);
    }
}
