package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {

    /**
     * Transient, so the job reference is dropped when the exception is serialized.
     */
    public final transient m12 job;

    public JobCancellationException(
            String message,
            m12 job
    ) {
        super(message);
        this.job = job;
    }
}
