/*
 * Central static configuration for the app's backend. The static initializer builds the fixed
 * product, platform and client codes and the shared `commonQuery` string from them. It then reads
 * environment URL lists, report settings and the HTTP key from string resources, and registers
 * seven `ConfigHandler` instances. `applyServerConfig` later copies base URLs from a
 * `ServerConfig` into static fields, rebuilds the `allowedHosts` set and recomputes every API,
 * service, event, log and static endpoint URL from those fields. Callers share all of this as
 * mutable global state, so endpoint URLs reflect only the most recent `applyServerConfig` call.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Holds the app's backend configuration: environment URLs, service keys and the
 * endpoint URLs built from the base URLs of a {@link ServerConfig}.
 */
public final class AppConfig {
    /**
     * Endpoint URL fields from here down are only assigned inside `applyServerConfig`, so most
     * stay null until it has run once; `apiPathUrl` and `apiCustomUrl` start as "" from the static
     * block instead.
     */
    public static String apiTermsUrl;
    public static String apiFileUrl;
    public static String apiFamilyUrl;
    public static String apiFamilyTypeUrl;
    /**
     * Copied verbatim from `ServerConfig.serverTime` on each `applyServerConfig`; nothing here
     * converts or adjusts it.
     */
    public static long serverTime;
    public static String apiMessageUrl;
    public static String apiScoreUrl;
    /**
     * Base URLs copied from the `ServerConfig`. The endpoint builders below read these static
     * fields, not the config object, so they must be assigned before any endpoint is rebuilt.
     */
    public static String apiBaseUrl;
    public static String apiVipUrl;
    public static String webBaseUrl;
    public static String apiGroupUrl;
    public static String serviceBaseUrl;
    public static String apiInviteUrl;
    public static String eventBaseUrl;
    public static String apiRankUrl;
    public static String staticBaseUrl;
    public static String apiDeleteUrl;
    public static String logBaseUrl;
    public static String apiIndexPageUrl;
    public static String apiFeedbackUrl;
    public static String apiShareUrl;
    public static String apiIndexUrl;
    public static String apiResizeUrl;
    public static String apiConnectUrl;
    public static String apiCommonConfigUrl;
    public static String apiSupportUrl;
    public static String apiGlobalConfigUrl;
    public static String apiSupportPageUrl;
    public static String apiPermissionUrl;
    public static String logReportUrl;
    public static String serviceQueryUrl;
    public static String serviceStatusUrl;
    public static String serviceListUrl;
    public static String serviceDetailUrl;
    public static String webAppUrl;
    public static String apiPageUrl;
    public static String apiHelpUrl;
    public static String apiPolicyUrl;
    public static String apiPackageUrl;
    public static String apiUserInfoUrl;
    public static String apiCommonUrl;
    public static String eventSubmitUrl;
    public static String eventQueryUrl;
    public static String eventSyncUrl;
    public static String apiCountryUrl;
    public static String apiDeviceUrl;
    public static String apiStatusUrl;
    public static String apiMenuUrl;
    public static String apiResourceUrl;
    public static String apiAppConfigUrl;
    public static String staticResourceUrl;
    public static String apiSettingsUrl;
    public static String apiAccountUrl;
    public static String apiDataUrl;
    public static String apiFeatureAddUrl;
    public static String apiFeatureRemoveUrl;
    public static String apiFeatureUrl;
    public static String apiFeatureListUrl;
    public static String apiFeatureCreateUrl;
    public static String apiBatchUrl;
    public static String apiRandomUrl;
    public static String apiMemberPageUrl;
    public static String apiNoticeUrl;
    public static String webShareUrl;
    public static String apiMemberUrl;
    public static String apiPrivacyUrl;
    public static String apiHomeUrl;
    /**
     * Replaced on each `applyServerConfig`: it is cleared, then filled from `config.hosts` and
     * `config.host`. Because it is a set, a host appearing in both places is stored once.
     */
    public static final HashSet allowedHosts = new HashSet<>();
    /**
     * `platformCode` and `productCode` are initialized at declaration, textually before the static
     * block, so they already hold values when `commonQuery` is built there.
     */
    public static final String platformCode = StringDecoder.decode("TDsjDQ===");
    public static final String productCode = StringDecoder.decode("TCYoZSshVA===");
    /**
     * Blank finals assigned exactly once in the static block below. Any field initializer that
     * reads them, such as `decodeKey`, must stay textually after that block.
     */
    public static final String variantCode;
    public static final String appCode;
    public static final String altPlatformCode;
    public static final String channelCode;
    public static final String clientCode;
    public static final String commonQuery;
    public static final String appPackage;
    public static final String linkedPackage;
    public static final String sharedPackage;
    public static final String servicePackage;
    public static final String pluginPackage;
    public static final String extensionPackage;
    public static final String localDirectory;
    public static final String productName;
    public static final String defaultSuffix;
    /**
     * Set to "" in the static block and then overwritten from resources. A failed lookup leaves it
     * as "", not null.
     */
    public static String crashReportAppId;
    public static String reportSingleUrl;
    public static String analyticsServerUrl;
    /**
     * Read from a boolean resource through `SnsCapaAlbumExport.getInstance()`, so that instance
     * must be available when this class is first initialized.
     */
    public static final boolean isTestBuild;
    public static final String appName;
    public static String extraValue;
    public static String apiPathUrl;
    public static String currentEnvUrl;
    /**
     * `activeEnvUrls` is assigned the very same list object as `envUrls`, and `currentEnvUrl` is
     * that list's first entry.
     */
    public static List<String> activeEnvUrls;
    public static List<String> envUrls;
    public static List<String> testEnvUrls;
    /**
     * Filled from a string resource in the static block; stays "" if the lookup throws.
     */
    public static String httpPrivateKey;
    public static String reportAppName;
    public static String apiCustomUrl;
    public transient int count;
    public transient float scale;

