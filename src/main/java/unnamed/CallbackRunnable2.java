/*
 * Runs one of two EventUploader fetches for a stored TransportContext inside the datatransport
 * SynchronizationGuard: execute switches on id, calls fetchPending for 0 and fetchDefault for any
 * other value, and returns that call's result to the guard.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class CallbackRunnable2 implements SynchronizationGuard.CriticalSection {
    public final int id;
    public final EventUploader parent;
    public final TransportContext input;

    public CallbackRunnable2(EventUploader uploader, TransportContext context, int id) {
        this.id = id;
        this.parent = uploader;
        this.input = context;
    }

    @Override
    public final Object execute() {
        switch (this.id) {
            case 0:
                return EventUploader.fetchPending(this.parent, this.input);
            default:
                return EventUploader.fetchDefault(this.parent, this.input);
        }
    }
}
