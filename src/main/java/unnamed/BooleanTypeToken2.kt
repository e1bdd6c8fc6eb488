/*
 * Gson TypeToken for a nullable Boolean, the same type as BooleanTypeToken.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class BooleanTypeToken2 : TypeToken<Boolean?>() {
}
