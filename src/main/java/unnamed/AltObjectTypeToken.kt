/*
 * Gson type token for Any, so reads yield untyped JSON values.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class AltObjectTypeToken : TypeToken<Any>() {}
