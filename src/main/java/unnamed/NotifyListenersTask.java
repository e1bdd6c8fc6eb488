/*
 * Runs as a TaskRunnerTask that copies the owner's latest value into the host model. It then
 * passes that value, with the owner's source, to each listener in list order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NotifyListenersTask extends TaskRunnerTask {
    public final TaskRunner3 owner;
    public final ArrayList listeners;

    public NotifyListenersTask(TaskRunner3 owner, ArrayList listeners) {
        super(owner, null);
        this.owner = owner;
        this.listeners = listeners;
    }

    @Override
    public final void execute() {
        TaskRunner3 owner = this.owner;
        // The model is set before the loop, so listeners see the new value. Each iteration rereads
        // model.value, so a listener that changes it changes what later listeners receive.
        TaskRunner3.host(owner).model.value = TaskRunner3.latestValue(owner);
        List listeners = this.listeners;
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ((Listeners.Listener) listeners.get(i)).onUpdate(TaskRunner3.source(owner), TaskRunner3.host(owner).model.value);
        }
    }
}
