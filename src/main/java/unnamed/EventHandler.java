package unnamed;

/**
 * A handler that a HandlerFactory makes and that AnalyticsBridge keeps in its registry (handlers
 * registered before the analytics connector is ready are replayed once it arrives). Nothing in
 * the app calls a member on it; it only marks the type.
 */
public interface EventHandler {
}
