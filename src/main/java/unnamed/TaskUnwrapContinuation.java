/*
 * Implements the bolts Continuation by passing the finished task to Task.e and returning what that
 * call gives.
 */
package unnamed;

import com.facebook.bolts.Continuation;
import com.facebook.bolts.Task;

public final class TaskUnwrapContinuation implements Continuation {
   @Override
   public final Object then(Task task) {
      return Task.e(task);
   }
}
