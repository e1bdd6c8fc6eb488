package unnamed;

/**
 * The payload of an emoji chat message (message title "2"), handed to the seat view or the mic
 * controller that plays it.
 */
public final class ChatPayload {
}
