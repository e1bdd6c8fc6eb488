package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the type at runtime; Gson reads Any into maps, lists or primitives.
 */
class ObjectTypeToken : TypeToken<Any>()
