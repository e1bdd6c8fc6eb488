/*
 * Callable that looks up key in the storage of the controller's service.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryCallable2 implements Callable {
    public final ChatController controller;
    public final String key;

    public QueryCallable2(final ChatController controller, final String key) {
        this.controller = controller;
        this.key = key;
    }

    @Override
    public final Object call() throws Exception {
        final ChatController controller = this.controller;
        // Initialization is requested before storage is read, on every call.
        ChatController.getService(controller).ensureInitialized();
        return ChatController.getService(controller).getStorage().query(this.key);
    }
}
