/*
 * Gives Gson the ErrorState type so it can read the response's data field.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ResultTypeTokenAlt : TypeToken<ErrorState>()
