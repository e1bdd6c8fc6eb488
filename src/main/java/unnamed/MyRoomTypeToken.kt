package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Subclassing lets Gson read the generic supertype and find RoomInfo2 at runtime.
 */
class MyRoomTypeToken : TypeToken<RoomInfo2>() {

}
