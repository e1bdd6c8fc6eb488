/*
 * Gson type token describing a map from String keys to Void values.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class VoidMapTypeToken : TypeToken<Map<String, Void>>()
