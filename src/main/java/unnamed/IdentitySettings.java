package unnamed;

/**
 * The signed-in user's identity switches as the identity query answers them (UserSyncViewModel):
 * whether the identity is still being set up (loading) and whether the user hides it.
 */
public class IdentitySettings {
    public boolean isLoading;
    public boolean isHidden;
}
