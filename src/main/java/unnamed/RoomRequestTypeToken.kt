/*
 * Gson type token for Any; RoomRequestWorker reads the envelope's payload field with it.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class RoomRequestTypeToken : TypeToken<Any>()
