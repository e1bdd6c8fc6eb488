/*
 * Captures the arguments of one property request and replays them as a single requestProperties
 * call on the owner's service client when run.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredWriteTask implements Runnable {
    public final AtomicReference reference;
    public final String value;
    public final String name;
    public final MessagePresenter owner;
    public final boolean flag;

    public DeferredWriteTask(MessagePresenter owner, AtomicReference reference, String scope, String name, String value, boolean flag) {
        this.owner = owner;
        this.reference = reference;
        this.name = name;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // The service client is fetched from the owner when run executes, not when the task is
        // built.
        this.owner.service.getServiceClient().requestProperties(this.reference, null, this.name, this.value, this.flag);
    }
}
