/*
 * Subclasses Gson's TypeToken with Any, capturing Object as its type.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ObjectTypeToken: TypeToken<Any>()
