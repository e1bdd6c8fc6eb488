/*
 * Builds the parameter maps for server requests. Each method starts from a base map, made either
 * by ApiParams.buildParams from a decoded name or by MapFactory.buildParams from a plain name. It
 * then puts its arguments under fixed keys, mostly boxing ints to Integer, and hands the map to
 * the caller. The methods share no state. The static ones are called on the class, and the
 * instance ones through INSTANCE, since the private constructor allows no other object. Several
 * key literals recur across methods.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class RequestParams {
    /**
     * The only instance, and the way to reach the non-static builders from countRequest down to
     * orderRequest.
     */
    public static final RequestParams INSTANCE = new RequestParams();

    private RequestParams() {
    }

    /**
     * Fails fast through Kotlin's null check if uids is null, before any map is built; userId is
     * stored boxed as an Integer.
     */
    public static final HashMap<String, Object> uidsRequest(int userId, String uids) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(uids, "uids");
        // The encoded literal is decoded on every call, and the result is passed to
        // ApiParams.buildParams, which supplies the starting map.
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBEAZaDQcwC1o2GgAUOAEUCA==="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(userId));
        apply.put(StringDecoder.decode("GhsDXQ==="), uids);
        // Throws if the base map came back null, so a caller either gets a non-null map or an
        // exception, never null.
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    /** A topic's details (TopicDetailResponse). */
    public static final HashMap<String, Object> buildParams(int topicId) {
        // Unlike most builders here, the name is plain text passed to MapFactory, and put
        // autoboxes topicId to Integer.
        HashMap<String, Object> params = MapFactory.buildParams("getTopicDetail");
        params.put("topicId", topicId);
        return params;
    }

    /**
     * Holds a single entry under the same first key literal that uidsRequest uses for userId.
     */
    public static final HashMap<String, Object> idRequest(int userId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBGgJPHBsVC08X="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(userId));
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    /**
     * Puts five entries; seqId has a key of its own, while the other four keys are literals that
     * pageRequest and limitRequest also use.
     */
    public static final HashMap<String, Object> rangeRequest(int userId, int uid, int seqId, int count, int limit) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBGAhHACIeDQ==="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(userId));
        apply.put(StringDecoder.decode("Hx0U="), Integer.valueOf(uid));
        apply.put(StringDecoder.decode("BhwRRxoK="), Integer.valueOf(seqId));
        apply.put(StringDecoder.decode("AhsEehcfEg==="), Integer.valueOf(count));
        apply.put(StringDecoder.decode("Gx0SRwo=="), Integer.valueOf(limit));
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    public static final HashMap<String, Object> textRequest(int chatType, String text) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBGAhHAD0YAUM=="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(chatType));
        String decode = StringDecoder.decode("HxMUXRkL=");
        // A null text is sent as an empty string, so this key is present in every map this method
        // returns.
        if (text == null) {
            text = "";
        }
        apply.put(decode, text);
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    /**
     * The values land under rangeRequest's key literals: x under userId's, y under uid's, z under
     * count's and count under limit's. For example, pageRequest(1, 2, 3, 20) puts 3 where
     * rangeRequest puts count and 20 where it puts limit.
     */
    public static final HashMap<String, Object> pageRequest(int x, int y, int z, int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBAxJHGiIeDQ==="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(x));
        apply.put(StringDecoder.decode("Hx0U="), Integer.valueOf(y));
        apply.put(StringDecoder.decode("AhsEehcfEg==="), Integer.valueOf(z));
        apply.put(StringDecoder.decode("Gx0SRwo=="), Integer.valueOf(count));
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    public static final HashMap<String, Object> noteRequest(int uid, int type, int rid, String note) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBAQJaLQcWHEMgBgsAGAg=="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(uid));
        // rid is put before type, but HashMap keeps no insertion order, so the order of the puts
        // does not change the resulting map.
        apply.put(StringDecoder.decode("DB4CTxw=="), Integer.valueOf(rid));
        apply.put(StringDecoder.decode("HBoIWQ==="), Integer.valueOf(type));
        // Unlike textRequest, a null note leaves its key out of the map instead of sending an
        // empty string.
        if (note != null) {
            apply.put(StringDecoder.decode("DAcVXAsBFBc=="), note);
        }
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    /**
     * An instance method that returns Map rather than HashMap; callers reach it through INSTANCE.
     */
    public final Map<String, Object> countRequest(int data, int limit, int option) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBEAtBDQQWCks=="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(data));
        apply.put(StringDecoder.decode("Gx0SRwo=="), Integer.valueOf(limit));
        // The short option key literal is shared with sizeRequest, sortRequest and filterRequest.
        apply.put(StringDecoder.decode("AAI=="), Integer.valueOf(option));
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    /**
     * A single-entry request, like typeRequest, modeRequest, levelRequest, groupRequest and
     * roomRequest, each with its own decoded name.
     */
    public final Map<String, Object> statusRequest(int data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBEQZADQobLU8PBSMHHxw=="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(data));
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    /**
     * Takes the same four keys as sortRequest and differs only in the decoded name passed to
     * ApiParams.
     */
    public final Map<String, Object> sizeRequest(int data, int uid, int option, int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBFg5dDw0bC2MKCg==="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(data));
        apply.put(StringDecoder.decode("Hx0U="), Integer.valueOf(uid));
        apply.put(StringDecoder.decode("AAI=="), Integer.valueOf(option));
        apply.put(StringDecoder.decode("AhsEehcfEg==="), Integer.valueOf(count));
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    public final Map<String, Object> typeRequest(int data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBFQJaKhYZD0MKCi4DCA==="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(data));
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    /**
     * Uses the same four key literals as pageRequest, here filled with data, uid, count and limit
     * in that order.
     */
    public final Map<String, Object> limitRequest(int data, int limit, int uid, int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBGwlYBxsSJEEKBygPEg==="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(data));
        apply.put(StringDecoder.decode("Hx0U="), Integer.valueOf(uid));
        apply.put(StringDecoder.decode("AhsEehcfEg==="), Integer.valueOf(count));
        apply.put(StringDecoder.decode("Gx0SRwo=="), Integer.valueOf(limit));
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    /**
     * time is the only long argument and is boxed as a Long, unlike the Integer entries beside it;
     * score shares its key literal with scoreRequest.
     */
    public final Map<String, Object> timeRequest(int data, int limit, long time, int score) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBGQ5NBToEC1w=="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(data));
        apply.put(StringDecoder.decode("Gx0SRwo=="), Integer.valueOf(limit));
        apply.put(StringDecoder.decode("GwsXSw==="), Integer.valueOf(score));
        apply.put(StringDecoder.decode("GxsKSw==="), Long.valueOf(time));
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    public final Map<String, Object> sortRequest(int data, int uid, int option, int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBHghNBSIeDQ==="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(data));
        apply.put(StringDecoder.decode("Hx0U="), Integer.valueOf(uid));
        apply.put(StringDecoder.decode("AAI=="), Integer.valueOf(option));
        apply.put(StringDecoder.decode("AhsEehcfEg==="), Integer.valueOf(count));
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    /**
     * Uses the same three keys as countRequest; putting them in another order gives an equal map.
     */
    public final Map<String, Object> filterRequest(int data, int limit, int option) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBHxJaCw==="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(data));
        apply.put(StringDecoder.decode("AAI=="), Integer.valueOf(option));
        apply.put(StringDecoder.decode("Gx0SRwo=="), Integer.valueOf(limit));
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    public final Map<String, Object> modeRequest(int data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBHAhaBwkOO14HCBEDJCYcAUE=="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(data));
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    /**
     * uids must be non-null or the Kotlin check throws, while key and captcha may be null. Seven
     * entries are always present, and the rest depend on the guards below.
     */
    public final Map<String, Object> fullRequest(int uid, String uids, int roomId, int type, int pageNo, int pageSize, int startRowId, int endRowId, String key, String captcha, int sign, int time) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(uids, "uids");
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBAQJACigeCFo=="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(uid));
        apply.put(StringDecoder.decode("GhsDXQ==="), uids);
        apply.put(StringDecoder.decode("CBsD="), Integer.valueOf(roomId));
        apply.put(StringDecoder.decode("HB0SXA0K="), Integer.valueOf(type));
        apply.put(StringDecoder.decode("AQcK="), Integer.valueOf(pageNo));
        apply.put(StringDecoder.decode("BgEmQgIiHg0=="), Integer.valueOf(sign));
        apply.put(StringDecoder.decode("AhcVSQswGRtD="), Integer.valueOf(time));
        // A pageSize of zero or less leaves its key out entirely.
        if (pageSize > 0) {
            apply.put(StringDecoder.decode("DRsD="), Integer.valueOf(pageSize));
        }
        // Both row bounds are added together, gated only on startRowId. For example, startRowId 5
        // with endRowId 0 sends both 5 and 0, while startRowId 0 sends neither, whatever endRowId
        // is.
        if (startRowId > 0) {
            apply.put(StringDecoder.decode("AwcERRcwFQFW="), Integer.valueOf(startRowId));
            apply.put(StringDecoder.decode("DR0fcRoWBws=="), Integer.valueOf(endRowId));
        }
        // key also gates captcha: with a non-null key both entries are put, even when captcha is
        // null, and with a null key neither is.
        if (key != null) {
            apply.put(StringDecoder.decode("CwAGWTwOAwdB="), captcha);
            apply.put(StringDecoder.decode("CwAGWTY2="), key);
        }
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    public final Map<String, Object> levelRequest(int data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBAQJACiMCDUUaJxAL="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(data));
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    public final Map<String, Object> scoreRequest(int data, int score) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBAQJaOgoPGm0MBwMPFg==="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(data));
        apply.put(StringDecoder.decode("GwsXSw==="), Integer.valueOf(score));
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    public final Map<String, Object> groupRequest(int data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBARNPHBs0D0IPLwQIAg==="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(data));
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    /**
     * groupRed and groupBlue are required, and the Kotlin checks throw on null before the base map
     * is built.
     */
    public final Map<String, Object> teamRequest(int data, int amount, String groupRed, String groupBlue, String extra) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(groupRed, "groupRed");
        Intrinsics.checkNotNullParameter(groupBlue, "groupBlue");
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBARNPHBsjB0MKBwI2OigACFse="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(data));
        apply.put(StringDecoder.decode("GxsKSx0=="), Integer.valueOf(amount));
        apply.put(StringDecoder.decode("CAAIWx49Ego=="), groupRed);
        apply.put(StringDecoder.decode("CAAIWx4tGxtL="), groupBlue);
        String decode = StringDecoder.decode("DB0JWgsBAw===");
        // A null extra becomes an empty string, as text does in textRequest, so this key is always
        // present.
        if (extra == null) {
            extra = "";
        }
        apply.put(decode, extra);
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    public final Map<String, Object> roomRequest(int data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBARNBHjseA0cNDjUtNh0dEl4=="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(data));
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    /**
     * Reuses the userId, uid and count key literals from rangeRequest, with no limit entry.
     */
    public final Map<String, Object> orderRequest(int data, int uid, int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> apply = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkFhhBARBHGgwfI0cA="));
        apply.put(StringDecoder.decode("HRsD="), Integer.valueOf(data));
        apply.put(StringDecoder.decode("Hx0U="), Integer.valueOf(uid));
        apply.put(StringDecoder.decode("AhsEehcfEg==="), Integer.valueOf(count));
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }

    /** The user's noble birthday state. */
    /** One page of the room themes of a type (CardLoadViewModel); the method is named after its purpose. */
    public static HashMap<String, Object> of(int page, int type) {
        // Both page and type are autoboxed to Integer by put.
        HashMap<String, Object> params = MapFactory.buildParams("getThemeList");
        params.put("page", page);
        params.put("type", type);
        return params;
    }

    /**
     * Takes no arguments, so the map holds only what MapFactory builds for the plain name.
     */
    public static HashMap<String, Object> create() {
        return MapFactory.buildParams("syncNobleBirthdayState");
    }

    /** A new dynamic key (voice token) of the room. */
    public static HashMap<String, Object> dynamicKeyParams(int roomId) {
        HashMap<String, Object> params = MapFactory.buildParams("getDynamicKey");
        // roomId is autoboxed to Integer and added with no range check.
        params.put("roomId", roomId);
        return params;
    }

    /** The countries the country page lists (CountrySelectFragment). */
    public static HashMap<String, Object> countryList() {
        return MapFactory.buildParams("getCountryList");
    }

    /** Checks the country picked on the country page (its name) before it is applied. */
    public static HashMap<String, Object> countryCheck(String country) {
        // country is stored as given, including null, because HashMap accepts null values and
        // nothing here checks for it.
        HashMap<String, Object> params = MapFactory.buildParams("checkCountry");
        params.put("country", country);
        return params;
    }

    /** The gift texts of a language newer than the cached version (GiftLangCache); 0 asks for all. */
    public static HashMap<String, Object> getGiftLangs(long version, String lang) {
        HashMap<String, Object> params = MapFactory.buildParams("getGiftLangs");
        // version is autoboxed to Long, so it stays a different type from the Integer values other
        // builders store.
        params.put("version", version);
        params.put("lang", lang);
        return params;
    }
}
