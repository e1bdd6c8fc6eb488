package unnamed;

import java.util.HashMap;

/**
 * Request parameters of room, rank and VIP calls: each starts from the shared base block (MapFactory.buildParams) and adds its values.
 * The API method names are the builders' names.
 */
public final class RequestFactory {
    private RequestFactory() {
    }

    /** The users waiting for a seat in the room. */
    public static HashMap<String, Object> buildApplyMicParams(long roomId) {
        HashMap<String, Object> params = MapFactory.buildParams("getApplyMicList");
        params.put("roomId", roomId);
        return params;
    }

    /** The room guide's state; requestCode 1 asks for the guide's code. */
    public static HashMap<String, Object> buildParams(int requestCode) {
        HashMap<String, Object> params = MapFactory.buildParams("syncRoomGuider");
        params.put("requestCode", requestCode);
        return params;
    }

    /** One page of a rank list, from startIndex. */
    public static HashMap<String, Object> buildRankParams(int kind, int startIndex) {
        HashMap<String, Object> params = MapFactory.buildParams("getRankList");
        params.put("kind", kind);
        params.put("startIndex", startIndex);
        return params;
    }

    /** A page of the room list. */
    public static HashMap<String, Object> create(int page, int type) {
        HashMap<String, Object> params = MapFactory.buildParams("getRoomList");
        params.put("page", page);
        params.put("type", type);
        return params;
    }

    /** One page of a room's rank list. */
    public static HashMap<String, Object> createRankListRequest(int page, int pageSize, int pageIndex) {
        HashMap<String, Object> params = MapFactory.buildParams("getRoomRankList");
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        return params;
    }

    /** The top three of the rank list. */
    public static HashMap<String, Object> createTop3Params() {
        return MapFactory.buildParams("getTop3Rank");
    }

    /** The room categories. */
    public static HashMap<String, Object> cyListParams() {
        return MapFactory.buildParams("getCyList");
    }

    /** Renames the room's VIP members' title. */
    public static HashMap<String, Object> editVipName(int roomId, String vipName) {
        HashMap<String, Object> params = MapFactory.buildParams("editVipName");
        params.put("roomId", roomId);
        params.put("vipName", vipName);
        return params;
    }

    /** Friends who are in rooms now, from offset. */
    public static HashMap<String, Object> friendsInRoom(int offset) {
        HashMap<String, Object> params = MapFactory.buildParams("getFriendsInRoom");
        params.put("offset", offset);
        return params;
    }

    /** The user's own room. */
    public static HashMap<String, Object> getMyRoom() {
        return MapFactory.buildParams("getMyRoom");
    }

    /** The user's VIP state in the room. */
    public static HashMap<String, Object> getRoomVipInfo(int roomId) {
        HashMap<String, Object> params = MapFactory.buildParams("getRoomVipInfo");
        params.put("roomId", roomId);
        return params;
    }

    /** One page of the room's online users. */
    public static HashMap<String, Object> getUserOnlineListV3(int roomId, int page) {
        HashMap<String, Object> params = MapFactory.buildParams("getUserOnlineListV3");
        params.put("roomId", roomId);
        params.put("page", page);
        return params;
    }

    /** One page of the user's VIP medals of a type. */
    public static HashMap<String, Object> getUserVipMedals(int medalType, int page) {
        HashMap<String, Object> params = MapFactory.buildParams("getUserVipMedals");
        params.put("medalType", medalType);
        params.put("page", page);
        return params;
    }

    /** The room's VIP title. */
    public static HashMap<String, Object> getVipNameInfo(int roomId) {
        HashMap<String, Object> params = MapFactory.buildParams("getVipNameInfo");
        params.put("roomId", roomId);
        return params;
    }

    /** The room VIP tasks. */
    public static HashMap<String, Object> getVipTaskInfo(int roomId) {
        HashMap<String, Object> params = MapFactory.buildParams("getVipTaskInfo");
        params.put("roomId", roomId);
        return params;
    }

    /** Joins a recommended room of the level. */
    public static HashMap<String, Object> joinRoomRequest(int roomLevel) {
        HashMap<String, Object> params = MapFactory.buildParams("joinRecommendRoom");
        params.put("roomLevel", roomLevel);
        return params;
    }

    /** Applies for the room's VIP membership. */
    public static HashMap<String, Object> joinRoomVip(int roomId) {
        HashMap<String, Object> params = MapFactory.buildParams("joinRoomVip");
        params.put("roomId", roomId);
        return params;
    }

    /** The current notice. */
    public static HashMap<String, Object> noticeRequest() {
        return MapFactory.buildParams("getNotice");
    }

    /** Withdraws the VIP application. */
    public static HashMap<String, Object> quitApplyRoomVip(int roomId) {
        HashMap<String, Object> params = MapFactory.buildParams("quitApplyRoomVip");
        params.put("roomId", roomId);
        return params;
    }

    /** Leaves the room's VIP membership. */
    public static HashMap<String, Object> quitRoomVip(int roomId) {
        HashMap<String, Object> params = MapFactory.buildParams("quitRoomVip");
        params.put("roomId", roomId);
        return params;
    }

    /** The rooms the user visited. */
    public static HashMap<String, Object> roomListRequest() {
        return MapFactory.buildParams("getRoomRecords");
    }
}
