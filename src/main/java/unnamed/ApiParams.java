package unnamed;

import java.util.HashMap;

/**
 * The request-parameter builders under the name most callers use. They are MapFactory's (the same
 * class under another name): the base block and the nested builders come from it.
 */
public final class ApiParams extends MapFactory {
    private ApiParams() {
    }

    /** Redeems an invitation code for the activity reward. */
    public static HashMap<String, Object> activitySubmitCode(String code) {
        HashMap<String, Object> params = buildParams("activitySubmitCode");
        params.put("code", code);
        return params;
    }
}
