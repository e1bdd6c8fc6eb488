package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Gson token for reading a JSON value with no fixed type into Any.
 */
internal class ObjectTypeToken : TypeToken<Any>()
