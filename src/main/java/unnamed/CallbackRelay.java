/*
 * A ValueObservable listener bound to one HandlerHolder. Each callback becomes a Message whose obj
 * is the boxed status.
 */
package unnamed;

import android.os.Handler;

// Forwards value changes to the holder's handler as message 1
public final class CallbackRelay implements ValueObservable.Listener {
    public final HandlerHolder target;

    public CallbackRelay(HandlerHolder target) {
        this.target = target;
    }

    @Override
    public final void onValueChanged(boolean status) {
        HandlerHolder handlerHolder = target;
        Handler handler = HandlerHolder.getHandler(handlerHolder);
        // The message is obtained from and sent to the same handler, so it is delivered on that
        // handler's looper thread.
        handler.sendMessage(HandlerHolder.getHandler(handlerHolder).obtainMessage(1, Boolean.valueOf(status)));
    }
}
