/*
 * Gson type token for Any, for reading a JSON value untyped.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class HeartbeatObjectTypeToken : TypeToken<Any>()
