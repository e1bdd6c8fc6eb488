/*
 * Captures the generic type List<ItemHolder> so Gson can deserialize lists of it.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ItemListTypeToken : TypeToken<List<ItemHolder>>()
