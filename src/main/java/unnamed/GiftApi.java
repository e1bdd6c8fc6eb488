package unnamed;

import java.util.HashMap;

/** The gift panel's requests: the tab list under its tab key (with the room, 0 outside one) and the prize pool. */
public final class GiftApi {
    private GiftApi() {
    }

    public static HashMap<String, Object> giftTabs(String tabKey, int roomId) {
        HashMap<String, Object> params = MapFactory.buildParams(tabKey);
        params.put("roomId", roomId);
        return params;
    }

    public static HashMap<String, Object> prizePool() {
        return MapFactory.buildParams("giftPrizePool");
    }
}
