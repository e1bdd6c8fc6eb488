package unnamed

import com.google.gson.reflect.TypeToken

/**
 * This subclass captures the type Any?, so a Gson adapter can read any JSON value.
 */
class ObjectTypeToken : TypeToken<Any?>()
