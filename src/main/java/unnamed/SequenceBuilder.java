package unnamed;

import java.util.Iterator;

public class SequenceBuilder {
    public static <T> Iterator<T> createIterator(final Function2<? super YieldScope<? super T>, ? super Continuation2<? super Unit>, ? extends Object> block) {
        Intrinsics.g(block, "block");
        final SequenceIterator iterator = new SequenceIterator<>();
        iterator.setNextStep(Coroutines.createUnintercepted(block, iterator, iterator));
        return iterator;
    }

    public static <T> ItemIterable<T> createIterable(final Function2<? super YieldScope<? super T>, ? super Continuation2<? super Unit>, ? extends Object> block) {
        Intrinsics.g(block, "block");
        return new ItemIterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return SequenceBuilder.createIterator(block);
            }
        };
    }

}
