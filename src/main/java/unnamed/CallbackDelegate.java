/*
 * Forwards callbacks from three interfaces to one AnalyticsBridge: logged events go to its
 * logEvent, an EventHandler result is registered on it, and a Provider result is handed to its
 * static onConnectorReady together with the owner.
 */
package unnamed;

import android.os.Bundle;
import com.google.firebase.inject.Provider;

public final class CallbackDelegate implements HandlerSource, EventLogger, Subscribable2.Subscriber {
    /**
     * The bridge that receives every forwarded call; it is set once in the constructor and never
     * replaced.
     */
    public final AnalyticsBridge owner;

    public CallbackDelegate(AnalyticsBridge analyticsBridge) {
        this.owner = analyticsBridge;
    }

    @Override
    public void logEvent(String name, Bundle bundle) {
        this.owner.logEvent(name, bundle);
    }

    @Override
    public void onResult(EventHandler handler) {
        this.owner.registerHandler(handler);
    }

    /**
     * Overload resolution picks this method over the EventHandler one by the static type of the
     * argument.
     */
    @Override
    public void onResult(Provider provider) {
        AnalyticsBridge.onConnectorReady(this.owner, provider);
    }
}
