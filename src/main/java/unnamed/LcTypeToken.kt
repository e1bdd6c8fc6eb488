/*
 * Gson type token that captures the nullable ActionPayload type for deserializing generic JSON.
 */
package unnamed

import com.google.gson.reflect.TypeToken

internal class LcTypeToken : TypeToken<ActionPayload?>() {}
