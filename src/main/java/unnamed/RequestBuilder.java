package unnamed;

import java.util.HashMap;

/**
 * Request parameters of the moment list calls: each starts from the shared base block
 * (MapFactory.buildParams) and adds its values. The API method names are the builders' purposes.
 */
public final class RequestBuilder {
    private RequestBuilder() {
    }

    /** One page of moments, pageSize a page. */
    public static HashMap<String, Object> build(int pageSize, int page) {
        HashMap<String, Object> params = MapFactory.buildParams("getMomentList");
        params.put("pageSize", pageSize);
        params.put("page", page);
        return params;
    }
}
