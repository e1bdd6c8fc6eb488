/*
 * Declares one conversion that reads a value of type T from a Compose CompositionLocalMap.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public interface Converter<T> {
    T convert(CompositionLocalMap map);
}
