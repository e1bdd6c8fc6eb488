/*
 * Type token that hands Gson the generic type of a mutable ActionPayload list.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class BannerListTypeTokenAlt : TypeToken<MutableList<ActionPayload>>() {}
