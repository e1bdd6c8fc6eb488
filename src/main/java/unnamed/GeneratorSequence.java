package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The sequence SequencesKt.generateSequence / iterateSequence build: the first item comes from
 * getInitialValue, each next one from getNextValue of the one before, and the first null ends it
 * (the project's copy of the library's generator sequence).
 */
public final class GeneratorSequence<T> implements ItemIterable<T> {
    private final Function0<? extends T> getInitialValue;
    private final Function1<? super T, ? extends T> getNextValue;

    public GeneratorSequence(Function0<? extends T> getInitialValue, Function1<? super T, ? extends T> getNextValue) {
        this.getInitialValue = getInitialValue;
        this.getNextValue = getNextValue;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private T nextItem;
            // -2: not started, -1: computing needed, 0: done, 1: nextItem ready.
            private int nextState = -2;

            private void calcNext() {
                nextItem = nextState == -2 ? getInitialValue.invoke() : getNextValue.invoke(nextItem);
                nextState = nextItem == null ? 0 : 1;
            }

            @Override
            public boolean hasNext() {
                if (nextState < 0) calcNext();
                return nextState == 1;
            }

            @Override
            public T next() {
                if (nextState < 0) calcNext();
                if (nextState == 0) throw new NoSuchElementException();
                T result = nextItem;
                nextState = -1;
                return result;
            }
        };
    }
}
