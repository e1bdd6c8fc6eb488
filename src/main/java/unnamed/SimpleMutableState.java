/*
 * Backs a StateHolder with a Compose MutableState, so reads inside composition are tracked and
 * writes trigger recomposition.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class SimpleMutableState<S> extends StateHolder<S> {
    public final MutableState value;
    public final MutableState secondaryValue;
    public SimpleMutableState(S value) {
        super(null);
        // The structural equality policy means setting a value that equals() the current one
        // records no change. secondaryValue starts with the same value but is never read or
        // written by these methods.
        this.value = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.secondaryValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    }

    @Override
    public S getValue() {
        // Unchecked cast: the state holds whatever setValue stored, typed only by S at compile
        // time.
        return (S) this.value.getValue();
    }

    @Override
    public void setValue(S value) {
        this.value.setValue(value);
    }

    @Override
    public void observe(StateObserver<S> observer) {

    }

    @Override
    public void release() {

    }
}
