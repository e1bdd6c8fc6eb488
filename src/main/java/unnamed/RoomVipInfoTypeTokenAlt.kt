/*
 * A second ErrorState type token with the same type, for Gson adapter lookup.
 */
package unnamed

import com.google.gson.reflect.TypeToken

internal class RoomVipInfoTypeTokenAlt : TypeToken<ErrorState>()
