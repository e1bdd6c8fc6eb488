package unnamed;

/**
 * Mic modes and the mic controller that serves them: modes -1, 0, 1, 2 and the special mode 3 are
 * served by GamePkPresenter, mode 9 (host mode) by ImageMessageView.
 */
public final class MessageTypes {
    private MessageTypes() {
    }

    public static boolean isSpecial(int type) {
        return type == 3;
    }

    /**
     * Whether the mode belongs to the GamePkPresenter family, so that switching between two such
     * modes keeps the controller.
     */
    public static boolean isSameFamily(int type) {
        return type == -1 || type == 0 || type == 1 || type == 2 || isSpecial(type);
    }
}
