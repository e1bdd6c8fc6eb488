package unnamed;

import java.util.HashMap;

/**
 * Parameters of the recommended topic list (GroupNoticeFeedsDataServiceFragment). The API method
 * name is the request's purpose, as RequestFactory's.
 */
public final class RecomListFactory {
    private RecomListFactory() {
    }

    public static HashMap<String, Object> recomList() {
        return MapFactory.buildParams("getRecommendTopicList");
    }
}
