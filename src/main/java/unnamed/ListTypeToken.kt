/*
 * Gives Gson the full generic type List<ActionPayload> for deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ListTypeToken : TypeToken<List<ActionPayload>>()
