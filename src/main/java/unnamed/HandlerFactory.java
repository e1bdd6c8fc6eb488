/*
 * Single-method factory that builds an EventHandler for the coroutine HandlerContext it is given.
 */
package unnamed;

import kotlinx.coroutines.android.HandlerContext;

public interface HandlerFactory {
    EventHandler create(HandlerContext context);
}
