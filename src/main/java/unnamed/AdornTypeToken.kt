/*
 * Subclassing TypeToken captures HistoryRecord as a runtime Type for Gson.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class AdornTypeToken: TypeToken<HistoryRecord>()
