/*
 * Keeps the generic type RoomInfo available at runtime so Gson can build an adapter for it.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class RoomInfoTypeToken : TypeToken<RoomInfo>()
