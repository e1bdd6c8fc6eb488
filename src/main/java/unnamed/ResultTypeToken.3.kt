/*
 * Gson type token naming HistoryRecord2 as the type to deserialize.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ResultTypeToken : TypeToken<HistoryRecord2>() {

}
