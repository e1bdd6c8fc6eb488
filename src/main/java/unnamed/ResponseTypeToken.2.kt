package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken lets Gson keep the generic type at runtime; here it is just Any.
 */
class ResponseTypeToken : TypeToken<Any>()
