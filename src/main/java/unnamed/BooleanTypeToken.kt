/*
 * Gson TypeToken that captures the nullable Boolean type for reading JSON.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class BooleanTypeToken : TypeToken<Boolean?>() {
}
