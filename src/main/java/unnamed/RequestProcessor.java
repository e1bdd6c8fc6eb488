package unnamed;

/**
 * Handles one ConnectionRequest using connections from the given factory.
 */
public interface RequestProcessor {
    Object process(InputConnectionFactory inputConnectionFactory, ConnectionRequest request, Continuation2<?> continuation);
}
