package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for reading a value as untyped Any.
 */
class ObjectTypeToken : TypeToken<Any>()
