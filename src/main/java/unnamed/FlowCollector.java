package unnamed;

public interface FlowCollector<T> {

    /**
     * Suspending-style emit: the result or the suspension passes through the continuation
     * argument.
     */
    Object emit(T value, Continuation2<? super Unit> continuation);
}
