/*
 * Keeps the Map<String, Any?> type at runtime so Gson can look up a map adapter.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, Any?>>()
