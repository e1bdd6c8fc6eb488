/*
 * Each method builds the parameter map for one request. Every call returns a new HashMap from
 * MapFactory.buildParams, so callers can add to or change it without affecting other calls. The
 * int values are boxed to Integer when put. sendRing and courtingTextParams pass plain names and
 * keys, without StringDecoder.
 */
package unnamed;

import java.util.HashMap;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Static builders for request parameter maps. Each starts from MapFactory.buildParams with an
 * encoded name and adds at most two values. Every key stays encoded until StringDecoder.decode runs
 * at call time.
 */
public final class RequestParams3 {
    public transient float reservedFloat;
    public transient char reservedChar;
    public transient long reservedLong;

    /**
     * The token is read when the map is built, so the map holds the value UserSession.getToken()
     * returns now, not at a later send.
     */
    public static HashMap<String, Object> buildSessionParams() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = MapFactory.buildParams(StringDecoder.decode("DB0SXgIKWQ1CDAoOLx87ExRF="));
        params.put(StringDecoder.decode("Gx0MSwA=="), UserSession.getToken());
        return params;
    }

    /**
     * The key that receives offset is whatever ParamsHelper.putAndGetKey returns. That helper also
     * receives the map itself. Its last string is passed as written, not through
     * StringDecoder.decode.
     */
    public static HashMap<String, Object> buildPairParams(int predicate, int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = MapFactory.buildParams(StringDecoder.decode("DB0SXgIKWQ1eJAADEj0GARM=="));
        params.put(ParamsHelper.putAndGetKey(predicate, params, StringDecoder.decode("Gx0SRwo=="), "HAYGXBo=="), offset);
        return params;
    }

    public static HashMap<String, Object> buildIdParams(int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = MapFactory.buildParams(StringDecoder.decode("DB0SXgIKWQ1eKwYQFRQ=="));
        // The same encoded key is used by buildTypeParams and buildOrderParams, and passed raw to
        // putAndGetKey in buildGroupParams. Each method still decodes its own copy, so changing
        // one string affects only that request.
        params.put(StringDecoder.decode("Gx0SRwo=="), offset);
        return params;
    }

    public static HashMap<String, Object> buildTypeParams(int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = MapFactory.buildParams(StringDecoder.decode("DB0SXgIKWQ1eMQALAT0GARM=="));
        params.put(StringDecoder.decode("Gx0SRwo=="), offset);
        return params;
    }

    public static HashMap<String, Object> buildPageParams(int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = MapFactory.buildParams(StringDecoder.decode("DB0SXgIKWQlLFyoVLh4aAQJsCSMeHVo=="));
        // This is the only builder here that stores offset under this key.
        params.put(StringDecoder.decode("HxMASw==="), offset);
        return params;
    }

    public static HashMap<String, Object> buildBaseParams() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Adds no values: the map holds only what MapFactory.buildParams puts in for this name.
        return MapFactory.buildParams(StringDecoder.decode("DB0SXgIKWQlLFyoVNBQCGwlK="));
    }

    public static HashMap<String, Object> buildOrderParams(int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = MapFactory.buildParams(StringDecoder.decode("DB0SXgIKWQlLFy8XDxQBFi5ACAA=="));
        params.put(StringDecoder.decode("Gx0SRwo=="), offset);
        return params;
    }

    public static HashMap<String, Object> buildRangeParams(int predicate, int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = MapFactory.buildParams(StringDecoder.decode("DB0SXgIKWQFAIgcWERQdMQZADQobLUEWGQkD="));
        // buildRangeParams and buildLimitParams share the same decoded first key and differ only
        // in the raw literal and the request name.
        params.put(ParamsHelper.putAndGetKey(predicate, params, StringDecoder.decode("DB0SXgIKKBtHBw==="), "AAI4WhcfEg==="), offset);
        return params;
    }

    public static HashMap<String, Object> buildLimitParams(int predicate, int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = MapFactory.buildParams(StringDecoder.decode("DB0SXgIKWQFAIAgLBRQDMQhbHgMS="));
        params.put(ParamsHelper.putAndGetKey(predicate, params, StringDecoder.decode("DB0SXgIKKBtHBw==="), "DBMJTQsDKBpXEww=="), offset);
        return params;
    }

    public static HashMap<String, Object> buildUserParams(int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = MapFactory.buildParams(StringDecoder.decode("DB0SXgIKWR5bEAEmNj0GARM=="));
        // The key is decoded at call time like the others; this one is used only here.
        params.put(StringDecoder.decode("ARcCSjEJHgJaBhs=="), offset);
        return params;
    }

    public static HashMap<String, Object> buildGroupParams(int predicate, int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = MapFactory.buildParams(StringDecoder.decode("DB0SXgIKWR1LDQ03Dx8IQCR+LBYnD00IDBE=="));
        // The decoded first key here is the same string that buildFilterParams and buildSortParams
        // use directly as their value key.
        params.put(ParamsHelper.putAndGetKey(predicate, params, StringDecoder.decode("CBsD="), "Gx0SRwo=="), offset);
        return params;
    }

    public static HashMap<String, Object> buildFilterParams(int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = MapFactory.buildParams(StringDecoder.decode("DB0SXgIKWRtdBioVLh4aAQJsCQ==="));
        params.put(StringDecoder.decode("CBsD="), offset);
        return params;
    }

    public static HashMap<String, Object> buildSortParams(int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = MapFactory.buildParams(StringDecoder.decode("DB0SXgIKWRtdBjsMCBY=="));
        params.put(StringDecoder.decode("CBsD="), offset);
        return params;
    }

    public void markSpan(float f, float f1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int probe() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int probeAt(long l) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /** Sends the ring productId to the user targetUid. */
    public static HashMap<String, Object> sendRing(int productId, int targetUid) {
        // Both values go under literal keys in the map from buildParams, so the order of the two
        // puts does not matter unless buildParams already set either key.
        HashMap<String, Object> params = MapFactory.buildParams("sendRing");
        params.put("productId", productId);
        params.put("targetUid", targetUid);
        return params;
    }

    /** The courting page's preset text for the target. */
    public static HashMap<String, Object> courtingTextParams(int targetId) {
        HashMap<String, Object> params = MapFactory.buildParams("courtingText");
        // The parameter name is targetId, but it is stored under the same targetUid key that
        // sendRing uses.
        params.put("targetUid", targetId);
        return params;
    }
}
