/*
 * Assembles request parameter maps for API calls. Each factory starts from a map that a
 * buildParams call creates for an action name, then adds its integer or string arguments under
 * fixed keys. Most key and action strings go through StringDecoder.decode before use. A new map is
 * built on each call and handed to the caller, and the class keeps no fields besides INSTANCE.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ParamsBuilder {
    /**
     * Needed for the instance methods createSlotsParams and createLevelParams; the other factories
     * are static.
     */
    public static final ParamsBuilder INSTANCE = new ParamsBuilder();

    public static final Map<String, Object> createPlayerParams(int seatId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Map<String, Object> params = ApiParams.buildParams(StringDecoder.decode("AhcDTwJBEAtaLgwBBx0mHAFB="));
        params.put(StringDecoder.decode("AhcDTwIwHgo=="), seatId);
        return params;
    }

    public static final HashMap<String, Object> createRoundParams(int salonId, boolean selectOnly) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("AhcDTwJBEAtaMAYIAyQcFxVjCwsWAmIKGhE=="));
        params.put(StringDecoder.decode("Gx0SRwo=="), salonId);
        // The flag is added only when selectOnly is true, with value 1; when it is false the key
        // is left out rather than set to 0.
        if (selectOnly) {
            params.put(StringDecoder.decode("BgEmQgI=="), 1);
        }
        return params;
    }

    public final HashMap<String, Object> createSlotsParams(String slots) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("AhcDTwJBFgpBEQcoAxUOHitHHRs=="));
        params.put(StringDecoder.decode("HB4IWh0=="), slots);
        return params;
    }

    public static final HashMap<String, Object> createPairParams(int salonId, int pairId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("AhcDTwJBEAtaLgwBBx0jGxRa="));
        params.put(StringDecoder.decode("Gx0SRwo=="), salonId);
        // The map holds the base entries plus both ids, the salon id under the same key the other
        // factories use.
        params.put(StringDecoder.decode("DRsAWhcfEg==="), pairId);
        return params;
    }

    public static final HashMap<String, Object> createCountParams(int dancingId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("AhcDTwJBEAtaNhoAFDwKFgZCIgYEGm8HBhcI="));
        // salonId and dancingId go under the same encoded key, so the map carries one id field
        // whichever factory built it.
        params.put(StringDecoder.decode("Gx0SRwo=="), dancingId);
        return params;
    }

    public final HashMap<String, Object> createLevelParams(int dancingId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("AhcDTwJBEAtaNhoAFDwKFgZCIgYEGm8PBQ==="));
        params.put(StringDecoder.decode("Gx0SRwo=="), dancingId);
        return params;
    }

    private ParamsBuilder() {
    }

    /** Gives the product productId to the user targetUid; option is the chosen entry of the product. */
    public static HashMap<String, Object> giveAwayParams(int productId, int targetUid, int option) {
        // Unlike the other factories, this one uses MapFactory and plain-text keys, with all three
        // values stored as Integer.
        HashMap<String, Object> params = MapFactory.buildParams("giveAwayProduct");
        params.put("productId", productId);
        params.put("targetUid", targetUid);
        params.put("option", option);
        return params;
    }
}
