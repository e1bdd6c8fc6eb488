package unnamed;

import android.content.res.Resources;

import java.util.Locale;

/**
 * The addresses of the app's API server and web pages. The hosts are settings: the system
 * properties "ciefq.api.url" (the API server, for example http://host:port) and "ciefq.web.host"
 * (the web pages; the API host when unset). No address is fixed in the code.
 */
public final class ApiEndpoints {
    public static final String API_HOST_PROPERTY = "ciefq.api.url";
    public static final String WEB_HOST_PROPERTY = "ciefq.web.host";

    /** The API server's base address. */
    public static final String HOST = apiHost();
    /** The base address that requests with a path of their own go to. */
    public static final String cacheDirPath = HOST;
    public static final String COURTING_ACTION = HOST + "/courting/action";
    public static final String musicUrl = HOST + "/upload";
    public static final String reportUrl = HOST + "/report/log";
    public static final String durationReportUrl = HOST + "/report/duration";
    public static final String counterReportUrl = HOST + "/report/counter";
    public static final String timingReportUrl = HOST + "/report/timing";
    public static final String saServerUrl = HOST + "/report/sa";

    public static final String contactUrl = webHost() + "/contact?type=%d";
    public static final String supportUrl = webHost() + "/support?type=%d";
    public static final String privilegeUrl = webHost() + "/privilege?type=%d";
    public static final String ROOM_LEVEL_PAGE = webHost() + "/room/level?type=%d";
    public static final String patchUrl = webHost() + "/birthday";
    public static final String WEB_HOST = webHost();
    public static final String PRIVACY_URL = webHost() + "/privacy";
    public static final String HELP_URL = webHost() + "/help";
    public static final String NOTICE_URL = webHost() + "/notice";
    public static final String HISTORY_URL = webHost() + "/history";
    public static final String aboutUrl = webHost() + "/about";
    public static final String tokenUrl = webHost() + "/token";
    public static final String jsonUrl = webHost() + "/user?id=";
    public static final String CP_TIME_LINK = webHost() + "/cp/time";
    public static final String CP_LEVEL_LINK = webHost() + "/cp/level";
    public static final String CP_TASK_LINK = webHost() + "/cp/task";
    public static final String HALL_OF_FAME = webHost() + "/rank/hall";
    public static final String FAMILY_RANK = webHost() + "/rank/family";
    public static final String CP_RANK = webHost() + "/rank/cp";
    public static final String CP_MEMORIAL_DAY_URL = webHost() + "/cp/memorial";
    /** The complaint page: the prefix, then the reported user's id and the page's own suffix. */
    public static final String REPORT_URL_PREFIX = webHost() + "/report?id=";

    /** The crash reporter's app id (the reporter is not set up with a real one). */
    public static final String crashAppId = "";
    /** The file name of the saved search keywords. */
    public static final String authPrefix = "search_history";

    private ApiEndpoints() {
    }

    private static String apiHost() {
        return trimSlash(System.getProperty(API_HOST_PROPERTY, ""));
    }

    private static String webHost() {
        return trimSlash(System.getProperty(WEB_HOST_PROPERTY, apiHost()));
    }

    private static String trimSlash(String host) {
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    public static String getLanguageTag() {
        return Locale.getDefault().toLanguageTag();
    }

    /** Pads and tablets: a smallest width of 600dp or more. */
    public static boolean isPadLayout() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
