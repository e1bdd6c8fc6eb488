package unnamed;

public abstract class SuspendHandler<T> {
    /**
     * Subclasses handle one value and complete through the continuation with Unit.
     */
    public abstract Object handle(T value, Continuation2<? super Unit> continuation);
}
