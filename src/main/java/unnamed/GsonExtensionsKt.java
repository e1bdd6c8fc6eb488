/*
 * Serializes a non-null object to JSON with the supplied Gson or, when none is given, the shared
 * instance from GsonUtils.getGson(). The second method is a defaults entry in which bit 0 of mask
 * discards the passed Gson.
 */
package unnamed;

import com.google.gson.Gson;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class GsonExtensionsKt {

   public static final String toJsonString(Object value, Gson gson) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // A null value throws here, before any serialization.
      Intrinsics.checkNotNullParameter(value, "<this>");
      Gson resolved;
      if(gson == null) {
         resolved = GsonUtils.getGson();
      } else {
         resolved = gson;
      }

      String json = resolved.toJson(value);
      Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
      return json;
   }

   public static String toJsonStringOrDefault(Object value, Gson gson, int mask, Object marker) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // Bit 0 set means gson was left at its default, so the shared instance is used even if a
      // Gson was passed; marker is never read.
      if((mask & 1) != 0) {
         gson = null;
      }

      return toJsonString(value, gson);
   }
}
