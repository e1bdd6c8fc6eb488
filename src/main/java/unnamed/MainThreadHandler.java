/*
 * A Handler on the given looper that forwards every message to MessageDispatcher.dispatch together
 * with its owning dispatcher.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

public final class MainThreadHandler extends BaseHandler {

    public final MessageDispatcher owner;

    public MainThreadHandler(MessageDispatcher dispatcher, Looper looper) {
        super(looper);
        this.owner = dispatcher;
    }

    @Override
    public final void handleMessage(Message message) {
        MessageDispatcher.dispatch(this.owner, message);
    }
}
