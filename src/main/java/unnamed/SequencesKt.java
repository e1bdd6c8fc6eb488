/*
 * Static helpers that turn iterators and generator functions into ItemIterable sequences. All but
 * iterateSequence pass their result through constrainOnce, which wraps it in OnceSequence.
 * iterateSequence returns EmptySequence for a null seed and otherwise an unwrapped
 * GeneratorSequence.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class SequencesKt extends BaseHotRoomCell {

    public static Object identity(Object value) {
        return identityValue(value);
    }

    /**
     * Throws if value is null, then calls function without passing value to it.
     */
    public static Object invokeFunction(Function0 function, Object value) {
        return invokeWithIt(function, value);
    }

    private static final Object invokeWithIt(Function0 function, Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return function.invoke();
    }

    private static final Object identityValue(Object value) {
        return value;
    }

    /**
     * Every call to iterator() hands back the same iterator object, so the result goes through
     * constrainOnce.
     */
    public static <T> ItemIterable<T> asSequence(final Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        return constrainOnce((ItemIterable) (new ItemIterable() {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) iterator;
            }
        }));
    }

    public static final <T> ItemIterable<T> constrainOnce(ItemIterable<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // A sequence that is already an OnceSequence is returned as is, so repeated calls do not
        // stack wrappers.
        return !(sequence instanceof OnceSequence) ? (ItemIterable) (new OnceSequence(sequence)) : (ItemIterable) sequence;
    }

    public static <T> ItemIterable<T> generateSequence(Function0<? extends T> nextFunction) {
        Intrinsics.checkNotNullParameter(nextFunction, "nextFunction");
        return constrainOnce((ItemIterable) (new GeneratorSequence(nextFunction, (new IndexedCallback(nextFunction, 14)))));
    }

    public static <T> ItemIterable<T> iterateSequence(T seed, Function1<? super T, ? extends T> nextFunction) {
        Intrinsics.checkNotNullParameter(nextFunction, "nextFunction");
        // A null seed yields EmptySequence; otherwise GeneratorSequence receives a supplier of
        // seed together with nextFunction.
        return seed == null ? EmptySequence.INSTANCE : (ItemIterable) (new GeneratorSequence(() -> seed, nextFunction));
    }
}
