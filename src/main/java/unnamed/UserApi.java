package unnamed;

import java.util.Map;

/** The user calls of the profile screen; the answer goes to the callback as HttpClient parses it. */
public final class UserApi {
    private UserApi() {
    }

    /** The signed-in account's client config (the profile screen reads its style switch). */
    public static void fetchUserConfig(Map<String, ?> params, RequestCallback<?> callback) {
        HttpClient.request(params, callback);
    }
}
