/*
 * Answers message-info requests by asking the wrapped factories at indices 0 and 1, in that order,
 * whether they support the type, and delegating to the first one that does.
 */
package unnamed;

/**
 * Composite factory that chains multiple MessageInfoFactory implementations
 */
public final class CompositeMessageInfoFactory implements MessageInfoFactory {

    public final MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory... factories) {
        this.factories = factories;
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> messageType) {
        // Only indices 0 and 1 are read, so index 0 wins when both match, and an array with one
        // entry throws ArrayIndexOutOfBoundsException unless that entry matches.
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory factory = factories[i];
            if (factory.isSupported(messageType)) {
                return factory.messageInfoFor(messageType);
            }
        }
        // Reached only when neither factory supports the type; calling isSupported first avoids
        // this exception.
        throw new UnsupportedOperationException(
            "No factory is available for message type: " + messageType.getName());
    }

    @Override
    public final boolean isSupported(Class<?> messageType) {
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory factory = factories[i];
            if (factory.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }
}
