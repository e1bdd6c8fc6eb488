/*
 * Carries the generic type List<? extends ParcelableItem>, so Gson can parse JSON into a typed
 * list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ItemListTypeToken extends TypeToken<List<? extends ParcelableItem>> {
}
