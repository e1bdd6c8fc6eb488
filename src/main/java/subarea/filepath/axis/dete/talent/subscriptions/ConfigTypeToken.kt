/*
 * Gives Gson a TypeToken subclass whose type argument is HistoryRecord.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import com.google.gson.reflect.TypeToken
import unnamed.HistoryRecord

class ConfigTypeToken : TypeToken<HistoryRecord>()
