/*
 * Builds request parameter maps. Each method takes a base map from ApiParams.buildParams for a
 * method-specific string from StringDecoder, then adds its int argument under one encoded key that
 * both methods share.
 */
package unnamed;

import java.util.HashMap;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class EventParams {
    static {
        // The static initializer creates an instance that nothing keeps.
        new EventParams();
    }

    private EventParams() {
    }

    public static final HashMap<String, Object> buildPlayerParams(int player) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWC1GAhsCAzYGFBNsDwhZCUsXLAMAFAwGDlgLKB4IWiEIAg==="));
        // Throws NullPointerException if buildParams returned null, before the put.
        Intrinsics.checkNotNull(params);
        // The int is stored boxed into the map returned by ApiParams.buildParams.
        params.put(StringDecoder.decode("DRMAehcfEg==="), Integer.valueOf(player));
        // The caller receives the map from buildParams itself, now holding the extra entry.
        return params;
    }

    public static final HashMap<String, Object> buildStatusParams(int status) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWC1GAhsCAzYGFBNsDwhZGlwKDgIDAywaBlwJCjAHSBcrBAE=="));
        Intrinsics.checkNotNull(params);
        params.put(StringDecoder.decode("DRMAehcfEg==="), Integer.valueOf(status));
        return params;
    }
}
