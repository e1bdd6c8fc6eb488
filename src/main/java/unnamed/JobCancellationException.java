/*
 * Cancellation exception that keeps a reference to the Job it concerns. The field is transient, so
 * serialization drops it.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class JobCancellationException extends CancellationException {

    public final transient Job job;

    public JobCancellationException(
            String message,
            Job job
    ) {
        super(message);
        this.job = job;
    }
}