    static {
        StringDecoder.decode("TCEvbzwqKDp3MyxG=");
        StringDecoder.decode("TDs0eCc/VA===");
        variantCode = StringDecoder.decode("TCEuak0==");
        appCode = StringDecoder.decode("TCcuak0==");
        StringDecoder.decode("TDQuak0==");
        altPlatformCode = StringDecoder.decode("TCAuak0==");
        channelCode = StringDecoder.decode("TDUmYyswPioN=");
        clientCode = StringDecoder.decode("TB4GQAlM=");
        // Builds `commonQuery` from `clientCode`, `productCode` and `platformCode`, joined with
        // fixed separator strings. `clientCode` is assigned on the line just above, so moving it
        // below this point would put "null" into the query.
        StringBuilder builder = new StringBuilder();
        TextConcat.appendPairs("AxMJSVM==", clientCode, "SQYIRQsBSg===", productCode, builder);
        commonQuery = builder.append(StringDecoder.decode("SQcOSlM==")).append(platformCode).toString();
        // Called before `BaseConfig` is read on the next line and before `storagePath` is used for
        // `localDirectory`.
        Initializer.ensureLoaded();
        String primaryUrl = BaseConfig.primaryUrl;
        StringDecoder.decode("GRsDSwEwEwtNTR4EEBQ==");
        StringDecoder.decode("GRsDSwEwEwtNTQUXBQ===");
        StringDecoder.decode("HRcEQRwLGh4dTR0IFg===");
        StringDecoder.decode("HxoIQAswGRtDAQwX=");
        StringDecoder.decode("HxoIQAswGRtDAQwXORQBEQhKCw===");
        StringDecoder.decode("HxMUXRkABQo==");
        StringDecoder.decode("GhsD=");
        StringDecoder.decode("DgIXcQcBEQE==");
        StringDecoder.decode("GBMJWjEbGA===");
        StringDecoder.decode("HAsUWgsC=");
        StringDecoder.decode("DQAGQAo==");
        StringDecoder.decode("Ah0DSwI==");
        StringDecoder.decode("GRcVXQcAGQ===");
        appPackage = StringDecoder.decode("BQJJQA8ZEhwADwALA18OHANcAQYT=");
        linkedPackage = StringDecoder.decode("DB0KABQGGQkAGQgJCQ===");
        sharedPackage = StringDecoder.decode("DB0KAAgOFAtMDAYOSB4dEQY==");
        servicePackage = StringDecoder.decode("DB0KABkHFhpdAhkV=");
        pluginPackage = StringDecoder.decode("DB0KAAcBBBpPBBsEC18OHANcAQYT=");
        StringDecoder.decode("DB0KABoYHhpaBhtLBx8LAAhHCg===");
        extensionPackage = StringDecoder.decode("DB0KAB0BFh5NCwgRSBABFhVBBws==");
        StringDecoder.decode("AwsVRw0wGg9cCDY==");
        // `BaseConfig.storagePath` followed by a fixed suffix, joined through
        // `TextConcat.appendAndBuild`.
        localDirectory = TextConcat.appendAndBuild(new StringBuilder(), BaseConfig.storagePath, "Ax0ETwI==");
        // Display strings are taken from app resources through `ResourceHelper` at
        // class-initialization time, so later configuration changes do not update them.
        productName = ResourceHelper.getString(org.nown.ciefq.R.string.mihaa_capricornus);
        defaultSuffix = StringDecoder.decode("TBFE=");
        // Defaults of "" are set before the guarded lookups, so a field whose lookup fails or
        // never runs keeps "" rather than null.
        crashReportAppId = "";
        reportSingleUrl = "";
        analyticsServerUrl = "";
        isTestBuild = SnsCapaAlbumExport.getInstance().getResources().getBoolean(org.nown.ciefq.R.bool.mihaa_test);
        appName = ResourceHelper.getString(org.nown.ciefq.R.string.mihaa_app);
        extraValue = "";
        apiPathUrl = "";
        currentEnvUrl = "";
        activeEnvUrls = new ArrayList<>();
        envUrls = new ArrayList<>();
        testEnvUrls = new ArrayList<>();
        httpPrivateKey = "";
        reportAppName = "";
        apiCustomUrl = "";
        // Each list has two entries, a primary and a backup resource URL, in that order.
        // `Arrays.asList` returns a fixed-size list, so calling `add` or `remove` on `envUrls`,
        // `testEnvUrls` or `activeEnvUrls` throws `UnsupportedOperationException`.
        try {
            List list = Arrays.asList(new String[]{ResourceHelper.getString(org.nown.ciefq.R.string.mihaa_env_url),
                    ResourceHelper.getString(org.nown.ciefq.R.string.mihaa_env_url_backup)});
            envUrls = list;
            testEnvUrls = Arrays.asList(new String[]{ResourceHelper.getString(org.nown.ciefq.R.string.mihaa_env_url_test),
                    ResourceHelper.getString(org.nown.ciefq.R.string.mihaa_env_url_test_backup)});
            // The primary URL, index 0, becomes the current environment; the backup at index 1 is
            // not selected here.
            currentEnvUrl = (String) list.get(0);
            activeEnvUrls = list;
        } catch (Throwable error) {
            // A failure here is rethrown. Thrown from a static initializer, it surfaces as
            // `ExceptionInInitializerError`, and the class cannot be used afterwards.
            throw new RuntimeException(error);
        }
        // Lookups run in order and errors are swallowed. If, say, the crash report id lookup
        // throws, `httpPrivateKey` and `reportAppName` keep their values while the crash id,
        // single report URL and analytics URL stay "".
        try {
            httpPrivateKey = ResourceHelper.getString(org.nown.ciefq.R.string.mihaa_http_private_key);
            reportAppName = ResourceHelper.getString(org.nown.ciefq.R.string.mihaa_report_data_app_name);
            crashReportAppId = ResourceHelper.getString(org.nown.ciefq.R.string.mihaa_crashreport_app_id);
            reportSingleUrl = ResourceHelper.getString(org.nown.ciefq.R.string.mihaa_url_report_single);
            analyticsServerUrl = ResourceHelper.getString(org.nown.ciefq.R.string.mihaa_sa_server_url);
        } catch (Throwable error) {}
        try {
            // Seven `ConfigHandler` instances, numbered 14 through 20, are registered under one
            // and the same key. Errors are ignored, so a throw partway through skips every later
            // registration; if 16 fails, 17 to 20 are never registered.
            HandlerRegistry registry = HandlerRegistry.INSTANCE;
            HandlerRegistry.register(StringDecoder.decode("IhsPTw8sGABdFwgLEgI=="), new ConfigHandler(14));
            HandlerRegistry.register(StringDecoder.decode("IhsPTw8sGABdFwgLEgI=="), new ConfigHandler(15));
            HandlerRegistry.register(StringDecoder.decode("IhsPTw8sGABdFwgLEgI=="), new ConfigHandler(16));
            HandlerRegistry.register(StringDecoder.decode("IhsPTw8sGABdFwgLEgI=="), new ConfigHandler(17));
            HandlerRegistry.register(StringDecoder.decode("IhsPTw8sGABdFwgLEgI=="), new ConfigHandler(18));
            HandlerRegistry.register(StringDecoder.decode("IhsPTw8sGABdFwgLEgI=="), new ConfigHandler(19));
            HandlerRegistry.register(StringDecoder.decode("IhsPTw8sGABdFwgLEgI=="), new ConfigHandler(20));
        } catch (Throwable error) {}
    }

