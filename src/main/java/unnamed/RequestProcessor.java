package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Handles one ConnectionRequest using connections from the given factory.
 */
public interface RequestProcessor {
    Object process(InputConnectionFactory inputConnectionFactory, ConnectionRequest request, Continuation<?> continuation);
}
