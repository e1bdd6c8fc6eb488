/*
 * Gson type token capturing Any, so an adapter reads arbitrary JSON untyped.
 */
package unnamed

import com.google.gson.reflect.TypeToken

internal class ObjectTypeTokenAlt : TypeToken<Any>()