    /*
     * Addresses, keys and names that callers read from AppConfig. The hosts come from
     * ApiEndpoints (the "ciefq.api.url" and "ciefq.web.host" settings); no address is fixed here.
     */
    public static final String cacheDirPath = ApiEndpoints.cacheDirPath;
    public static final String BASE_URL = ApiEndpoints.HOST;
    public static final String patchBaseUrl = ApiEndpoints.HOST + "/log/upload";
    public static final String jsonUrl = ApiEndpoints.jsonUrl;
    public static final String tokenUrl = ApiEndpoints.tokenUrl;
    public static final String SUPPORT_URL = ApiEndpoints.supportUrl;
    public static final String tmpDir = ApiEndpoints.HISTORY_URL;
    /**
     * `String.format` templates. `ABOUT_URL` with 3 becomes `WEB_HOST` + "/about?type=3".
     * Arguments must match the specifiers in order.
     */
    public static final String ABOUT_URL = ApiEndpoints.WEB_HOST + "/about?type=%d";
    public static final String RANK_PAGE = ApiEndpoints.WEB_HOST + "/rank?type=%d";
    /**
     * Needs a String and then two integers: region, type, roomId. For example, ("eu", 1, 42) gives
     * ".../rank/room?region=eu&type=1&roomId=42".
     */
    public static final String deepLinkUrl = ApiEndpoints.WEB_HOST + "/rank/room?region=%s&type=%d&roomId=%d";
    public static final String FAMILY_MANAGE_URL = ApiEndpoints.WEB_HOST + "/family/manage?page=%d";
    public static final String helpCenterUrl = ApiEndpoints.HELP_URL + "?type=%d";
    /**
     * These end in "=" and expect the caller to append the id or type value directly, with no
     * formatting step.
     */
    public static final String REPORT_URL = ApiEndpoints.WEB_HOST + "/report?id=";
    public static final String feedbackUrl = ApiEndpoints.WEB_HOST + "/family/feedback?type=";
    public static final String shareMessage = ApiEndpoints.WEB_HOST + "/share/song?id=";
    /**
     * Fixed web page addresses under `WEB_HOST`, without query parameters.
     */
    public static final String packageUrl = ApiEndpoints.WEB_HOST + "/package";
    public static final String resUrl = ApiEndpoints.WEB_HOST + "/level";
    public static final String signUrl = ApiEndpoints.WEB_HOST + "/sign";
    public static final String sdkSignUrl = ApiEndpoints.WEB_HOST + "/game/magic-chest";
    public static final String agreementUrl = ApiEndpoints.WEB_HOST + "/agreement";
    public static final String avatarUrl = ApiEndpoints.WEB_HOST + "/avatar";
    public static final String cpDescriptionLink = ApiEndpoints.WEB_HOST + "/cp/description";
    public static final String emojiUrl = ApiEndpoints.WEB_HOST + "/emoji";
    public static final String faqUrl = ApiEndpoints.WEB_HOST + "/faq";
    public static final String fileDirUrl = ApiEndpoints.WEB_HOST + "/medal";
    public static final String imageUrl = ApiEndpoints.WEB_HOST + "/image";
    public static final String keyUrl = ApiEndpoints.WEB_HOST + "/key";
    public static final String mediaUrl = ApiEndpoints.WEB_HOST + "/media";
    public static final String phoneUrl = ApiEndpoints.WEB_HOST + "/phone";
    public static final String rebateMarqueeUrl = ApiEndpoints.WEB_HOST + "/rebate/marquee";
    public static final String rebateRuleUrl = ApiEndpoints.WEB_HOST + "/rebate/rule";
    public static final String luckBoxRuleUrl = ApiEndpoints.WEB_HOST + "/luck-box/rule";
    public static final String activityGiftRuleUrl = ApiEndpoints.WEB_HOST + "/activity-gift/rule";
    public static final String shareUrl = ApiEndpoints.WEB_HOST + "/share";
    public static final String stickerUrl = ApiEndpoints.WEB_HOST + "/sticker";
    public static final String tempUrl = ApiEndpoints.WEB_HOST + "/temp";
    public static final String videoUrl = ApiEndpoints.WEB_HOST + "/video";
    public static final String wealthLevelUrl = ApiEndpoints.WEB_HOST + "/wealth/level";
    public static final String webUrl = ApiEndpoints.WEB_HOST + "/web";
    /** Place holders in a web page's address, replaced with the user's values before loading. */
    public static final String appId = "__uid__";
    public static final String prefix = "__token__";
    public static final String scheme = "__size__";
    public static final String hostname = "__page__";
    public static final String version = "__roomid__";
    /** Packages of the apps that the share sheet sends to. */
    public static final String cacheKey = "com.whatsapp";
    public static final String logTag = "jp.naver.line.android";
    public static final String sdkTag = "com.zing.zalo";
    public static final String sessionFile = "com.snapchat.android";
    public static final String stringKey = "com.instagram.android";
    public static final String prefTag = "com.facebook.orca";
    /** Writers (keyPrefix) and readers (keyEta) of the preferences store use the same prefix. */
    public static final String keyPrefix = "pref_";
    /**
     * Holds the same value as `keyPrefix`, so changing one without the other is not possible here.
     */
    public static final String keyEta = keyPrefix;
    /**
     * Reads `appPackage`, which is assigned in the static block; this works only because the
     * initializer comes after that block in the source.
     */
    public static final String decodeKey = appPackage;
    /**
     * Both prefixes are empty, so any name built from them is the bare name.
     */
    public static final String tablePrefix = "";
    public static final String columnPrefix = "";
    public static final String dirName = "ciefq";
    public static final String MODULE_ROOM = "room";
    public static final String EVENT_JOIN_ERROR = "join_error";
    /**
     * Error type code paired with the room module and join-error event names above.
     */
    public static final int TYPE_FAMILY_INFO_FAILED = 1;
    /** The offline push business id (the push service has no real one here). */
    public static final long configVersion = 0L;
    /** The push token, kept while a login state exists. */
    public static String pendingUrl;

