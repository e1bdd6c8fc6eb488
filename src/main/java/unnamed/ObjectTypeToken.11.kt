package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Lets Gson read an untyped value into maps, lists, strings, doubles or booleans.
 */
class ObjectTypeToken : TypeToken<Any>()
