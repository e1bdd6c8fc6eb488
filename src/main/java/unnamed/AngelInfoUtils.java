package unnamed;

import java.util.HashMap;

/**
 * Request parameters of the room's angel call (SendClickCoroutine): starts from the shared base
 * block ({@link MapFactory#buildParams}); the API method name is the builder's name.
 */
public final class AngelInfoUtils {
    private AngelInfoUtils() {
    }

    /** The room and the text the user typed. */
    public static HashMap<String, Object> getAngelInfo(int roomId, String content) {
        HashMap<String, Object> params = MapFactory.buildParams("getAngelInfo");
        params.put("roomId", roomId);
        params.put("content", content);
        return params;
    }
}
