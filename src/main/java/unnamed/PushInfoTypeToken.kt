/*
 * Gson type token that carries the generic type ItemList at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class PushInfoTypeToken : TypeToken<ItemList>()
