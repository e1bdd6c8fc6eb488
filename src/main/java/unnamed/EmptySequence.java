/*
 * Shared empty sequence that supports take. It iterates over nothing, and take returns the same
 * singleton for any count.
 */
package unnamed;

import java.util.Iterator;

public final class EmptySequence implements DropableSequence, ItemIterable {

    public static final EmptySequence INSTANCE = new EmptySequence();

    private EmptySequence() {
    }

    @Override
    public Iterator iterator() {
        // Kotlin's shared EmptyIterator is returned, so no iterator object is allocated.
        return kotlin.collections.EmptyIterator.INSTANCE;
    }

    @Override
    public EmptySequence take(int sample) {
        return INSTANCE;
    }
}