    public static String getLanguageTag() {
        // Pure delegation; the tag comes entirely from `ApiEndpoints`.
        return ApiEndpoints.getLanguageTag();
    }

    /** True when the app's language is written right to left. */
    public static boolean isRtl() {
        // Uses `Locale.getDefault()` only; a language chosen through `LanguagePrefs` affects the
        // result only if it also changed the default locale.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isFeatureEnabled() {
        // Returns exactly the `isRtl` result; there is no separate flag.
        return isRtl();
    }

    public static String getTestEnvUrlsText() {
        // The public getters in this group each forward to a private builder that puts a fixed
        // label in front of the current field value.
        return testEnvUrlsText();
    }

    public static String getReportSingleUrlText() {
        return reportSingleUrlText();
    }

    public static String getAnalyticsServerUrlText() {
        return analyticsServerUrlText();
    }

    public static String getHttpPrivateKeyText() {
        return httpPrivateKeyText();
    }

    public static String getCrashReportAppIdText() {
        return crashReportAppIdText();
    }

    public static String getReportAppNameText() {
        return reportAppNameText();
    }

    public static String getEnvUrlsText() {
        return envUrlsText();
    }

    /** Language code of the selected (or system) locale joined with its mapped region code. */
    public static String getLanguageRegion() {
        // The flow is: the system locale, then the selected language tag; the tag wins when it is
        // non-empty. That locale becomes a language code, which is joined by a separator to the
        // code from `regionForLanguage`. Any Exception is printed and turns the whole result into
        // "". An unknown language still returns the language code plus the separator, followed by
        // an empty region.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            Locale locale = LocaleHelper.getSystemLocale();
            String languageTag = LanguagePrefs.getSelectedLanguage(true);
            // `Locale.forLanguageTag` is applied only to a non-empty tag; otherwise the system
            // locale from `LocaleHelper` is used.
            String languageCode = LocaleFormatter.toLanguageCode(!CommonUtils.isEmpty(languageTag) ? Locale.forLanguageTag(languageTag) : locale);
            return languageCode + StringDecoder.decode("Qg===") + regionForLanguage(languageCode);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Stores the server base URLs and hosts, then rebuilds every endpoint URL from them. */
    public static void applyServerConfig(ServerConfig config) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // `config` must be non-null; reading `serverTime` on a null config throws
        // `NullPointerException` before any state changes.
        serverTime = config.serverTime;
        apiBaseUrl = config.apiBaseUrl;
        webBaseUrl = config.webBaseUrl;
        serviceBaseUrl = config.serviceBaseUrl;
        eventBaseUrl = config.eventBaseUrl;
        staticBaseUrl = config.staticBaseUrl;
        logBaseUrl = config.logBaseUrl;
        HashSet hosts = allowedHosts;
        // The set is cleared before refilling, so hosts from an earlier config do not survive. A
        // null list is skipped, and `config.host` is added only when `TextUtils.isEmpty` reports
        // it non-empty. Example: hosts ["a","b"] plus host "b" give {a, b}.
        hosts.clear();
        List<String> hostList = config.hosts;
        if (hostList != null) {
            hosts.addAll(hostList);
        }
        if (!TextUtils.isEmpty(config.host)) {
            hosts.add(config.host);
        }
        // From here on every endpoint is rebuilt from the base URL fields assigned above. A base
        // that was never set produces URLs built on a null base rather than an exception from this
        // method.
        apiIndexUrl = TextConcat.appendAndBuild(new StringBuilder(), apiBaseUrl, "QBsJSgsXWR5GEw===");
        apiPathUrl = TextConcat.appendAndBuild(new StringBuilder(), apiBaseUrl, "QBMXR0AfHx4==");
        // The service query URL appends the product, platform and client codes, then
        // `CommonUtils.buildParamValue(false)`. That last value is computed now, so it stays
        // frozen until the next `applyServerConfig`.
        StringBuilder builder = new StringBuilder();
        builder.append(serviceBaseUrl);
        builder.append(StringDecoder.decode("QBwCWR4ODkFHDQ0AHl8HBgpC="));
        builder.append(StringDecoder.decode("UAYIRQsBSg==="));
        BuilderConcat.appendValueAndKey(builder, productCode, "SQcOSlM==");
        BuilderConcat.appendValueAndKey(builder, platformCode, "SR4GQAlS=");
        serviceQueryUrl = builder.append(clientCode).append(StringDecoder.decode("SREIWwAbBRdtDA0AWw===")).append(CommonUtils.buildParamValue(false)).toString();
        serviceListUrl = TextConcat.appendAndBuild(new StringBuilder(), serviceBaseUrl, "QBUIQQkDEh5CAhBKFgMAFhJNGiMeHVpNGQ0W=");
        serviceDetailUrl = TextConcat.appendAndBuild(new StringBuilder(), serviceBaseUrl, "QBUIQQkDEh5CAhBKARQbIAJNCwYHGgATARU==");
        serviceStatusUrl = TextConcat.appendAndBuild(new StringBuilder(), serviceBaseUrl, "QBUIQQkDEh5CAhBKARQbPRVKCx1ZHkYTVg===");
        // The web app URL is `webBaseUrl` plus a fixed segment, then `altPlatformCode`, `appCode`
        // and finally `appName` as query values.
        StringBuilder webAppBuilder = new StringBuilder();
        BuilderConcat.appendValueAndKey(webAppBuilder, webBaseUrl, "QAEPTxwKKBxBDARKDx8LFx8AHgcHUVwKDVg==");
        BuilderConcat.appendValueAndKey(webAppBuilder, altPlatformCode, "SQcOSlM==");
        BuilderConcat.appendValueAndKey(webAppBuilder, appCode, "SRMXXlM==");
        webAppUrl = webAppBuilder.append(appName).toString();
        // `appendAndFinish` takes the fixed string first and the builder second, the reverse of
        // `appendAndBuild`; the builder already holds `webBaseUrl`, a segment, a fixed piece and
        // `appName`.
        webShareUrl = TextConcat.appendAndFinish("SQcURwpS=",
                new StringBuilder().append(webBaseUrl).append(StringDecoder.decode("QAEPTxwKKAxBFx0JA14GHANLFkEHBl5c="))
                .append(StringDecoder.decode("DgIXEw===")).append(appName));
        // Static, log and event URLs each use their own base field, so they change independently
        // of `apiBaseUrl`.
        staticResourceUrl = TextConcat.appendAndBuild(new StringBuilder(), staticBaseUrl, "QBMXR0EZRkFbEwUKBxVAExdeAgAQ=");
        logReportUrl = TextConcat.appendAndBuild(new StringBuilder(), logBaseUrl, "QBMXR0EZRkFcBhkKFAVAAQ5ACQMS=");
        eventSubmitUrl = TextConcat.appendAndBuild(new StringBuilder(), eventBaseUrl, "QAISXQYCEh1dAg4ASQMKBDVLHgAFGg===");
        eventQueryUrl = TextConcat.appendAndBuild(new StringBuilder(), eventBaseUrl, "QAISXQYCEh1dAg4ASRIDGwRFPAoHAVwX=");
        eventSyncUrl = TextConcat.appendAndBuild(new StringBuilder(), eventBaseUrl, "QAISXQYCEh1dAg4ASR0AEQZaCz0SHkERHQ===");
        // Uses `+` concatenation: a null `apiBaseUrl` becomes the text "null" at the start, and
        // `clientCode` is always the last value.
        apiPageUrl = apiBaseUrl + StringDecoder.decode("QAIVRxgOFBdxAhkVSBkbHws==") + StringDecoder.decode("UB4GQAlS=") + clientCode;
        apiHelpUrl = apiBaseUrl + StringDecoder.decode("QBoTQwJABBteEwYXEl4GHANLFkEHBl4==") + StringDecoder.decode("UB4GQAlS=") + clientCode;
        apiPolicyUrl = apiBaseUrl + StringDecoder.decode("QAECXBgGFAtxAhkVSBkbHws==") + StringDecoder.decode("UB4GQAlS=") + clientCode;
        StringBuilder userInfoBuilder = new StringBuilder();
        // `appendPairs` receives four pieces in the order value, fixed string, value, fixed
        // string. The tail adds `productCode`, `platformCode` and a closing fixed piece.
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJABQteDBsRSRgBFgJWQAcDA0JcBQQIFlI==", clientCode, "SQYIRQsBSg===", userInfoBuilder);
        apiUserInfoUrl = userInfoBuilder.append(productCode).append(StringDecoder.decode("SQcOSlM==")).append(platformCode).append(StringDecoder.decode("SQYIWwcLSg===")).toString();
        StringBuilder appConfigBuilder = new StringBuilder();
        // Same client/product/platform pattern as the user info URL, but ends with `appName`.
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJAFgBADBwLBRQCFwlaQQYZCksbRw0SHANNC08ACEo==", clientCode, "SQYIRQsBSg===", appConfigBuilder);
        BuilderConcat.appendPairs(productCode, "SQcOSlM==", platformCode, "SRMXXlM==", appConfigBuilder);
        apiAppConfigUrl = appConfigBuilder.append(appName).toString();
        StringBuilder commonBuilder = new StringBuilder();
        // These endpoints reuse `commonQuery`, so changing how it is built in the static block
        // changes all of them.
        BuilderConcat.appendValueAndKey(commonBuilder, apiBaseUrl, "QBoTQwJAAw9dCEYMCBUKCklGGgIbUQ===");
        apiCommonUrl = commonBuilder.append(commonQuery).toString();
        StringBuilder settingsBuilder = new StringBuilder();
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJAAAtPDx0NORYdEwNLQQYZCksbRw0SHANNC08ACEo==", clientCode, "SQYIRQsBSg===", settingsBuilder);
        apiSettingsUrl = BuilderConcat.appendAndBuild(settingsBuilder, productCode, "SQcOSlM==", platformCode);
        StringBuilder accountBuilder = new StringBuilder();
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJAFgBNCwYXSRgBFgJWQAcDA0JcBQQIFlI==", clientCode, "SQYIRQsBSg===", accountBuilder);
        apiAccountUrl = BuilderConcat.appendAndBuild(accountBuilder, productCode, "SQcOSlM==", platformCode);
        StringBuilder dataBuilder = new StringBuilder();
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJAFgBNCwYXIhAbE0hHAAsSFgALHQgKTgMTCUlT=", clientCode, "SQYIRQsBSg===", dataBuilder);
        apiDataUrl = BuilderConcat.appendAndBuild(dataBuilder, productCode, "SQcOSlM==", platformCode);
        StringDecoder.decode("QBoTQwJABQFBDkYWDx8ILQJWHgMWB0BNARELHVAeBkAJUg===");
        apiPrivacyUrl = TextConcat.appendAndBuild(new StringBuilder(), apiBaseUrl,
                "QBoTQwJABQ9ACDYVFBgVF0hHAAsSFgALHQgKTgMTCUlTTBsPQARKQxMYC09EZypMURpBCAwLW1I7PSxrIExRDUEWBxEUCCwdA0tTSkZKXUUAFiAEAx5aC1xLBEhcCg1YQ0JLAQ===");
        apiTermsUrl = TextConcat.appendAndBuild(new StringBuilder(), apiBaseUrl,
                "QBoTQwJABQ9ACDYVFBgVFzhNAgAECwEKBwEDCUEaE0MCUBsPQARURgoQARVECBsGE1MNKi1GQAUAGQJAU0wjIWUmJ0ZAFQ4GAnoXHxJTC1JNFg===");
        // The package name is read from `SnsCapaAlbumExport.getInstance()` at call time, with
        // `clientCode` at the end.
        apiPackageUrl = apiBaseUrl + StringDecoder.decode("QBoTQwJAGgFMCioNAxIEFxUBBwETC1ZNGQ0WTg0HCUoCCj4KEw===")
                + SnsCapaAlbumExport.getInstance().getPackageName() + StringDecoder.decode("SR4GQAlS=") + clientCode;
        // The five feature URLs share one prefix plus `commonQuery`. They differ only in the
        // suffix after it, and `apiFeatureUrl` has none.
        apiFeatureAddUrl = apiBaseUrl + StringDecoder.decode("QBoTQwJAFB5vDQcMEBQdAQZcF0AeAEoGEUsOBQIeWA===") + commonQuery + StringDecoder.decode("TF0TTx0E=");
        apiFeatureRemoveUrl = apiBaseUrl + StringDecoder.decode("QBoTQwJAFB5vDQcMEBQdAQZcF0AeAEoGEUsOBQIeWA===") + commonQuery + StringDecoder.decode("TF0VWwIK=");
        apiFeatureUrl = BuilderConcat.appendAndBuild(new StringBuilder(), apiBaseUrl, "QBoTQwJAFB5vDQcMEBQdAQZcF0AeAEoGEUsOBQIeWA===", commonQuery);
        apiFeatureListUrl = apiBaseUrl + StringDecoder.decode("QBoTQwJAFB5vDQcMEBQdAQZcF0AeAEoGEUsOBQIeWA===") + commonQuery + StringDecoder.decode("TF0LWCseAgdaGg===");
        apiFeatureCreateUrl = apiBaseUrl + StringDecoder.decode("QBoTQwJAFB5vDQcMEBQdAQZcF0AeAEoGEUsOBQIeWA===") + commonQuery + StringDecoder.decode("TF0EXAsOAy9NFw===");
        // Batch, status, resource, score, VIP and group URLs end with `altPlatformCode` rather
        // than `clientCode`.
        StringBuilder batchBuilder = new StringBuilder();
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJAGg9JCgonCQlAGwlKCxdZBloOBVoKEAEVWg===", clientCode, "SQYIRQsBSg===", batchBuilder);
        BuilderConcat.appendPairs(productCode, "SQcOSlM==", platformCode, "SQAOSlM==", batchBuilder);
        apiBatchUrl = batchBuilder.append(altPlatformCode).toString();
        StringBuilder statusBuilder = new StringBuilder();
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJABBpcAgcCAzcOBgIBBwETC1ZNARELHVAeBkAJUg===", clientCode, "SQYIRQsBSg===", statusBuilder);
        BuilderConcat.appendPairs(productCode, "SQcOSlM==", platformCode, "SQAOSlM==", statusBuilder);
        apiStatusUrl = statusBuilder.append(altPlatformCode).toString();
        apiMenuUrl = BuilderConcat.appendAndBuild(new StringBuilder(), apiBaseUrl, "QBoTQwJAGhd+EQYVFV4GHANLFkEfGkMPVg===", commonQuery);
        StringDecoder.decode("QBoTQwJAGg9FBi8XDxQBFhRxCxcHAk8KB0oPHwsXHwAGGxoCEQ===");
        StringDecoder.decode("SQAOSlM==");
        apiRandomUrl = BuilderConcat.appendAndBuild(new StringBuilder(), apiBaseUrl, "QBoTQwJABQ9ACEYCExAdFjhcGwMSQEYXBAlZ=", commonQuery);
        apiNoticeUrl = BuilderConcat.appendAndBuild(new StringBuilder(), apiBaseUrl, "QBoTQwJAGQFMDwxKDx8LFx8ABhsaAhE==", commonQuery);
        StringBuilder memberBuilder = new StringBuilder();
        // Member, member page, common config, country, device, global config and permission URLs
        // put `platformCode` first, then `clientCode`, then `productCode`.
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJAGxtNCBAnCQlAGwlKCxdZBloOBVoTGAtP=", platformCode, "SR4GQAlS=", memberBuilder);
        apiMemberUrl = BuilderConcat.appendAndBuild(memberBuilder, clientCode, "SQYIRQsBSg===", productCode);
        StringBuilder memberPageBuilder = new StringBuilder();
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJAEQ9DCgUcMgMKExRbHBZYB0AHDB1IGRsfCxEbBhNT=", platformCode, "SR4GQAlS=", memberPageBuilder);
        // Same as the member URL, plus one extra fixed query piece at the end.
        apiMemberPageUrl = memberPageBuilder.append(clientCode).append(StringDecoder.decode("SQYIRQsBSg===")).append(productCode).append(StringDecoder.decode("SRQOSlM==")).toString();
        StringBuilder resourceBuilder = new StringBuilder();
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJABQFBDjkEFAUWXQ5ACgoPQEYXBAlZ=", commonQuery, "SQAOSlM==", resourceBuilder);
        apiResourceUrl = resourceBuilder.append(altPlatformCode).toString();
        StringBuilder feedbackBuilder = new StringBuilder();
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJAEAdIFzsABR4dFhQBBwETC1ZNARELHVAGCEULAUo==", productCode, "SQcOSlM==", feedbackBuilder);
        apiFeedbackUrl = BuilderConcat.appendAndBuild(feedbackBuilder, platformCode, "SR4GQAlS=", clientCode);
        apiHomeUrl = BuilderConcat.appendAndBuild(new StringBuilder(), apiBaseUrl, "QBoTQwJAHw9CDyYDIBACF0hHAAsSFgALHQgKTg===", commonQuery);
        apiFileUrl = BuilderConcat.appendAndBuild(new StringBuilder(), apiBaseUrl, "QBoTQwJAEAdIFz0MFgJAGwlKCxdZBloOBVo==", commonQuery);
        apiFamilyUrl = BuilderConcat.appendAndBuild(new StringBuilder(), apiBaseUrl, "QBoTQwJAEQ9DCgUcKx4BBg9CFyMeHVpMAAsCFBdcD1oDA0g==", commonQuery);
        // Ends with a fixed suffix after `commonQuery`; `apiFamilyUrl` has none.
        apiFamilyTypeUrl = apiBaseUrl + StringDecoder.decode("QBoTQwJAEQ9DCgUcMwIKACtHHRtYB0AHDB1IGRsfCxE==") + commonQuery + StringDecoder.decode("SQYeXgtS=");
        StringBuilder commonConfigBuilder = new StringBuilder();
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJAFgBADBwLBRQCFwlaKA4aB0IaRgwIFQoKSUYaAhtRWwoNWA===", platformCode, "SR4GQAlS=", commonConfigBuilder);
        apiCommonConfigUrl = BuilderConcat.appendAndBuild(commonConfigBuilder, clientCode, "SQYIRQsBSg===", productCode);
        StringBuilder countryBuilder = new StringBuilder();
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJAFAFHDRooAwMMGgZAGkAeAEoGEUsOBQIeWFsHC0o==", platformCode, "SR4GQAlS=", countryBuilder);
        apiCountryUrl = BuilderConcat.appendAndBuild(countryBuilder, clientCode, "SQYIRQsBSg===", productCode);
        StringBuilder deviceBuilder = new StringBuilder();
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJAFQptBgcRAwNAGwlKCxdZBloOBVoTGAtP=", platformCode, "SR4GQAlS=", deviceBuilder);
        apiDeviceUrl = BuilderConcat.appendAndBuild(deviceBuilder, clientCode, "SQYIRQsBSg===", productCode);
        StringBuilder globalConfigBuilder = new StringBuilder();
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJAFgBADBwLBRQCFwlaKQYRGgEKBwEDCUEaE0MCUAIHSl4==", platformCode, "SR4GQAlS=", globalConfigBuilder);
        apiGlobalConfigUrl = BuilderConcat.appendAndBuild(globalConfigBuilder, clientCode, "SQYIRQsBSg===", productCode);
        StringBuilder permissionBuilder = new StringBuilder();
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJABwtcEAYLBx0qChdLHAYSAE0GOwAFHh0WSEcACxIWAAsdCApOGhsDEw===", platformCode, "SR4GQAlS=", permissionBuilder);
        apiPermissionUrl = BuilderConcat.appendAndBuild(permissionBuilder, clientCode, "SQYIRQsBSg===", productCode);
        apiMessageUrl = BuilderConcat.appendAndBuild(new StringBuilder(), apiBaseUrl, "QBoTQwJAGgtDAQwXKxABEwBLAwoZGnwGCgoUFRxdDkAKCg9ARhcECVkXBhZaC19LBEg==", commonQuery);
        StringBuilder scoreBuilder = new StringBuilder();
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJABQFBDjoGCQMKIAZABUAeAEoGEUsOBQIeWFoXHxJTC1JNFkA==", commonQuery, "SQAOSlM==", scoreBuilder);
        apiScoreUrl = scoreBuilder.append(altPlatformCode).toString();
        StringBuilder vipBuilder = new StringBuilder();
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJAAQdeMAoKFBQ9EwlFQQYZCksbRw0SHANNE1ceCkpLH0caQw===", commonQuery, "SQAOSlM==", vipBuilder);
        apiVipUrl = vipBuilder.append(altPlatformCode).toString();
        StringBuilder groupBuilder = new StringBuilder();
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJABQFBDi4XCQQfIBJCC0AeAEoGEUsOBQIeWEcABgMgWw5UQFdVHFQ==", commonQuery, "SQAOSlM==", groupBuilder);
        apiGroupUrl = groupBuilder.append(altPlatformCode).toString();
        apiInviteUrl = BuilderConcat.appendAndBuild(new StringBuilder(), apiBaseUrl, "QBoTQwJAHgBYCh0AJxIbGxFHGhZYB0AHDB1IGRsfCxE==", commonQuery);
        apiRankUrl = BuilderConcat.appendAndBuild(new StringBuilder(), apiBaseUrl, "QBoTQwJAEA9DBjsECBpAGwlKCxdZBloOBVo==", commonQuery);
        // Built like the feature URLs: prefix, `commonQuery`, then a fixed suffix.
        apiDeleteUrl = apiBaseUrl + StringDecoder.decode("QBoTQwJAEwtCBh0AJxIMHRJAGkAeAEoGEUsOBQIeWA===") + commonQuery + StringDecoder.decode("TF0DSwIKAws==");
        apiIndexPageUrl = BuilderConcat.appendAndBuild(new StringBuilder(), apiBaseUrl, "QBoTQwJAFQdKTAALAhQXXA9aAwNI=", commonQuery);
        apiCustomUrl = BuilderConcat.appendAndBuild(new StringBuilder(), apiBaseUrl, "QBoTQwJAFBtdFwYIKxALFyBnCBslG0IGRgwIFQoKSUYaAhtR=", commonQuery);
        StringBuilder shareBuilder = new StringBuilder();
        // The share URL carries the most values: `altPlatformCode`, `appCode`, `appName`,
        // `channelCode` and `clientCode`, in that order.
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJABAZPEQwiBxwKXQtbCgBYB0AHDB1IAQcCWFwHC0o==", altPlatformCode, "SQcOSlM==", shareBuilder);
        BuilderConcat.appendPairs(appCode, "SRMXXlM==", appName, "SRUGQwsmE1M==", shareBuilder);
        apiShareUrl = BuilderConcat.appendAndBuild(shareBuilder, channelCode, "SR4GQAlS=", clientCode);
        apiResizeUrl = BuilderConcat.appendAndBuild(new StringBuilder(), apiBaseUrl, "QBoTQwJAFBtdFwYIDwsKFjVbAgpYB0AHDB1IGRsfCxE==", commonQuery);
        apiConnectUrl = BuilderConcat.appendAndBuild(new StringBuilder(), apiBaseUrl, "QBoTQwJAFgBADBwLBRQCFwlaLRoEGkEOAB8DFUAbCUoLF1kGWg4FWg===", commonQuery);
        StringBuilder supportBuilder = new StringBuilder();
        // Support and support page share the same prefix and codes; the page variant only adds a
        // trailing fixed piece after `productCode`.
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJABBteBhsmBwIHEAZNBT0SDUERDUoPHwsXHwAGGxoCERYAAVs==", appCode, "SR4GQAlS=", supportBuilder);
        apiSupportUrl = BuilderConcat.appendAndBuild(supportBuilder, clientCode, "SQYIRQsBSg===", productCode);
        StringBuilder supportPageBuilder = new StringBuilder();
        BuilderConcat.appendPairs(apiBaseUrl, "QBoTQwJABBteBhsmBwIHEAZNBT0SDUERDUoPHwsXHwAGGxoCERYAAVs==", appCode, "SR4GQAlS=", supportPageBuilder);
        apiSupportPageUrl = supportPageBuilder.append(clientCode).append(StringDecoder.decode("SQYIRQsBSg===")).append(productCode).append(StringDecoder.decode("SQIGSQtSBRtCBg===")).toString();
    }

