/*
 * Captures String as a Gson type, so getAdapter returns the String adapter.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringTypeToken : TypeToken<String>()
