/*
 * Gson type token subclass that captures HistoryRecord2 for refreshPost's payload adapter.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class RefreshResultTypeToken : TypeToken<HistoryRecord2>()
