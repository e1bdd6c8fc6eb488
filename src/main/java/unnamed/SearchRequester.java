package unnamed;

import java.util.HashMap;

/**
 * The room search of HighBoomFounderLRUCacheActivity: one page of rooms matching a keyword, from an offset. The
 * answer's JSON text reaches the callback with request id 5, the id the page reads as a search result.
 */
public final class SearchRequester {
    public static final int REQUEST_ID = 5;

    private SearchRequester() {
    }

    public static void send(int offset, String keyword, HttpClient.LoadCallback callback) {
        HashMap<String, Object> params = MapFactory.buildParams("searchRoom");
        params.put("keyword", keyword);
        params.put("offset", offset);
        HttpClient.request(params, (HttpClient.TextCallback) (code, body, requestId, extra) -> {
            if (callback != null) callback.onLoaded(code, body, REQUEST_ID, null);
        });
    }
}
