/*
 * Adapts a ValueHolder to the continuation-taking ValueStore interface. write stores the value and
 * returns Unit, and read returns the held value. Neither uses the continuation or suspends.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SourceAdapter implements ValueStore {
    public final ValueHolder source;

    public SourceAdapter(ValueHolder source) {
        this.source = source;
    }

    @Override
    public Object write(StoredValue value, Continuation<? super Unit> continuation2) {
        this.source.set(value);
        return Unit.INSTANCE;
    }

    @Override
    public Object read(Continuation<? super StoredValue> continuation2) {
        return this.source.get();
    }
}
