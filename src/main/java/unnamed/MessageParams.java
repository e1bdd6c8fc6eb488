/*
 * Builds parameter maps: each factory creates a HashMap from MapFactory.buildParams with a decoded
 * base string, then adds its arguments under decoded keys as boxed Integer or Long values. The
 * instance fields and methods do not take part in map building.
 */
package unnamed;

import java.util.HashMap;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class MessageParams {
    /**
     * Transient, so default Java serialization skips this field and the stamp.
     */
    public transient char marker;
    public transient long stamp;

    /**
     * Returns 1 whatever range is passed.
     */
    public int compareRange(long timeFrom, long timeTo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public static HashMap<String, Object> empty() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // No extra entries are added; the result holds only what buildParams puts in.
        return MapFactory.buildParams(StringDecoder.decode("DR0TWgIKWQlLFyoACAIAAC5ACTokAUAEKgsS="));
    }

    public static HashMap<String, Object> ofCode(int code) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> buildParams = MapFactory.buildParams(StringDecoder.decode("DR0TWgIKWQpLDwwRAzIKHBRBHDwYAEk=="));
        // The code is boxed with Integer.valueOf, so a reader of the map gets an Integer, not an
        // int.
        buildParams.put(StringDecoder.decode("BhY=="), Integer.valueOf(code));
        return buildParams;
    }

    public static HashMap<String, Object> ofCount(int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> buildParams = MapFactory.buildParams(StringDecoder.decode("DR0TWgIKWQlLFzwWAwMsFwldAR0kAUAEGg==="));
        // Uses the same encoded key as the value entry in ofNameAndValue.
        buildParams.put(StringDecoder.decode("HxMASw==="), Integer.valueOf(count));
        return buildParams;
    }

    public static HashMap<String, Object> ofNameAndValue(String name, int value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Adds two entries to the built map: the name string as given and the int boxed as
        // Integer.
        HashMap<String, Object> buildParams = MapFactory.buildParams(StringDecoder.decode("DR0TWgIKWQlLFy8ECxgDCyVBGhsbC2IKGhE=="));
        buildParams.put(StringDecoder.decode("CRMKRwIWKAdK="), name);
        buildParams.put(StringDecoder.decode("HxMASw==="), Integer.valueOf(value));
        return buildParams;
    }

    public static HashMap<String, Object> ofRange(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> buildParams = MapFactory.buildParams(StringDecoder.decode("DR0TWgIKWQJHCAwnCQUbHgI=="));
        // Both bounds are stored as Long; ofSpan uses the same two keys over a different base
        // string.
        buildParams.put(StringDecoder.decode("GgEOSg==="), Long.valueOf(start));
        buildParams.put(StringDecoder.decode("GgE4WwcL="), Long.valueOf(end));
        return buildParams;
    }

    public static HashMap<String, Object> ofSpan(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> buildParams = MapFactory.buildParams(StringDecoder.decode("DR0TWgIKWRtADwAOAzMABhNCCw==="));
        // Same start and end keys as ofRange, so the two maps differ only in what buildParams
        // contributes.
        buildParams.put(StringDecoder.decode("GgEOSg==="), Long.valueOf(start));
        buildParams.put(StringDecoder.decode("GgE4WwcL="), Long.valueOf(end));
        return buildParams;
    }

    public static HashMap<String, Object> ofTextAndIndex(String text, int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> buildParams = MapFactory.buildParams(StringDecoder.decode("DR0TWgIKWQlLFzwWAwM7GwpLAgYZC2sbJwAR="));
        // Text goes in as given, so a null text becomes a null map value.
        buildParams.put(StringDecoder.decode("Gx0SRwo=="), text);
        buildParams.put(StringDecoder.decode("HAYGXBo=="), Integer.valueOf(index));
        return buildParams;
    }

    public static HashMap<String, Object> ofTwoInts(int x, int y) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> buildParams = MapFactory.buildParams(StringDecoder.decode("DR0TWgIKWQlLFyUMDRQtHRNaAgo7B10X="));
        // The key for y is whatever putAndGetKey returns after it receives x, the map, a decoded
        // key and an undecoded literal.
        buildParams.put(ParamsHelper.putAndGetKey(x, buildParams, StringDecoder.decode("GgEOSg==="), "HAYGXBo=="), Integer.valueOf(y));
        return buildParams;
    }

    public void setMarker(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
}
