package unnamed;

import java.util.HashMap;

/**
 * Request parameters of the room list's game calls: starts from the shared base block
 * ({@link MapFactory#buildParams}); the API method name is the builder's name.
 */
public final class RoomParams {
    private RoomParams() {
    }

    /** The room recommended for a game. */
    public static HashMap<String, Object> gameRecommend(int gameId) {
        HashMap<String, Object> params = MapFactory.buildParams("gameRecommend");
        params.put("gameId", gameId);
        return params;
    }
}
