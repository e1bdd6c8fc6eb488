/*
 * Runs at most one coroutine job at a time in a scope created from the given context. start
 * cancels any job still running, then launches block in the scope. stop and dispose both cancel
 * the current job with CoroutineScopeLeftException and clear it. A later start launches the block
 * afresh.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class JobLauncher implements CoroutineTask {
    /**
     * Null while nothing is running, and replaced on each start.
     */
    public TaskHandle job;
    public final BiInvokable<CoroutineScope, Continuation<? super Unit>, Object> block;
    public final CoroutineScope scope;

    public JobLauncher(CoroutineContext coroutineContext, BiInvokable<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.block = (BiInvokable<CoroutineScope, Continuation<? super Unit>, Object>) (BiInvokable) block;
        this.scope = CoroutineScopes.createScope(coroutineContext);
    }

    @Override
    public void stop() {
        TaskHandle job = this.job;
        if (job != null) {
            job.cancel(new CoroutineScopeLeftException());
        }
        this.job = null;
    }

    @Override
    public void dispose() {
        TaskHandle job = this.job;
        if (job != null) {
            job.cancel(new CoroutineScopeLeftException());
        }
        this.job = null;
    }

    @Override
    public void start() {
        TaskHandle job = this.job;
        if (job != null) {
            // The old job is cancelled before a new one is launched, so two runs of block never
            // overlap through this field.
            TaskHandles.cancel(job, "Old job was still running!", null, 2, null);
        }
        this.job = Launchers.launch(this.scope, null, null, this.block, 3, null);
    }
}
