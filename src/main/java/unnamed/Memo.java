package unnamed;

import kotlin.jvm.functions.Function0;

public final class Memo<T> extends ez3<T> {
    public final nu4<T> source;

    public Memo(nu4<T> source, Function0<? extends T> defaultFactory) {
        super(defaultFactory);
        this.source = source;
    }

    @Override
    public hz3<T> c(T value) {
        // The third argument is true exactly when value is null.
        return new hz3<>(this, value, value == null, this.source, null, null, true);
    }
}
