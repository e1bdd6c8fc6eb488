package unnamed;

import java.util.HashMap;

/**
 * Request parameters of activity, party and room-extra calls: each starts from the shared base block
 * (MapFactory.buildParams) and adds its values. The API method names are the builders' purposes.
 */
public final class RequestParams4 extends HashMap<String, Object> {
    private RequestParams4(String action) {
        super(MapFactory.buildParams(action));
    }

    /** One page of the activity room list. */
    public static RequestParams4 build(int page) {
        RequestParams4 params = new RequestParams4("getActivityRoomList");
        params.put("page", page);
        return params;
    }

    /** The rule of the room's red envelope activity. */
    public static RequestParams4 build(int roomId, int activityId) {
        RequestParams4 params = new RequestParams4("getActivityRule");
        params.put("roomId", roomId);
        params.put("activityId", activityId);
        return params;
    }

    /** Saves the room's announcement for the red envelope activity in the given state. */
    public static RequestParams4 build(int roomId, int state, String text) {
        RequestParams4 params = new RequestParams4("saveAnnouncement");
        params.put("roomId", roomId);
        params.put("state", state);
        params.put("text", text);
        return params;
    }

    /** Opens the room's act mode for the picked count (the room screen's act mode picker). */
    public static RequestParams4 build(int roomId, String count) {
        RequestParams4 params = new RequestParams4("openActMode");
        params.put("roomId", roomId);
        params.put("count", count);
        return params;
    }

    /** Rooms recommended to a user leaving the room. */
    public static RequestParams4 recommendRooms(int roomId) {
        RequestParams4 params = new RequestParams4("getRecommendRooms");
        params.put("roomId", roomId);
        return params;
    }

    /** Registers the user for a room's activity. */
    public static RequestParams4 joinActivityParams(int roomId, int activityId) {
        RequestParams4 params = new RequestParams4("joinActivity");
        params.put("roomId", roomId);
        params.put("activityId", activityId);
        return params;
    }

    /** Books a birthday party (status, the party's id). */
    public static RequestParams4 buildJoinParams(int status, String partyId) {
        RequestParams4 params = new RequestParams4("joinParty");
        params.put("status", status);
        params.put("partyId", partyId);
        return params;
    }

    /** Grabs the room's treasure chest with the given label. */
    public static RequestParams4 create(int roomId, String label) {
        RequestParams4 params = new RequestParams4("grabTreasureChest");
        params.put("roomId", roomId);
        params.put("label", label);
        return params;
    }
}
