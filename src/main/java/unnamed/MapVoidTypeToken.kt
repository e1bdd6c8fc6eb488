/*
 * Gson TypeToken capturing Map<String, Void?>, so the generic type survives erasure at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class MapVoidTypeToken : TypeToken<Map<String, Void?>>()
