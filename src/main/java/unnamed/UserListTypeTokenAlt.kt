/*
 * Captures List<StoredRecord> as a runtime type for Gson to deserialize such lists.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class UserListTypeTokenAlt : TypeToken<List<StoredRecord>>()
