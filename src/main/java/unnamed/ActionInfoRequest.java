package unnamed;

import org.json.JSONArray;

import java.util.HashMap;

/** Asks whether the signed-in user follows the given users; the answer maps each user id to its follow status. */
public final class ActionInfoRequest {
    private ActionInfoRequest() {
    }

    public static void queryFollowStatus(JSONArray userIds, RequestCallback<?> callback) {
        HashMap<String, Object> params = MapFactory.buildParams("getFollowStatus");
        params.put("userIds", userIds.toString());
        HttpClient.request(params, callback);
    }
}
