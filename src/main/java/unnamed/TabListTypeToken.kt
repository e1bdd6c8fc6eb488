/*
 * Gson type token capturing ResponseData2 for adapter lookup by its full type.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class TabListTypeToken : TypeToken<ResponseData2>()
