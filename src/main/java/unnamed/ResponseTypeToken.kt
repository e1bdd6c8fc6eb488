/*
 * Gson type token for nullable TabConfigData, used to read the tab configuration payload.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ResponseTypeToken : TypeToken<TabConfigData?>()
