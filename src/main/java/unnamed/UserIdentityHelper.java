package unnamed;

import java.util.HashMap;

/**
 * The parameters of the two user-settings queries of UserSyncViewModel; the base block (action, user,
 * language, device) comes from MapFactory, and each method is named after its purpose.
 */
public final class UserIdentityHelper {
    private UserIdentityHelper() {
    }

    /** The identity switches of the signed-in user (IdentitySettings). */
    public static HashMap<String, Object> getUserIdentity() {
        return MapFactory.buildParams("getUserIdentity");
    }

    /** The two hidden-info values of the signed-in user's profile. */
    public static HashMap<String, Object> getUserInfoHiddenSettings() {
        return MapFactory.buildParams("getUserInfoHiddenSettings");
    }
}
