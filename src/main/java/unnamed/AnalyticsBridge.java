/*
 * Routes analytics events and event-handler registrations through replaceable targets. Before the
 * connector arrives, handlers go to a BreadcrumbsRegistrar and are buffered, and events go to a
 * DefaultEventLogger. When the provider delivers the connector, onConnectorAvailable registers one
 * AnalyticsListener and replays buffered handlers into a new EventHandlerList. It then swaps
 * listener and logger under the object's lock. The lambdas from createListener and
 * createEventLogger read the current fields on every call, so callers holding them follow the
 * swap.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class AnalyticsBridge {
    /**
     * Volatile so logEvent and the lambdas see the swapped target without taking the lock.
     */
    public volatile EventHandlerRegistry listener;
    public final Subscribable2<AnalyticsGateway> connectorProvider;
    public volatile EventLogger logger;
    /**
     * Holds handlers registered while the default registrar is active. It is guarded by this and
     * copied into the new handler list on swap.
     */
    public final ArrayList pendingListeners;

    public AnalyticsBridge(Subscribable2<AnalyticsGateway> connectorProvider) {
        this(connectorProvider, new BreadcrumbsRegistrar(), new DefaultEventLogger());
    }

    public AnalyticsBridge(Subscribable2<AnalyticsGateway> connectorProvider, EventHandlerRegistry eventListener, EventLogger eventLogger) {
        this.connectorProvider = connectorProvider;
        this.listener = eventListener;
        this.pendingListeners = new ArrayList<>();
        this.logger = eventLogger;
        // Subscribing last means every field is already set if the provider runs
        // onConnectorAvailable synchronously.
        subscribeToConnector();
    }

    private void subscribeToConnector() {
        ((SubscribableProvider) connectorProvider).subscribe(provider -> onConnectorAvailable(provider));
    }

    void logEvent(String name, Bundle params) {
        logger.logEvent(name, params);
    }

    void registerHandler(EventHandler handler) {
        synchronized (this) {
            // Handlers added before the connector is ready are replayed once it arrives
            if (listener instanceof BreadcrumbsRegistrar) {
                pendingListeners.add(handler);
            }
            // The handler is also registered on the current target, so it takes effect before any
            // connector arrives.
            listener.register(handler);
        }
    }

    private void onConnectorAvailable(ValueProvider provider) {
        CrashlyticsLogger.getDefault().debug("AnalyticsConnector now available.");
        AnalyticsGateway gateway = (AnalyticsGateway) provider.get();
        OriginEventLogger originLogger = new OriginEventLogger(gateway);
        AnalyticsListener analyticsListener = new AnalyticsListener();
        AnalyticsGateway.ListenerHandle iRegisterCrashlyticsListener = iRegisterCrashlyticsListener(gateway, analyticsListener);
        // Null means neither origin accepted the listener. The bridge then keeps its current
        // targets and keeps buffering handlers.
        if (iRegisterCrashlyticsListener == null) {
            CrashlyticsLogger.getDefault().warn("Could not register Firebase Analytics listener; a listener is already registered.");
            return;
        }
        CrashlyticsLogger.getDefault().debug("Registered Firebase Analytics listener.");
        EventHandlerList handlerList = new EventHandlerList();
        // Events bound for the connector go through a logger wrapping the origin logger with a 500
        // ms setting.
        TimedEventLogger timedLogger = new TimedEventLogger(originLogger, 500, TimeUnit.MILLISECONDS);
        // Uses the same lock as registerHandler, so no handler can join the buffer between the
        // copy and the swap and be missed.
        synchronized (this) {
            Iterator it = pendingListeners.iterator();
            while (it.hasNext()) {
                handlerList.register((EventHandler) it.next());
            }
            analyticsListener.setHandlerList(handlerList);
            analyticsListener.setEventLogger(timedLogger);
            listener = handlerList;
            logger = timedLogger;
        }
    }

    /**
     * Tries the first origin, then falls back to the crash origin. It returns null only if both
     * registrations return null.
     */
    private static AnalyticsGateway.ListenerHandle iRegisterCrashlyticsListener(AnalyticsGateway gateway, AnalyticsListener analyticsListener) {
        AnalyticsGateway.ListenerHandle handle = gateway.registerListener("", analyticsListener);
        if (handle == null) {
            CrashlyticsLogger.getDefault().debug("Could not register AnalyticsConnectorListener with Crashlytics origin.");
            handle = gateway.registerListener("crash", analyticsListener);
            if (handle != null) {
                CrashlyticsLogger.getDefault().warn("A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.");
            }
        }
        return handle;
    }

    public EventHandlerRegistry createListener() {
        return handler -> registerHandler(handler);
    }

    public EventLogger createEventLogger() {
        return (name, params) -> logEvent(name, params);
    }
}
