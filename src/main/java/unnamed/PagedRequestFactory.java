package unnamed;

import java.util.HashMap;

/**
 * Request parameters of the paged history and list calls: each starts from the shared base block (MapFactory.buildParams) and adds its values.
 * The API method names are the builders' names.
 */
public final class PagedRequestFactory {
    private PagedRequestFactory() {
    }

    /** Adds an entry to the history. */
    public static HashMap<String, Object> createAddRequest(int id, int type, int index) {
        HashMap<String, Object> params = MapFactory.buildParams("addHistory");
        params.put("id", id);
        params.put("type", type);
        params.put("index", index);
        return params;
    }

    /** One page of the history. */
    public static HashMap<String, Object> createListRequest(int page) {
        HashMap<String, Object> params = MapFactory.buildParams("getHistoryList");
        params.put("page", page);
        return params;
    }

    /** One page of the history list screen. */
    public static HashMap<String, Object> createPageRequest(int page) {
        HashMap<String, Object> params = MapFactory.buildParams("getHistoryPage");
        params.put("page", page);
        return params;
    }

    /** Removes an entry from the history. */
    public static HashMap<String, Object> createRemoveRequest(int id) {
        HashMap<String, Object> params = MapFactory.buildParams("removeHistory");
        params.put("id", id);
        return params;
    }

    /** The history of a user. */
    public static HashMap<String, Object> createUserRequest(int uid) {
        HashMap<String, Object> params = MapFactory.buildParams("getUserHistory");
        params.put("uid", uid);
        return params;
    }

    /** Deletes the history entries (comma-separated ids) of a type. */
    public static HashMap<String, Object> deleteHistory(String ids, int type) {
        HashMap<String, Object> params = MapFactory.buildParams("deleteHistory");
        params.put("ids", ids);
        params.put("type", type);
        return params;
    }

    /** The family of a user. */
    public static HashMap<String, Object> familyParams(int uid) {
        HashMap<String, Object> params = MapFactory.buildParams("getFamilyInfo");
        params.put("uid", uid);
        return params;
    }

    /** One page of the history records. */
    public static HashMap<String, Object> historyPage(int page) {
        HashMap<String, Object> params = MapFactory.buildParams("getHistoryRecords");
        params.put("page", page);
        return params;
    }

    /** The banner configuration. */
    public static HashMap<String, Object> newParams() {
        return MapFactory.buildParams("getBannerConfig");
    }

    /** One page of the history, from offset, in the given order. */
    public static HashMap<String, Object> createListRequest(int page, int offset, String sortOrder) {
        HashMap<String, Object> params = createListRequest(page);
        params.put("offset", offset);
        params.put("sortOrder", sortOrder);
        return params;
    }
}
