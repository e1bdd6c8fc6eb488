package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Subclassing lets Gson read the generic supertype and find FunnelManager at runtime.
 */
class MyRoomTypeToken : TypeToken<FunnelManager>() {

}
