/*
 * Builds the parameter maps for network requests, each keyed by a request name passed to
 * MapFactory.buildParams. Builders with arguments add them under fixed keys. Several chain
 * ParamChain.putAndNext calls, where the innermost call runs first and each call's result is the
 * key for the next value, so arguments land in nesting order rather than parameter order. Some
 * values are added only when present or positive.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Each builder starts from MapFactory.buildParams with an encoded name and adds its own encoded
 * keys. It returns a HashMap that the caller can still add to.
 */
public final class RequestParams2 {

    public transient float ratio;

    public transient char marker;

    public transient long timestamp;

    public static HashMap<String, Object> buildCodeParams(int code) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode("CBsBWkAMHwtNCCEEFSEOEQxLGigeCFo=="));
        // A single value under one key.
        map.put(StringDecoder.decode("GwsXSw==="), code);
        return map;
    }

    public static HashMap<String, Object> buildSearchParams(String keyword, int type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode("CBsBWkAIEhptDwAACAUoGwFaOg4VHQ==="));
        map.put(StringDecoder.decode("GwsXSw==="), keyword);
        // type and the mode flag are sent only for a positive type. Example: type 0 sends just the
        // keyword; type 3 sends the keyword and 3, plus a flag of 1 when the mic controller's mode
        // is 10.
        if (type > 0) {
            map.put(StringDecoder.decode("HRsD="), type);
            if (RoomController.getInstance().getMicController().getMode() == 10) {
                map.put(StringDecoder.decode("GBsTRiwGBRpGBwgc="), 1);
            }
        }
        return map;
    }

    public static HashMap<String, Object> buildCategoryParams() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return MapFactory.buildParams(StringDecoder.decode("CBsBWkAIEhptDAQICR8oGwFa="));
    }

    public static HashMap<String, Object> buildListParams() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return MapFactory.buildParams(StringDecoder.decode("LhETRwEBWC1bEB0KCxgVExNHAQE0C0AXDBdIFgoGJE8cCzMLWgIACQ==="));
    }

    public static HashMap<String, Object> buildDetailParams() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return MapFactory.buildParams(StringDecoder.decode("LhETRwEBWC1bEB0KCxgVExNHAQE0C0AXDBdIFgoGJE8cCzsHXRc=="));
    }

    public static HashMap<String, Object> buildInfoParams() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return MapFactory.buildParams(StringDecoder.decode("CBsBWkAIEhpqEQgSIRgJBjNLAx8bD1oG="));
    }

    public static HashMap<String, Object> buildUserParams(long uid, String token) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode("CBsBWkADFgBJEA==="));
        map.put(StringDecoder.decode("AxMUWhoGGgs=="), uid);
        // A null or empty token is left out rather than sent as an empty value.
        if (!TextUtils.isEmpty(token)) {
            map.put(StringDecoder.decode("CRsCQgo=="), token);
        }
        return map;
    }

    public static HashMap<String, Object> buildPageParams(int start, int len, int page, String keyword) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode("CBsBWkAIEhppCg8RKhgcBg==="));
        // The innermost call runs first: len goes under the first key, start under the second and
        // page under the third, so start and len are not stored in argument order.
        map.put(ParamChain.putAndNext(start, map,
                ParamChain.putAndNext(len, map, StringDecoder.decode("GwsXSw==="), "HRsD="), "BBsJSg==="), page);
        // keyword is added only when UserBadgeUtils.isBlank says it is not blank.
        if (!UserBadgeUtils.isBlank(keyword)) {
            map.put(StringDecoder.decode("HAcFRQcBEw==="), keyword);
        }
        return map;
    }

    public static HashMap<String, Object> buildHomeParams() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return MapFactory.buildParams(StringDecoder.decode("AwcERRctGBYABAwRKgQMGR5sARczC1oCAAk=="));
    }

    public static HashMap<String, Object> buildStatusParams(int status) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode("CBsBWkAIEhp+AgoOAwUoGwFa="));
        map.put(StringDecoder.decode("GwsXSw==="), status);
        return map;
    }

    public static HashMap<String, Object> buildConfigParams() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return MapFactory.buildParams(StringDecoder.decode("CBsBWkAIEhp+DAYJJR4GHBQ=="));
    }

    public static HashMap<String, Object> buildOrderParams(int sort, int direction) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode("CBsBWkAIEhp8BgoADxQZFyBHCBs=="));
        // direction is stored first, under the first key, and sort under the key that call
        // returns.
        map.put(ParamChain.putAndNext(direction, map, StringDecoder.decode("HBsdSw==="), "Gx0SRwo=="), sort);
        return map;
    }

    public static HashMap<String, Object> buildCountParams(int count, int limit) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode("CBsBWkAIEhp9DAQAMwIKACBHCBs6D14=="));
        // count under the first key, limit under the next.
        map.put(ParamChain.putAndNext(count, map, StringDecoder.decode("Gx0SRwo=="), "HxMASw==="), limit);
        return map;
    }

    public static HashMap<String, Object> buildTypeParams(int type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode("CBsBWkAIEhp6DBkwFRQdNQ5IGiIWHg==="));
        // Same key that buildCountParams and buildRangeParams use first.
        map.put(StringDecoder.decode("Gx0SRwo=="), type);
        return map;
    }

    public static HashMap<String, Object> buildRangeParams(int start, int limit) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode("CBsBWkAIEhp7EAwXIRgJBipPHg==="));
        // start under the first key and limit under the next; these are the same two keys
        // buildCountParams uses.
        map.put(ParamChain.putAndNext(start, map, StringDecoder.decode("Gx0SRwo=="), "HxMASw==="), limit);
        return map;
    }

    public static HashMap<String, Object> buildReportParams(int type, String content, int targetId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode("CBsBWkAIEhp7EAwXNR4BFSBHCBs7B10X="));
        // Three plain puts with no checks, so a null content is stored as a null value.
        map.put(StringDecoder.decode("GgEOSg==="), type);
        map.put(StringDecoder.decode("HRMJRTEaHgo=="), content);
        map.put(StringDecoder.decode("HAYGXBo=="), targetId);
        return map;
    }

    public static HashMap<String, Object> buildSlotParams(int start, int limit, int type, int targetId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode("CBsBWkAcEgBKMxsMEBAbFyBHCBs=="));
        // Three chained calls then a put: start under the first key, limit under the second, type
        // under the third and targetId under the key the outer call returns. Example: (0, 20, 2,
        // 7) stores 0, 20, 2 and 7 in that key order.
        map.put(ParamChain.putAndNext(type, map,
                ParamChain.putAndNext(limit, map,
                        ParamChain.putAndNext(start, map, StringDecoder.decode("Gx0SRwo=="), "DRsD="), "CBsD="),
                "AQcK="), targetId);
        return map;
    }

    public static HashMap<String, Object> buildSlotDetailParams(int start, int limit, int type, int targetId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode("CBsBWkAcEgBKMAYLATYGFBM=="));
        // Same chain as buildSlotParams with a different first key; the later key texts are
        // identical.
        map.put(ParamChain.putAndNext(type, map,
                ParamChain.putAndNext(limit, map,
                        ParamChain.putAndNext(start, map, StringDecoder.decode("GgEOSg==="), "DRsD="), "CBsD="),
                "AQcK="), targetId);
        return map;
    }

    public static HashMap<String, Object> buildRankParams() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return MapFactory.buildParams(StringDecoder.decode("CBsBWkAcHw9cBi4MAAUiExdjAQISAFo=="));
    }

    public static HashMap<String, Object> buildScoreParams(int id, int code, int target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode("CBsBWkAcGABJJAADEiMOHAw=="));
        // id under the first key, code under the second and target under the last.
        map.put(ParamChain.putAndNext(code, map,
                ParamChain.putAndNext(id, map, StringDecoder.decode("GgEOSg==="), "HAYGXBo=="), "CBcTcQ0AAgBa="),
                target);
        return map;
    }

    public static HashMap<String, Object> buildHistoryParams() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return MapFactory.buildParams(StringDecoder.decode("LhETRwEBWC1bEB0KCxgVExNHAQE0C0AXDBdIBB8eCE8KLAIdWgwEDBwQGxsIQC0OBQo=="));
    }

    public static HashMap<String, Object> buildRecordParams() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return MapFactory.buildParams(StringDecoder.decode("LhETRwEBWC1bEB0KCxgVExNHAQE0C0AXDBdIBB8eCE8KIhYaSxEABAonBhYCQQ==="));
    }

    public float getRatio() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void setRatio(float ratio) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public long combineChars(char c0, char c1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    /** Uploads the video of a custom gift (PublishSheetCellViewModel adds the gift id and the file). */
    public static HashMap<String, Object> buildUploadParams() {
        // Unlike the other builders, the request name is passed as plain text.
        return MapFactory.buildParams("uploadCustomGiftVideo");
    }

    /** Saves the edited custom gift (PublishSheetCellViewModel adds its id, pictures, video and size). */
    public static HashMap<String, Object> buildEditParams() {
        return MapFactory.buildParams("editCustomGift");
    }
}
