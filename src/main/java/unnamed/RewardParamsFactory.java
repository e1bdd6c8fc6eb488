/*
 * Builds parameter maps starting from MapFactory.buildParams with a decoded key;
 * createActionParams also stores the action type under a second decoded key, while createParams
 * returns the base map as built.
 */
package unnamed;

import java.util.HashMap;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class RewardParamsFactory {
    public static final HashMap<String, Object> createActionParams(int actionType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        final HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), actionType);
        Intrinsics.checkNotNull(map);
        return map;
    }

    public static final HashMap<String, Object> createParams() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        final HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode(""));
        // Throws a NullPointerException instead of returning null when buildParams yields no map.
        Intrinsics.checkNotNullExpressionValue(map, "");
        return map;
    }

    private RewardParamsFactory() {
    }

    static {
        new RewardParamsFactory();
    }
}
