package unnamed;

public interface SuspendableCallback extends SuspendingHandler {
    Object emit(SuspendToken suspendToken,
                Continuation2<? super VoidResult> continuation2);

    boolean accept(SuspendToken token);
}
