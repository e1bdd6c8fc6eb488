package unnamed;

import java.util.HashMap;

/**
 * The user search call of the search screen: one page of the users matching a key. The answer goes to the callback
 * with request id 6, which the search screen parses.
 */
public final class UserSearchApi {
    public static final int REQUEST_ID = 6;

    private UserSearchApi() {
    }

    public static void searchUsers(int page, String key, HttpClient.LoadCallback callback) {
        HashMap<String, Object> params = MapFactory.buildParams("searchUser");
        params.put("page", page);
        params.put("keyword", key);
        HttpClient.request(AppConfig.cacheDirPath, "searchUser", HttpClient.HttpMethod.GET, params, callback, REQUEST_ID, null);
    }
}
