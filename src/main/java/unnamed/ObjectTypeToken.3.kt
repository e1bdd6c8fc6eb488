package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Token for Any, so Gson reads data in whatever JSON shape arrives.
 */
class ObjectTypeToken : TypeToken<Any>()
