package unnamed;

/** The custom payload of a chat message, parsed by Gson; the chat list reads its content. */
public class CallbackTargetInfo {
    public String content;
}
