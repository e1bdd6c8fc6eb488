package unnamed;

import java.util.HashMap;

/**
 * Request parameters of the room's fans call (the owner calls the room's fans in): each starts from
 * the shared base block (MapFactory.buildParams). The API method names are the builders' names.
 */
public final class RoomReqParams {
    private RoomReqParams() {
    }

    public static HashMap<String, Object> startCallFans(int roomId) {
        HashMap<String, Object> params = MapFactory.buildParams("startCallFans");
        params.put("roomId", roomId);
        return params;
    }

    public static HashMap<String, Object> cancelCallFans(int roomId) {
        HashMap<String, Object> params = MapFactory.buildParams("cancelCallFans");
        params.put("roomId", roomId);
        return params;
    }
}
