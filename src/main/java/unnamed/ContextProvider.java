package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters of the room calls: each starts from the shared base block
 * ({@link MapFactory#buildParams}) and adds its own values. The API method names are the builders'
 * names.
 */
public final class ContextProvider {
    private ContextProvider() {
    }

    /** The medals a user shows in a room. */
    public static HashMap<String, Object> medalParams(int userId, int roomId) {
        HashMap<String, Object> params = MapFactory.buildParams("medalParams");
        params.put("uid", userId);
        params.put("roomId", roomId);
        return params;
    }

    /** The room list's tab configuration. */
    public static HashMap<String, Object> getTabConfigV1() {
        return MapFactory.buildParams("getTabConfigV1");
    }

    /** One category of the room list; adsFlag asks for the category's banners too. */
    public static HashMap<String, Object> getCyRoomList(String category, int adsFlag) {
        HashMap<String, Object> params = MapFactory.buildParams("getCyRoomList");
        params.put("category", category);
        params.put("ads", adsFlag);
        return params;
    }

    /** Gives a user a role in the room. */
    public static HashMap<String, Object> addRole(int roomId, int userId, String role) {
        HashMap<String, Object> params = MapFactory.buildParams("addRole");
        params.put("roomId", roomId);
        params.put("uid", userId);
        params.put("role", role);
        return params;
    }

    /** Takes a role from a user. */
    public static HashMap<String, Object> delRoleParams(int roomId, int userId, String role) {
        HashMap<String, Object> params = MapFactory.buildParams("delRole");
        params.put("roomId", roomId);
        params.put("uid", userId);
        params.put("role", role);
        return params;
    }

    /** Whether the user may see the game guide. */
    public static HashMap<String, Object> isGameWhitelist() {
        return MapFactory.buildParams("isGameWhitelist");
    }

    /** The user's own room. */
    public static HashMap<String, Object> getMyRoom() {
        return MapFactory.buildParams("getMyRoom");
    }

    /** One page of recommended rooms. */
    public static HashMap<String, Object> getRecommendRoomV2(int page, int pageSize) {
        HashMap<String, Object> params = MapFactory.buildParams("getRecommendRoomV2");
        params.put("page", page);
        params.put("pageSize", pageSize);
        return params;
    }

    /** The rooms the user has collected. */
    public static HashMap<String, Object> getMyCollectRoomList() {
        return MapFactory.buildParams("getMyCollectRoomList");
    }

    /** The rooms whose VIP the user is (the party tab's "my" page, RoomListViewModel.loadRoomInfo). */
    public static HashMap<String, Object> getMyVipRoomList() {
        return MapFactory.buildParams("getMyVipRoomList");
    }

    /** Changes the room's settings: the given values for the room. */
    public static HashMap<String, Object> updateRoomInfo(int roomId, Map<String, ?> values) {
        HashMap<String, Object> params = MapFactory.buildParams("updateRoomInfo");
        params.put("roomId", roomId);
        if (values != null) {
            params.putAll(values);
        }
        return params;
    }
}
