package unnamed;

/**
 * Maps a finished task's result to the next task; may throw.
 */
public interface TaskContinuation<TResult, TContinuationResult> {
  Continuation3<TContinuationResult> continueWithTask(TResult result) throws Exception;
}
