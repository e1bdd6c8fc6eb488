/*
 * Captures the HistoryRecord type so Gson can build an adapter that reads it.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import com.google.gson.reflect.TypeToken
import unnamed.HistoryRecord

class FlagConfigTypeToken : TypeToken<HistoryRecord>()
