package unnamed;

import kotlin.coroutines.Continuation;

public interface IdleAwaitable extends DensityScope {
    public abstract Object awaitReady(Continuation<? super Boolean> continuation2);
}
