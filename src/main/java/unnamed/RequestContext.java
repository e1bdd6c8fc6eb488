package unnamed;

import java.util.HashMap;

/**
 * The session side of API requests: the login token, and the parameters of the room's
 * manager-ids request (the ids whose room messages are shown).
 */
public final class RequestContext {
    public static final String METHOD_MANAGER_IDS = "room.managerIds";

    private RequestContext() {
    }

    public static HashMap<String, Object> create() {
        return MapFactory.buildParams(METHOD_MANAGER_IDS);
    }

    public static String token() {
        return UserSession.getToken();
    }
}
