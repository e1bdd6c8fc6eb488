package unnamed;

/**
 * Told by UserSession.setUserId after the user id changes. No screen registers for that change, so
 * the notice ends here.
 */
public final class UserStateNotifier {
    public static final UserStateNotifier INSTANCE = new UserStateNotifier();

    private UserStateNotifier() {
    }

    public final void notifyUserChanged() {
    }
}
