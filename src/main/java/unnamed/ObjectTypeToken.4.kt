package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Captures Any, so Gson reads the JSON into maps, lists and primitives.
 */
class ObjectTypeToken : TypeToken<Any>()
