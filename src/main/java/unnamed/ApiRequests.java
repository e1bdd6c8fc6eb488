package unnamed;

import java.util.HashMap;

/**
 * Request parameters of the new-user pack's prize list (ClickHandlerHost) and of a room's mic modes
 * (MicSettingsDialog): each starts from the shared base block (MapFactory.buildParams). The API method names are
 * the builders' purposes.
 */
public final class ApiRequests {
    private ApiRequests() {
    }

    /** The prizes of the new-user pack. */
    public static HashMap<String, Object> prizeList() {
        return MapFactory.buildParams("getPrizeList");
    }

    /** The mic modes the room can switch to. */
    public static HashMap<String, Object> roomModes(String roomId) {
        HashMap<String, Object> params = MapFactory.buildParams("getRoomModes");
        params.put("roomId", roomId);
        return params;
    }
}
