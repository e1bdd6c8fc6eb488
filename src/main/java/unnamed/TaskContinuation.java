package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Maps a finished task's result to the next task; may throw.
 */
public interface TaskContinuation<TResult, TContinuationResult> {
  Task<TContinuationResult> continueWithTask(TResult result) throws Exception;
}