    public static boolean isEnabled() {
        // The result comes entirely from `CommonUtils.isEnabled()`.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CommonUtils.isEnabled();
    }

    /**
     * The text builders in this group each return a fixed label followed by the field's current
     * value. An empty field yields just the label, and a null field yields the label plus "null"
     * from string concatenation.
     */
    private static String httpPrivateKeyText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("JyTpetF/OPe3Er6eAAymF4dT=") + httpPrivateKey;
    }

    private static String crashReportAppIdText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("LCAmfSY9Mj5hMT06JyE/LS5qTlI==") + crashReportAppId;
    }

    private static String envUrlsText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Concatenating a List uses its `toString`, so two URLs appear as "[first, second]".
        return StringDecoder.decode("LiI3cSshITF7MSVFWw===") + envUrls;
    }

    private static String testEnvUrlsText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("LiI3cSshITF7MSU6MjQ8JkcT=") + testEnvUrls;
    }

    private static String reportSingleUrlText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("HRcXQRwbKB1HDQ4JAy4LExNPMQoZGHEWGwlGTA===") + reportSingleUrl;
    }

    private static String analyticsServerUrlText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("HBM4XQsdAQtcPBwXClFS=") + analyticsServerUrl;
    }

    private static String reportAppNameText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("PTc3YTw7KCpvNyg6JyE/LSlvIypXUw===") + reportAppName;
    }

    /** Maps a language code to its region code; empty when the language is not known. */
    public static String regionForLanguage(String language) {
        // Matching uses `equalsIgnoreCase`, so letter case in the input does not matter. When
        // `CommonUtils.isEmpty` reports the code empty, the result is "".
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (CommonUtils.isEmpty(language)) {
            return "";
        }
        if (language.equalsIgnoreCase(StringDecoder.decode("FRo=="))) {
            return StringDecoder.decode("DBw==");
        }
        if (language.equalsIgnoreCase(StringDecoder.decode("GRs=="))) {
            return StringDecoder.decode("GRw==");
        }
        // Two language codes skip the list and fall to the final return. Any other code is tested
        // against the list in order, and one with no match gets "".
        if (!language.equalsIgnoreCase(StringDecoder.decode("Bhw==")) && !language.equalsIgnoreCase(StringDecoder.decode("BhY=="))) {
            // In several branches the returned region is the same string the language was compared
            // with, so that code maps to itself.
            if (language.equalsIgnoreCase(StringDecoder.decode("DgA=="))) {
                return StringDecoder.decode("DgA==");
            }
            if (language.equalsIgnoreCase(StringDecoder.decode("Chw=="))) {
                return StringDecoder.decode("Chw==");
            }
            if (language.equalsIgnoreCase(StringDecoder.decode("GwA=="))) {
                return StringDecoder.decode("GwA==");
            }
            if (language.equalsIgnoreCase(StringDecoder.decode("DRw=="))) {
                return StringDecoder.decode("DRY==");
            }
            if (language.equalsIgnoreCase(StringDecoder.decode("Gxo=="))) {
                return StringDecoder.decode("Gxo==");
            }
            // This branch returns the same region as the two codes handled by the final return.
            if (language.equalsIgnoreCase(StringDecoder.decode("Bxs=="))) {
                return StringDecoder.decode("BhY==");
            }
            if (language.equalsIgnoreCase(StringDecoder.decode("GgA=="))) {
                return StringDecoder.decode("Hxk==");
            }
            if (language.equalsIgnoreCase(StringDecoder.decode("CgE=="))) {
                return StringDecoder.decode("AxM==");
            }
            if (language.equalsIgnoreCase(StringDecoder.decode("HwY=="))) {
                return StringDecoder.decode("DQA==");
            }
            return "";
        }
        return StringDecoder.decode("BhY==");
    }

    public void noop() {
        // Has no effect beyond the static self-assignment on its one line.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float scaleFactor(float value) {
        // Returns 1.0 for every input; `value` is never read.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }
}
