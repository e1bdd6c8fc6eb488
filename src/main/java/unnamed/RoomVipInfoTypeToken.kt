/*
 * Gives Gson the ErrorState type, so the payload field can be read with getAdapter.
 */
package unnamed

import com.google.gson.reflect.TypeToken

internal class RoomVipInfoTypeToken : TypeToken<ErrorState>()
