package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Subclassing lets Gson read the generic supertype and find RecordEntry at runtime.
 */
class MyRoomTypeToken : TypeToken<RecordEntry>() {

}
