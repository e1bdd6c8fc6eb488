/*
 * Holds a value along with a hash code recorded when the holder was created, so later code can
 * detect whether the value was mutated.
 */
package unnamed;

public final class ValueHolder<T> extends SealedBase<T> {
    public final int expectedHashCode;
    public final T value;

    public ValueHolder(T t, int n) {
        super(null);
        this.value = t;
        this.expectedHashCode = n;
    }

    public final void verifyImmutable() {
        T t = this.value;
        // A null value counts as hash 0; any other mismatch with the recorded hash throws, so
        // mutable values stored here fail the check once changed.
        if ((t != null ? t.hashCode() : 0) != this.expectedHashCode) {
            throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.");
        }
    }

    public final T getValue() {
        return this.value;
    }
}
