/*
 * Java-facing wrappers around Kotlin's sequence builder. createIterator returns an iterator that
 * runs the suspending block lazily, one step per element. createIterable wraps that, so each
 * iterator() call starts the block afresh.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.sequences.SequenceScope;

public class SequenceBuilder {
    public static <T> Iterator<T> createIterator(final Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        // A null block throws immediately, before any iteration.
        Intrinsics.checkNotNullParameter(block, "block");
        return kotlin.sequences.SequencesKt.iterator((Function2) block);
    }

    public static <T> ItemIterable<T> createIterable(final Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        return new ItemIterable<T>() {
            @Override
            public Iterator<T> iterator() {
                // A new iterator is made on every call, so iterating twice runs the block again
                // from the start instead of sharing a position.
                return SequenceBuilder.createIterator(block);
            }
        };
    }

}
