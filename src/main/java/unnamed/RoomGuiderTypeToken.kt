/*
 * Gson type token that reads the payload as a nullable RecordHistoryList.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class RoomGuiderTypeToken : TypeToken<RecordHistoryList?>()
