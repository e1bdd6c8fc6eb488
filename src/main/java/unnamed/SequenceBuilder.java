package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public class SequenceBuilder {
    public static <T> Iterator<T> createIterator(final Function2<? super YieldScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        final SequenceIterator iterator = new SequenceIterator<>();
        iterator.setNextStep(Coroutines.createUnintercepted(block, iterator, iterator));
        return iterator;
    }

    public static <T> ItemIterable<T> createIterable(final Function2<? super YieldScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        return new ItemIterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return SequenceBuilder.createIterator(block);
            }
        };
    }

}
