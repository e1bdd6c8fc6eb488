/*
 * Job completion handler that resumes its continuation with Unit whenever invoked, ignoring the
 * exception passed in, and reports false from getOnCancelling.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResumeOnFailure extends kotlinx.coroutines.JobNode {
    public final Continuation<Unit> continuation;

    @Override
    public boolean getOnCancelling() {
        return false;
    }

    public ResumeOnFailure(Continuation<? super Unit> continuation) {
        this.continuation = (Continuation<Unit>) continuation;
    }

    @Override
    public void invoke(Throwable exception) {
        Object result = Unit.INSTANCE;
        this.continuation.resumeWith(result);
    }
}
