package unnamed;

/**
 * How sending a chat message ended: a code (codes of 2 and up are stored on the message as they
 * are) and whether it succeeded.
 */
public class SendResult {
    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }
}
