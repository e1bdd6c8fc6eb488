package unnamed

import com.google.gson.reflect.TypeToken

/**
 * The subclass captures Any? as the type argument Gson reads.
 */
class ObjectTypeToken: TypeToken<Any?>()
