package unnamed;

public final class SourceAdapter implements ValueStore {
    public final ValueHolder source;

    public SourceAdapter(ValueHolder source) {
        this.source = source;
    }

    @Override
    public Object write(StoredValue value, Continuation2<? super UnitResult> continuation2) {
        this.source.set(value);
        return UnitResult.INSTANCE;
    }

    @Override
    public Object read(Continuation2<? super StoredValue> continuation2) {
        return this.source.get();
    }
}
