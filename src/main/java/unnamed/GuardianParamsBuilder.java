package unnamed;

import java.util.HashMap;

/**
 * Request parameters of the profile's guardian row: starts from the shared base block
 * ({@link MapFactory#buildParams}); the API method name is the builder's name.
 */
public final class GuardianParamsBuilder {
    private GuardianParamsBuilder() {
    }

    /** One page of a user's guardians. */
    public static HashMap<String, Object> getGuardianList(int userId, int page) {
        HashMap<String, Object> params = MapFactory.buildParams("getGuardianList");
        params.put("uid", userId);
        params.put("page", page);
        return params;
    }
}
