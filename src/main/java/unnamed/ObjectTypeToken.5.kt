package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Lets Gson read the payload as a generic tree of maps, lists and primitives.
 */
class ObjectTypeToken : TypeToken<Any>()
