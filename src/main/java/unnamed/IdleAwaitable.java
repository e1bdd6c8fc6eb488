package unnamed;

public interface IdleAwaitable extends DensityScope {
    public abstract Object awaitReady(Continuation2<? super Boolean> continuation2);
}
