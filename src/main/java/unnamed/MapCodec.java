/*
 * Contract for map-typed values: view a value as a Map, merge, copy, give its entry type, and size
 * it by field number.
 */
package unnamed;

import java.util.Map;

public interface MapCodec {
   Map<?, ?> toMap(Object value);

   Object merge(Object target, Object source);

   Object copy(Object value);

   MapFieldCodec.MapEntry<?, ?> getEntryType(Object value);

   int computeSize(int fieldNumber, Object key, Object value);
}
