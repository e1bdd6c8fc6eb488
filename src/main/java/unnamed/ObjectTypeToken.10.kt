package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Type token for Any, so Gson reads a JSON value of any shape.
 */
internal class ObjectTypeToken : TypeToken<Any>()
