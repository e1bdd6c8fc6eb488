/*
 * Gson type token giving the adapter that reads ItemList from the data field.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ResultTypeToken : TypeToken<ItemList>()
