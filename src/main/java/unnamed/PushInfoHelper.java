package unnamed;

import java.util.HashMap;

/**
 * Request parameters of the pushed room lists: starts from the shared base block
 * ({@link MapFactory#buildParams}); the API method name is the builder's name.
 */
public final class PushInfoHelper {
    private PushInfoHelper() {
    }

    /** The list pushed for one push type. */
    public static HashMap<String, Object> getPushInfoList(int pushType) {
        HashMap<String, Object> params = MapFactory.buildParams("getPushInfoList");
        params.put("type", pushType);
        return params;
    }
}
