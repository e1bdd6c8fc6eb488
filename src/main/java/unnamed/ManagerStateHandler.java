/*
 * Handles messages posted to the manager's looper. A message with what 1 carries a LockedAction
 * that runs against the manager, what 2 carries a RuntimeException that is rethrown, and any other
 * id is logged and dropped.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class ManagerStateHandler extends LooperHandler {
    public final ClientStateManager manager;

    public ManagerStateHandler(ClientStateManager managerImpl, Looper looper) {
        super(looper);
        this.manager = managerImpl;
    }

    @Override
    public final void handleMessage(Message message) {
        ClientStateManager managerImpl;
        int i = message.what;
        if (i != 1) {
            if (i != 2) {
                Log.w("GACStateManager", "Unknown message id: " + i);
                return;
            }
            // The exception surfaces on the looper thread, not on the thread that posted it.
            throw ((RuntimeException) message.obj);
        }
        LockedAction lockedAction = (LockedAction) message.obj;
        managerImpl = this.manager;
        lockedAction.runLocked(managerImpl);
    }
}
