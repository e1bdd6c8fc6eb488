package unnamed;

import java.util.HashMap;

/**
 * Request parameters of the profile's gift wall: starts from the shared base block
 * ({@link MapFactory#buildParams}); the API method name is the builder's name.
 */
public final class GiftParams {
    private GiftParams() {
    }

    /** One page of the gifts a user has received. */
    public static HashMap<String, Object> getSomeUserGiftMap(int userId, int page) {
        HashMap<String, Object> params = MapFactory.buildParams("getSomeUserGiftMap");
        params.put("uid", userId);
        params.put("page", page);
        return params;
    }
}
