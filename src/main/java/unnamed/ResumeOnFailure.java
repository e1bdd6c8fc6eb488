package unnamed;

public final class ResumeOnFailure extends AbstractCancellableContinuation {
    public final Continuation2<Unit> continuation;

    @Override
    public boolean isCancellable() {
        return false;
    }

    public ResumeOnFailure(Continuation2<? super Unit> continuation) {
        this.continuation = (Continuation2<Unit>) continuation;
    }

    /**
     * The exception is swallowed: the continuation resumes normally with Unit and never sees the
     * throwable.
     */
    @Override
    public void resumeWithException(Throwable exception) {
        int status = Result.status;
        Object result = Result.wrap(Unit.INSTANCE);
        this.continuation.resumeWith(result);
    }
}
