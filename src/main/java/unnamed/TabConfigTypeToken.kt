/*
 * Gson type token for TabConfigData, used by TabConfigFetchJob to read the tab payload.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class TabConfigTypeToken : TypeToken<TabConfigData>()
