package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface SuspendableCallback extends SuspendingHandler {
    Object emit(SuspendToken suspendToken,
                Continuation<? super Unit> continuation2);

    boolean accept(SuspendToken token);
}
